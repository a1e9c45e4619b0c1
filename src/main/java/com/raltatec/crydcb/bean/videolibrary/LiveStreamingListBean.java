/*
 * Read-only live-stream entry, filled from parsed data and read through getters.
 */
package com.raltatec.crydcb.bean.videolibrary;

/**
 * One live stream: title, cover, last update, push address and replay (on-demand) address.
 */
public class LiveStreamingListBean {

    private String id;
    private String title;
    private String playerimage;
    private String updatetime;
    /**
     * publishurl is the push address and demandurl the replay address; both are plain strings kept
     * as received.
     */
    private String publishurl;
    private String demandurl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayerimage() {
        return playerimage;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getPublishurl() {
        return publishurl;
    }

    public String getDemandurl() {
        return demandurl;
    }
}
