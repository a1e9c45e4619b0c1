/*
 * Dialog callback: sure delivers the chosen people as one String.
 */
package com.raltatec.crydcb.ui.widget.dialog;

public interface DialogSelectPeopleCallBack {
    void sure(String selectedPersons);

    void cancel();
}
