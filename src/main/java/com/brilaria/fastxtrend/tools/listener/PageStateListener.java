/*
 * Callback with four page hooks: start, stop, show and hide.
 */
package com.brilaria.fastxtrend.tools.listener;

public interface PageStateListener {

    void onStart();

    void onStop();

    void onShow();


    void onHide();

}
