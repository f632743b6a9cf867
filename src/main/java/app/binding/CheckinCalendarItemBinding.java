/*
 * Wraps an already inflated layout and exposes its day status icon, day label and connector view
 * as typed, non-null fields. Both inflate overloads end in bind, and bind can also be called on a
 * view the caller already holds. bind finds each child by id and creates the binding through the
 * private constructor only once all three are present. A missing child stops construction with a
 * NullPointerException that names its id, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code optiontrade_item_chcekin_calendar.xml} (checkin calendar day row);
 * root is {@link LinearLayout}.
 */
public final class CheckinCalendarItemBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot with its concrete LinearLayout type, so callers need no
     * cast to use layout methods.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dayStatusIcon;

    @NonNull
    public final TextView dayName;

    @NonNull
    public final View connectView;

    /**
     * Private, so every instance goes through bind's checks; the parameters keep the layout id
     * names and are stored under shorter field names.
     */
    private CheckinCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheckinDayStatus,
            @NonNull TextView textCheckinDayName, @NonNull View viewConnect) {
        this.rootView = rootView;
        this.dayStatusIcon = imgCheckinDayStatus;
        this.dayName = textCheckinDayName;
        this.connectView = viewConnect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root gets no layout params generated from a parent.
     */
    @NonNull
    public static CheckinCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckinCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with false and attaches afterwards, so parent only supplies layout
        // params; when attachToParent is true parent must be non-null, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.optiontrade_item_chcekin_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckinCalendarItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the first missing child;
        // e.g. with img_checkin_day_status present and text_checkin_day_name absent, the message
        // names text_checkin_day_name and view_connect is never looked up.
        int id;
        missingId: {
            id = R.id.img_checkin_day_status;
            ImageView imgCheckinDayStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckinDayStatus == null) {
                break missingId;
            }
            id = R.id.text_checkin_day_name;
            TextView textCheckinDayName = ViewBindings.findChildViewById(rootView, id);
            if (textCheckinDayName == null) {
                break missingId;
            }
            id = R.id.view_connect;
            View viewConnect = ViewBindings.findChildViewById(rootView, id);
            if (viewConnect == null) {
                break missingId;
            }
            // The cast runs only after all three lookups succeed and throws ClassCastException if
            // the root is not a LinearLayout.
            return new CheckinCalendarItemBinding((LinearLayout) rootView, imgCheckinDayStatus, textCheckinDayName,
                    viewConnect);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
