/*
 * Groups the app's fixed codes: string codes for manuscript workflow states, paging and media
 * types, plus integer codes for function entries, request codes and roles. Status and media codes
 * are strings, so they must be compared as text with equals, while the entry and role codes are
 * plain ints.
 */
package com.raltatec.crydcb.constent;

/**
 * 工作流程状态
 *
 */
public class NormalConst {
    /**
     * ARTICLE and DRAFT share "0", as SPECIAL_SUBJECT shares "4" with PUBLISHED below, so a value
     * comparison alone cannot tell the paired names apart.
     */
    public static final String ARTICLE = "0";//文章
    public static final String DRAFT = "0";//草稿
    public static final String REJECT_MANUSCRIPT = "2";//驳回草稿
    public static final String ENDING_REVIEW = "1";//终审审核
    public static final String SPECIAL_SUBJECT = "4";//专题

    public static final String WAITING_RELEASE = "3";//待发布
    public static final String PUBLISHED = "4";//已发布
    public static final String RECYCLE_BIN = "12";//回收站
    public static final String RE_EDIT = "7";//退回重新编辑
    public static final String WAITING_EDIT = "6";//待编辑(退回重新编辑)
    public static final String ALREADY_REVIEW = "20";
    public static final String LIVE = "5";//直播

    public static final int LOADVIEW_DEFAULT_VALUE = -1;
    /**
     * Page size kept as text: 20 + "" folds at compile time to the constant "20".
     */
    public static final String PAGESIZE = 20 + "";

    /**
     * MEDIA_IMAGE and MEDIA_VIDEO reuse "1" and "2", values also held by workflow states above, so
     * they are distinct only within their own group.
     */
    public static final String MEDIA_IMAGE = "1";//图片
    public static final String MEDIA_VIDEO = "2";//视频
    public static final String MEDIA_CONTENT = "content";//内容
    public static final String MEDIA_ADD_TOPIC = "ReportTitle";//稿件标题


    public static final String MEDIA_TYPE_LIVE = "LIVE";//直播
    public static final String VIDEOCONNECTION = "videoconnection";//连线

    public static final String APP_ID = "YOUR_APP_ID";

    public static final String APK_NAME = "习水移动采编.apk";//apk 名字

    public static final String APP_ID_BUGLY = "YOUR_BUGLY_APP_ID";


    /**
     * These codes "1" to "7" also overlap earlier groups, for example OFFLINE and LIVE are both
     * "5".
     */
    public static final String GROUP_DIAGRAM = "1";//工作群图
    public static final String LINK = "2";//链接
    public static final String LOCAL_VIDEO = "3";//本地视频
    public static final String OFFLINE = "5"; //离线

    public static final String ONDEMAND_VIDEO = "6"; //点播视频
    public static final String ONDEMAND_AUDIO = "7"; //点播音频


    /**
     * Integer codes 1002 to 1027 number the function entries in one unbroken run with no
     * duplicates, so the next free value is 1028.
     */
    public static final int NEWS_TOPICS = 1002; //报题
    public static final int ADD_NEW_TOPIC = 1003; //我要报题
    public static final int FAST_VIDEO_RECORD = 1004; //快速视频发布
    public static final int GRAPHIC_MANUSCRI = 1005; //图文稿件
    public static final int ATLAS_RELEASE = 1006;//图集发布
    public static final int VIDEO_DISTRIBUTIO = 1007; //视频分发
    public static final int INITIATE_LIVE_BROAD = 1008; //发起直播

    public static final int MY_HEART_MANUSC = 1009;//我的稿件
    public static final int TASK_CENTER = 1010;//任务中心
    public static final int SMART_REPORT = 1011;//智能上报
    public static final int WORKGROUP_NEWS = 1012;//工作组讯
    public static final int DRAFT_LIBRARY = 1013;//草稿箱库

    public static final int VIDEO_CONNECTION = 1014;//视频连线
    public static final int CALL_COMMANDCE = 1015;//呼叫指挥中心

    public static final int VIDEO_LIBRARY = 1016;//视频库
    public static final int LINK_MANUSCRI = 1017;//链接稿件
    public static final int LIVE_MANUSCRI = 1018;//直播稿件
    public static final int LIVE_PHONE = 1019;//直播电话

    public static final int ADD_CLUES = 1020;//提供线索
    public static final int MY_TOPIC = 1021;//我的选题
    public static final int MY_CLUES = 1022;//我的线索
    public static final int NEWS_CLUES = 1023;//新闻线索


    public static final int ON_DEMAND = 1024;//点播 （视频，音频）

    public static final int ONDEMAND_LIBRARY = 1025;//点播库
    public static final int PIC_LIBRARY = 1026;//图片
    public static final int RELEASE_LIBRARY = 1027;//发布库

    /**
     * Request code 5000 lies outside the 1002 to 1027 run, so it cannot collide with an entry
     * code.
     */
    public static final int INSTALL_LIMIT_REQUEST_CODE=5000;

    // 角色编码
    public static final int AUDIT_LEVEL_I = 10001; // 审核I
    /**
     * AUDIT_LEVEL_II is 1001, outside the 10001 to 10004 run of the other role codes; role checks
     * have to use this exact value.
     */
    public static final int AUDIT_LEVEL_II = 1001; // 审核II
    public static final int EDIT = 10002; // 编辑
    public static final int REPORTER = 10003; // 采访
    public static final int SYNERGISM = 10004; // 协同

    /**
     * MEDIA_NO and MEDIA_AUDIO are ints, unlike the string MEDIA_IMAGE and MEDIA_VIDEO codes, so
     * the two groups cannot be compared with each other directly.
     */
    public static final int MEDIA_NO = 0; // 无
    public static final int MEDIA_AUDIO = 3; // 语音


    /**
     * 隐私
     */
    public static final String REGISTRATIONPRIVACYAGREEMENT = "http://agreement.example:9091/html/useragreement.html";//超文本链接

}
