/*
 * Builds the external storage root path and a player cache folder beneath it, when the class
 * loads.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.os.Environment;

public class Config {

    public final static String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    public final static String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";
}
