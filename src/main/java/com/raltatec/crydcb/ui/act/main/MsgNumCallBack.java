/*
 * Callback that receives a message count as a string.
 */
package com.raltatec.crydcb.ui.act.main;

public interface MsgNumCallBack {
    void msgNum(String msgNum);
}
