/*
 * Callback pair for a two-button dialog; right receives a reason string.
 */
package com.raltatec.crydcb.ui.act.myroom;

public interface DialogAdoptCallBack {
    void left();

    void right(String ccreason);
}
