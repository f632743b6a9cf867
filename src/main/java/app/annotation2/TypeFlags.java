/*
 * Source-retained annotation holding three integer type constants, valued 0, 1 and 2 in
 * declaration order.
 */
package app.annotation2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TypeFlags {

    int TYPE_A = 0;

    int TYPE_B = 1;

    int TYPE_C = 2;
}
