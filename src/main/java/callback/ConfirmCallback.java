package callback;

/** A dialog's confirm button was pressed; value is what the dialog hands on (may be a plain marker object). */
public interface ConfirmCallback {
    void onConfirm(Object value);
}
