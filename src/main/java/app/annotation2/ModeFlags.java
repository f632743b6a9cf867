/*
 * Source-retained annotation holding six integer flag constants, numbered 0 through 5 in
 * declaration order.
 */
package app.annotation2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlags {
    int FLAG_U = 0;
    int FLAG_V = 1;
    int FLAG_W = 2;
    int FLAG_X = 3;
    int FLAG_Y = 4;
    int FLAG_Z = 5;
}
