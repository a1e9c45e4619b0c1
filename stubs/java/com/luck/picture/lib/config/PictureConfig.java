// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, not served): the constants the code reads.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Media kinds, as in LocalMedia.getMimeType(). */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** The usual request code of forResult. */
    public static final int CHOOSE_REQUEST = 188;

    /** Extra of a result Intent that carries the chosen media as a ParcelableArrayList of LocalMedia (read first by obtainMultipleResult). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
