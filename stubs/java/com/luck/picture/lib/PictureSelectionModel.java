// Stand-in for PictureSelector 2.x (not served): the options of one pick, then forResult starts it.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Options of the library's own picker screen (theme, grid, zoom, compression, crop, the already
 * chosen list) have no counterpart in the system picker and are taken without effect; the number
 * to choose and the recording length are passed on.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int chooseMode;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int recordVideoSecond;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        // The library keeps the user from finishing below this minimum; here any number of items,
        // even none, comes back.
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    /** Starts the system picker or camera; the answer comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(chooseMode == PictureConfig.TYPE_VIDEO ? MediaStore.ACTION_VIDEO_CAPTURE
                    : chooseMode == PictureConfig.TYPE_AUDIO ? MediaStore.Audio.Media.RECORD_SOUND_ACTION
                    : MediaStore.ACTION_IMAGE_CAPTURE);
            if (recordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (chooseMode == PictureConfig.TYPE_IMAGE) {
                intent.setType("image/*");
            } else if (chooseMode == PictureConfig.TYPE_VIDEO) {
                intent.setType("video/*");
            } else if (chooseMode == PictureConfig.TYPE_AUDIO) {
                intent.setType("audio/*");
            } else {
                intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            // Only whether more than one item may be picked reaches the system picker. So more
            // than maxSelectNum items can come back, unlike the library, which stops the user at
            // that count.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
