// Stand-in for Qiniu PLDroidMediaStreaming (not served): how audio and video would be encoded.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    /**
     * Only the software codecs here. The library also offers hardware codec types.
     */
    SW_VIDEO_WITH_SW_AUDIO_CODEC
}
