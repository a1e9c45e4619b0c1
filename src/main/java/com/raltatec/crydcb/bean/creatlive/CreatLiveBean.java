/*
 * Read-only and filled by parsing; both values are null if the answer omits them.
 */
package com.raltatec.crydcb.bean.creatlive;

/**
 * A created live stream: the push address and the stream id.
 */
public class CreatLiveBean {

    private String publishurl;
    private String streamid;

    public String getPublishurl() {
        return publishurl;
    }

    public String getStreamid() {
        return streamid;
    }
}
