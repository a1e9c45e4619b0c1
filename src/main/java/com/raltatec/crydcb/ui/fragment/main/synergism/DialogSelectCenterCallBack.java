/*
 * Callback that receives the chosen center's name and id when the selection dialog is confirmed.
 */
package com.raltatec.crydcb.ui.fragment.main.synergism;

public interface DialogSelectCenterCallBack {
    /**
     * 确定
     * @param centerName
     */
    void sure(String centerName,String mSelectCenterId);
}
