/*
 * Callback reporting an action on a view together with untyped data.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.view.View;

public interface ViewActionListener {
    void onAction(View button,Object data);
}
