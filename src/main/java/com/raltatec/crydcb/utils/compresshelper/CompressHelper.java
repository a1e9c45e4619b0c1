/*
 * Shrinks an image file to fit a maximum width and height, applies its EXIF rotation, and writes
 * it in the chosen format and quality. Builder holds the defaults (720 by 960, quality 80, JPEG),
 * and build copies them into final fields. compressToFile first reads only the bounds, then picks
 * a power-of-two sample size for a cheap decode, then rotates and scales exactly with a Matrix
 * before writing. Whenever decoding or writing fails it returns the input file, so callers always
 * get a file back.
 */
package com.raltatec.crydcb.utils.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：按最大宽高缩小（保持比例、按 EXIF 方向摆正），再按格式和质量写到目标目录。
 * 文件不是图片时返回原文件。
 */
public class CompressHelper {

    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final Bitmap.CompressFormat compressFormat;
    private final String fileName;
    private final String destinationDirectoryPath;

    private CompressHelper(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        compressFormat = builder.compressFormat;
        fileName = builder.fileName;
        destinationDirectoryPath = builder.destinationDirectoryPath;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. A file that
        // cannot be decoded leaves them non-positive, which the check below catches.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int degree = readDegree(file);
        // For a 90 or 270 degree turn the stored width and height are swapped, so the limits apply
        // to the upright picture.
        boolean turned = degree == 90 || degree == 270;
        float width = turned ? options.outHeight : options.outWidth;
        float height = turned ? options.outWidth : options.outHeight;
        // The scale is never above 1, so small pictures are not enlarged. Example: 3000 by 4000
        // with 720 by 960 limits gives min(0.24, 0.24) = 0.24, a 720 by 960 target.
        float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));

        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles while the next halving still stays at or above the target in
        // both directions. In the example, 3000/8 = 375 is under 720, so the loop stops at 4 and
        // decodes 750 by 1000.
        while (width / (options.inSampleSize * 2) >= width * scale
                && height / (options.inSampleSize * 2) >= height * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The decoded bitmap is not yet rotated, so when turned its height is the upright width.
        float decodedWidth = turned ? bitmap.getHeight() : bitmap.getWidth();
        // This finishes the scaling: 720 / 750 = 0.96 turns the 750-wide decode into exactly 720
        // by 960.
        float s = width * scale / decodedWidth;
        matrix.postScale(s, s);
        // createBitmap can return the source bitmap itself when the matrix changes nothing, hence
        // the identity check before recycling below.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // With no destination set, the output goes beside the source. With neither a name nor a
        // directory set and a .jpg source in JPEG, the output path is the source's own path.
        File dir = new File(destinationDirectoryPath != null ? destinationDirectoryPath : file.getParent());
        dir.mkdirs();
        File out = new File(dir, targetName(fileName != null ? fileName : file.getName()));
        // An IOException from opening or writing the stream returns the original file, and the
        // finally block still recycles both bitmaps.
        try (OutputStream os = new FileOutputStream(out)) {
            result.compress(compressFormat, quality, os);
        } catch (IOException e) {
            return file;
        } finally {
            // Recycling only when the two differ keeps the same bitmap from being recycled twice.
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
        return out;
    }

    /**
     * 文件名的扩展名换成压缩格式的扩展名
     */
    private String targetName(String name) {
        // A dot at index 0 is not taken as an extension, so ".cache" becomes ".cache.jpg", while
        // "photo.png" in JPEG becomes "photo.jpg".
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        // JPEG's enum name would give "jpeg", so it is handled separately. Other formats use their
        // lower-cased enum name, such as "png" or "webp".
        String ext = compressFormat == Bitmap.CompressFormat.JPEG ? "jpg" : compressFormat.name().toLowerCase();
        return base + "." + ext;
    }

    private static int readDegree(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees. Mirrored orientations and a missing
            // tag give 0, as does an unreadable file.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * A fluent builder: each setter returns the same builder, and a later call overwrites an
     * earlier value.
     */
    public static class Builder {
        private float maxWidth = 720f;
        private float maxHeight = 960f;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String fileName;
        private String destinationDirectoryPath;

        public Builder(Context context) {
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
