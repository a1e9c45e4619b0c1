/*
 * Two-way dialog callback: sure to confirm, cancel to back out.
 */
package com.raltatec.crydcb.ui.widget.dialog;

public interface DialogJoinRoomBack {
    void sure();

    void cancel();
}
