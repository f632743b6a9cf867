package listener;

/** The user chose an action (operateType, defined by the dialog) on a lucky-draw chance or task. */
public interface OnChanceOperateListener {
    void onOperate(int operateType, Object item);
}
