/*
 * Lets the go-live dialog return the chosen definition and screen orientation, or report a cancel.
 */
package com.raltatec.crydcb.ui.act.live.livestreaming;

public interface DialogGoLiveCallBack {
     void start(String mDefinition, String mHorizontalOrVerticalScreen);

     void cancel();
}
