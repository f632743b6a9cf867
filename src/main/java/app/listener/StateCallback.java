/*
 * Reports three independent boolean states: checked, enabled and selected.
 */
package app.listener;

public interface StateCallback {
    boolean isChecked();
    boolean isEnabled();
    boolean isSelected();
}
