package listener;

/** A view finished an operation (the lucky-draw wheel stopped) and hands on its result. */
public interface OperationCallbackListener {
    void onOperation(Object result);
}
