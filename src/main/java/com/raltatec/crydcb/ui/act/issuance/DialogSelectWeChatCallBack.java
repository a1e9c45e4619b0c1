/*
 * Callback with one method that hands an untyped list of selected items to its implementer.
 */
package com.raltatec.crydcb.ui.act.issuance;

import java.util.List;

public interface DialogSelectWeChatCallBack {
    void sure(List selectList);
}
