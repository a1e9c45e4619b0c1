// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, not served): picks through the system picker and camera, previews through the system viewers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PictureSelector.create(activity).openGallery(..)/openCamera(..)...forResult(code) starts the
 * system picker or camera; obtainMultipleResult(data) reads the chosen media back from the result:
 * the ParcelableArrayList extra PictureConfig.EXTRA_RESULT_SELECTION if present, else the Intent's data Uri
 * or ClipData (content is copied into PictureFileUtils' cache dir so that each item has a file
 * path), else a camera thumbnail ("data" Bitmap extra) saved there as JPEG.
 */
public final class PictureSelector {

    /** Application context kept for obtainMultipleResult, which gets only the Intent. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        // The library's obtainMultipleResult needs no earlier create. Here, before any create,
        // content items keep the Uri's path instead of a file copy, and a camera thumbnail is not
        // saved.
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the device's media (PictureMimeType.ofAll/ofImage/ofVideo/ofAudio). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    /** Takes a photo, or records a video (ofVideo) or a sound (ofAudio). */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /** The preview's look (a style of the in-app previewer); the system viewer has its own. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the image at position of the list. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // The library's previewer pages through the whole list from position. This shows only that
        // one image, and a bad position or a null list shows nothing.
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        view(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** The chosen media of a forResult answer; an empty list when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<LocalMedia> list = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (list != null) {
            result.addAll(list);
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addUri(result, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addUri(result, data.getData());
        } else if (data.getParcelableExtra("data") instanceof Bitmap && appContext != null) {
            // Without an output Uri the system camera returns only a small thumbnail, so the saved
            // JPEG is that thumbnail, not the full photo the library would save.
            File file = new File(PictureFileUtils.getCacheDir(appContext), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(new LocalMedia(file.getAbsolutePath(), "image/jpeg", PictureConfig.TYPE_IMAGE, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static void addUri(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        String path = uri.getPath();
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && appContext != null) {
            ContentResolver resolver = appContext.getContentResolver();
            type = resolver.getType(uri);
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File file = new File(PictureFileUtils.getCacheDir(appContext),
                    "MEDIA_" + System.currentTimeMillis() + "_" + result.size() + (ext != null ? "." + ext : ""));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext != null ? ext.toLowerCase() : "");
        }
        int kind = type == null ? PictureConfig.TYPE_IMAGE
                : type.startsWith("video") ? PictureConfig.TYPE_VIDEO
                : type.startsWith("audio") ? PictureConfig.TYPE_AUDIO : PictureConfig.TYPE_IMAGE;
        long duration = 0;
        if (kind != PictureConfig.TYPE_IMAGE && path != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = ms != null ? Long.parseLong(ms) : 0;
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) { // release() throws IOException from API 29 on
                    e.printStackTrace();
                }
            }
        }
        result.add(new LocalMedia(path, type, kind, duration));
    }
}
