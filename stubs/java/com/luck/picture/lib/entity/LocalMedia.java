// Stand-in for PictureSelector 2.x (not served; the app's build of it has miaoshu and playpath): one picked (or listed) media file.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    private String path;
    /** The MIME type text, e.g. "image/jpeg" or "video/mp4". */
    private String pictureType;
    /** PictureConfig.TYPE_IMAGE / TYPE_VIDEO / TYPE_AUDIO. */
    private int mimeType;
    /** Milliseconds, for video and audio. */
    private long duration;
    /** A description (描述) of the picture. */
    private String miaoshu;
    /** The cover picture shown for a video. */
    private String playpath;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType, int mimeType, long duration) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getPlaypath() {
        return playpath;
    }

    public void setPlaypath(String playpath) {
        this.playpath = playpath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(pictureType);
        dest.writeInt(mimeType);
        dest.writeLong(duration);
        dest.writeString(miaoshu);
        dest.writeString(playpath);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia media = new LocalMedia(in.readString(), in.readString(), in.readInt(), in.readLong());
            media.miaoshu = in.readString();
            media.playpath = in.readString();
            return media;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
