/*
 * Maps a manuscript's current state code to the confirmation text shown before acting on it.
 */
package com.raltatec.crydcb.utils;

import com.raltatec.crydcb.R;

/**
 * desc:稿件弹窗提示信息
 */

public class ManuscriptdTipUtil {


    public static String sure(int nowMarkState) {
        String string = "";
        // States 0 and 5 share one prompt, and 4, for example, yields sure_offline_manuscriptd;
        // state 3 or any unlisted value returns the empty string.
        switch(nowMarkState){
            case 0:
            case 5:
                string = UIUtils.getString(R.string.sure_redistribution_manuscriptd);
                break;
            case 2:
                string = UIUtils.getString(R.string.sure_submitreview_manuscriptd);
                break;
            case 1:
                string = UIUtils.getString(R.string.sure_repeal_manuscriptd);
                break;
            case 4:
                string = UIUtils.getString(R.string.sure_offline_manuscriptd);
                break;
            case 6:
                string = UIUtils.getString(R.string.sure_reedite_manuscriptd);
                break;
        }
        return string;
    }
}
