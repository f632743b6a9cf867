/*
 * Callback that receives a mode code when a value changes. The codes run from 0 to 10 but skip 3.
 */
package app.state;

public interface ValueListener {

    int MODE_NONE = 0;

    int MODE_ONE = 1;

    int MODE_TWO = 2;

    int MODE_FOUR = 4;

    int MODE_FIVE = 5;

    int MODE_SIX = 6;

    int MODE_SEVEN = 7;

    int MODE_EIGHT = 8;

    int MODE_TEN = 10;

    int MODE_NINE = 9;

    void onValueChanged(int mode);
}
