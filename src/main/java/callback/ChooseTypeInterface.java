package callback;

/** The host of the "me" page switches to the page of the given type (0 trade, 1-7 the me-page entries). */
public interface ChooseTypeInterface {
    void onChooseType(int type);
}
