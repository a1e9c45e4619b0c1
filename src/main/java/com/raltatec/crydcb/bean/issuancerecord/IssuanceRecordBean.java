/*
 * Read-only log entry filled by parsing; the platform code is text, so comparisons must use
 * strings such as "1", not ints.
 */
package com.raltatec.crydcb.bean.issuancerecord;

/**
 * One issuance log entry of a manuscript. F_TargetPlatform: "1" CMS, "2" WeChat, "3" Weibo.
 */
public class IssuanceRecordBean {

    private String F_TargetPlatform;
    private String F_CreatorName;
    private String F_QuoteColumnsName;
    private String F_CreatorTime;

    public String getF_TargetPlatform() {
        return F_TargetPlatform;
    }

    public String getF_CreatorName() {
        return F_CreatorName;
    }

    public String getF_QuoteColumnsName() {
        return F_QuoteColumnsName;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }
}
