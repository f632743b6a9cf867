/*
 * Source-retained annotation holding three integer order constants, valued 0, 1 and 2 in
 * declaration order.
 */
package app.annotation2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderFlags {
    int ORDER_D = 0;
    int ORDER_E = 1;
    int ORDER_F = 2;
}
