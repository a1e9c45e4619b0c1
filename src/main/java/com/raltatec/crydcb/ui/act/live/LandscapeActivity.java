/*
 * Differs from its parent only in the fallback orientation: defaultScreen returns "horizontal",
 * the exact value initData compares against to choose landscape.
 */
package com.raltatec.crydcb.ui.act.live;

/**
 * desc   : 直播推流（直播推流、稿件直播入口）
 * <p>
 * The same camera push as SWCameraStreamingActivity; its callers always pass the chosen
 * "definition" and "horizontalorverticalscreen", and without one it pushes in landscape.
 */
public class LandscapeActivity extends SWCameraStreamingActivity {

    @Override
    protected String defaultScreen() {
        return "horizontal";
    }
}
