/*
 * Single callback fired when a tip dialog's confirm action is taken.
 */
package com.raltatec.crydcb.ui.act.myroom;

public interface  DialogTipBack{
    void  sure();

}
