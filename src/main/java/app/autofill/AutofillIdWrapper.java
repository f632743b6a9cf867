/*
 * Holds an AutofillId that can only be created through the API 26 factory method of, and hands it
 * back from getAutofillId.
 */
package app.autofill;

import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class AutofillIdWrapper {

    /**
     * Stored as Object and cast back in getAutofillId; the only constructor stores an AutofillId,
     * so that cast cannot fail.
     */
    private final Object autofillId;

    @RequiresApi(26)
    private AutofillIdWrapper(@NonNull AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    @RequiresApi(26)
    @NonNull
    public static AutofillIdWrapper of(@NonNull AutofillId autofillId) {
        return new AutofillIdWrapper(autofillId);
    }

    @RequiresApi(26)
    public @NonNull
    AutofillId getAutofillId() {
        return (AutofillId) autofillId;
    }

}
