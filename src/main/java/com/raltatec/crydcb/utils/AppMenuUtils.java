/*
 * Answers per-feature questions about the signed-in user's app menu list: whether it has an entry
 * for a given feature, and that entry's display name, ID, code or sort value. Each method fetches
 * the list from LoginContext.getAppMenuBean() on every call. It walks the list in order, compares
 * each entry's menu code with one NormalConst constant and stops at the first match. Nothing is
 * cached between calls, so each answer reflects the list LoginContext holds at that moment. When
 * no entry matches, the boolean checks return false, the name and ID lookups return an empty
 * string, and the code and sort lookups return 0.
 */
package com.raltatec.crydcb.utils;

import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.constent.NormalConst;

import java.util.List;

/**
 * All the lookups below are static, so callers use them through the class name without creating an
 * instance, and no state passes from one lookup to the next.
 */
public class AppMenuUtils {

    //审核(一审)
    private String isContainAuditI;
    //编辑
    private String isContainEdit;
    //记者
    private String isContainReporter;
    //联络员
    private String isContainSynergism;
    //审核(二审)
    private String isContainAuditII;
    //热点选题
    private String isContainNewsTopics;
    //创建选题
    private String isContainAddNewTopic;
    //快速录制
    private String isContainFastVideoRecord;
    //图文稿件
    private String isContainGraphicManuscri;
    //图集发布
    private String isContainAtlasRelease;
    //视频发布
    private String isContainVideoDistributio;
    //发起直播
    private String isContainInitiateLiveBroad;
    //我的打点稿件
    private String isContainMyHeartManusc;
    //任务中心
    private String isContainTaskCenter;
    //铁笔
    private String isContainSmartReport;
    //工作组收稿
    private String isContainWorkgroupNews;
    //草稿箱
    private String isContainDraftLibrary;
    //视频连线
    private String isContainVideoConnection;
    //呼叫指挥中心
    private String isContainCallCommandce;
    //视频库
    private String isContainVideoLibrary;

    //判断是否含有审核(一审)
    public static boolean isContainAuditI() {
        // The flag starts false, so an empty list, or one with no matching entry, returns false.
        boolean iscontain = false;
        // The list is fetched again from LoginContext on every call and must not be null, because
        // the next line calls toString() and size() on it.
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        // The size() > 0 test skips the loop for an empty list, which leaves the result false.
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                // Only the menu code is compared; the entry's name, ID and sort value play no part
                // in this answer.
                if (in.getMenuCode() == NormalConst.AUDIT_LEVEL_I) {
                    iscontain = true;
                    // Leaving the loop at the first hit means the else branch can never undo a
                    // match. For codes [X, AUDIT_LEVEL_I, Y] the loop stops at the second entry
                    // and returns true.
                    break;
                } else {
                    // This runs only while nothing has matched, so it writes false over false; the
                    // result is true exactly when some entry has the code.
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有编辑
    public static boolean isContainEdit() {
        // Same scan as isContainAuditI, keyed on NormalConst.EDIT: the flag stays false unless
        // some entry's menu code equals that constant.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        // An empty list skips the loop; the list itself must be non-null, since toString() and
        // size() are called on it first.
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.EDIT) {
                    iscontain = true;
                    // Once the loop exits here, later entries are not looked at, so the cost of a
                    // hit depends on where the entry sits in the list.
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有记者
    public static boolean isContainReporter() {
        // Result is true when at least one entry carries the REPORTER code, and false for an empty
        // list or a list without one.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.REPORTER) {
                    iscontain = true;
                    // For a list with codes [EDIT, REPORTER], the second entry matches and the
                    // loop ends here with true.
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有联络员
    public static boolean isContainSynergism() {
        // The menu list is read again rather than reused from an earlier call, so a change in
        // LoginContext between calls is picked up.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                // Entries with any other code leave the flag false and the loop moves on to the
                // next entry.
                if (in.getMenuCode() == NormalConst.SYNERGISM) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有审核(二审)
    public static boolean isContainAuditII() {
        // This second-level audit check does not depend on isContainAuditI, so for the same list
        // one can be true while the other is false.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.AUDIT_LEVEL_II) {
                    iscontain = true;
                    break;
                } else {
                    // Reached only before any match, so the value written here is already false.
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有热点选题
    public static boolean isContainNewsTopics() {
        // getNameNewsTopics, getIdNewsTopics, getCodeNewsTopics and getSortCodeNewsTopics scan the
        // same list for the same NEWS_TOPICS code that this check tests.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.NEWS_TOPICS) {
                    iscontain = true;
                    // The first NEWS_TOPICS entry decides the answer; any further entries with
                    // that code make no difference.
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有创建选题
    public static boolean isContainAddNewTopic() {
        // True when any entry has the ADD_NEW_TOPIC code; a miss costs one full pass over the
        // list.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.ADD_NEW_TOPIC) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有快速录制
    public static boolean isContainFastVideoRecord() {
        // Checks FAST_VIDEO_RECORD the same way. A caller that also needs this entry's code or
        // sort value starts a separate scan for each of those lookups.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.FAST_VIDEO_RECORD) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有图文稿件
    public static boolean isContainGraphicManuscri() {
        // Returns false when no entry has the GRAPHIC_MANUSCRI code, which includes the empty-list
        // case.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.GRAPHIC_MANUSCRI) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有图集发布
    public static boolean isContainAtlasRelease() {
        // Scans for ATLAS_RELEASE. getCodeAtlasRelease tells the same thing by returning that
        // constant or 0, as long as the constant is not itself 0.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.ATLAS_RELEASE) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有视频发布
    public static boolean isContainVideoDistributio() {
        // Looks for VIDEO_DISTRIBUTIO with the same first-match loop, so the list must be
        // non-null.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.VIDEO_DISTRIBUTIO) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有发起直播
    public static boolean isContainInitiateLiveBroad() {
        // Returns true as soon as an INITIATE_LIVE_BROAD entry is met; the entries after it are
        // not visited.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.INITIATE_LIVE_BROAD) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有我的打点
    public static boolean isContainMyHeartManusc() {
        // Checks MY_HEART_MANUSC. For a list whose only entry has a different code, the else
        // branch runs once and the result stays false.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.MY_HEART_MANUSC) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有任务中心
    public static boolean isContainTaskCenter() {
        // Presence test for TASK_CENTER. When it is true, getIdTaskCenter, getCodeTaskCenter and
        // getSortCodeTaskCenter all read the first entry with that code.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.TASK_CENTER) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有铁笔
    public static boolean isContainSmartReport() {
        // Same pattern keyed on SMART_REPORT; the answer depends only on which menu codes are in
        // the current LoginContext list.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.SMART_REPORT) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有工作组收稿
    public static boolean isContainWorkgroupNews() {
        // Tests for WORKGROUP_NEWS. getNameWorkGroupNews and getCodeWorkGroupNews read the same
        // entry that this check finds.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.WORKGROUP_NEWS) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有点播
    public static boolean isContainOnDemand() {
        // Keyed on ON_DEMAND, the same constant that isContainOnMand compares against, so for any
        // given list the two methods return the same value.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.ON_DEMAND) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有草稿箱
    public static boolean isContainDraftLibrary() {
        // Returns true when any entry has the DRAFT_LIBRARY code; getIdDraftLibrary returns that
        // entry's ID.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.DRAFT_LIBRARY) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有视频连线
    public static boolean isContainVideoConnection() {
        // VIDEO_CONNECTION check; an empty list returns false without entering the loop.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.VIDEO_CONNECTION) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有呼叫指挥中心
    public static boolean isContainCallCommandce() {
        // CALL_COMMANDCE check. The loop stops at the first match, so its cost is bounded by that
        // entry's position in the list.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.CALL_COMMANDCE) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    // 判断是否含有图片库
    public static boolean isContainPicLibrary() {
        // PIC_LIBRARY check with the same rules: the list must be non-null, the first match wins,
        // and the result is false when there is no match.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.PIC_LIBRARY) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有视频库
    public static boolean isContainVideoLibrary() {
        // VIDEO_LIBRARY check; getCodeVideoLibrary and getSortCodeVideoLibrary read fields of the
        // entry this finds.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.VIDEO_LIBRARY) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有通联稿件
    public static boolean isContainLinkManuscri() {
        // LINK_MANUSCRI check; for codes [LINK_MANUSCRI, LINK_MANUSCRI] the loop leaves at the
        // first entry and returns true.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.LINK_MANUSCRI) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有直播稿件
    public static boolean isContainLiveManuscri() {
        // LIVE_MANUSCRI check; this method only reads the list and writes nothing back to it.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.LIVE_MANUSCRI) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有直播手机端
    public static boolean isContainLivePhone() {
        // LIVE_PHONE check. An entry with any other code leaves the flag false and the scan goes
        // on.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.LIVE_PHONE) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有添加线索
    public static boolean isContainAddClues() {
        // ADD_CLUES check; getCodeAddClues and getSortCodeAddClues read the same entry when this
        // returns true.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.ADD_CLUES) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //判断是否含有我的选题
    public static boolean isContainMyTopic() {
        // MY_TOPIC check; getCodeMyTopic returns the constant itself when this is true and 0 when
        // it is false.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.MY_TOPIC) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }
    //判断是否含有我的线索
    public static boolean isContainMyClues() {
        // MY_CLUES check, using the same first-match loop and returning false for an empty list.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.MY_CLUES) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }
    //判断是否含有线索
    public static boolean isContainNewsClues() {
        // NEWS_CLUES check; getIdNewsClues, getNameNewsClues, getCodeNewsClues and
        // getSortCodeNewsClues read the entry it finds.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.NEWS_CLUES) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }
    //判断是否含有点播
    public static boolean isContainOnMand() {
        // Compares against ON_DEMAND exactly as isContainOnDemand does, so either method can be
        // called with the same result.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.ON_DEMAND) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }
    //判断是否含有点播库
    public static boolean isContainOnMandLibrary() {
        // ONDEMAND_LIBRARY check. It uses its own constant rather than ON_DEMAND, so it can be
        // false while isContainOnDemand is true.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.ONDEMAND_LIBRARY) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }
    //判断是否含有发布库
    public static boolean isContainReleaseLibrary() {
        // RELEASE_LIBRARY check. The presence tests end here; the name, ID, code and sort lookups
        // that follow use the same scan.
        boolean iscontain = false;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.size() > 0) {
            for (AppMenuBean in : appMenuBeanList) {
                if (in.getMenuCode() == NormalConst.RELEASE_LIBRARY) {
                    iscontain = true;
                    break;
                } else {
                    iscontain = false;
                }
            }
        }
        return iscontain;
    }

    //取得应用名称:审核(一审)
    public static String getNameAuditI() {
        // An empty string comes back when the list is empty or has no AUDIT_LEVEL_I entry, so
        // callers cannot tell a missing entry from one whose name is empty.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        // Unlike the boolean checks, there is no size test; an empty list just skips the loop.
        // Iterating still needs a non-null list.
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.AUDIT_LEVEL_I) {
                data = info.getMenuName();
                // Stops at the first match, so if two entries share this code the earlier entry's
                // name is returned.
                break;
            }
        }
        return data;
    }

    //取得应用名称:编辑
    public static String getNameEdit() {
        // Same lookup for the EDIT entry; the string returned is whatever getMenuName gives for
        // the first matching entry.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.EDIT) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:记者
    public static String getNameReporter() {
        // Returns an empty string when no REPORTER entry exists. Callers that must tell absence
        // apart can call isContainReporter first.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.REPORTER) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:联络员
    public static String getNameSynergism() {
        // Name of the first SYNERGISM entry. The for-each loop throws on a null list, so
        // LoginContext must already hold a list.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.SYNERGISM) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:审核(二审)
    public static String getNameAuditII() {
        // Returns the AUDIT_LEVEL_II entry's name; an empty list returns the empty default.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.AUDIT_LEVEL_II) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:热点选题
    public static String getNameNewsTopics() {
        // With list codes [EDIT, NEWS_TOPICS] and names [a, b], the second entry matches and b is
        // returned.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.NEWS_TOPICS) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:创建选题
    public static String getNameAddNewTopic() {
        // Name of the ADD_NEW_TOPIC entry, or the empty string if no entry has that code.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ADD_NEW_TOPIC) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:快速录制
    public static String getNameFastVideoRecord() {
        // FAST_VIDEO_RECORD name; each call walks the list again from its start.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.FAST_VIDEO_RECORD) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:图文稿件
    public static String getNameGraphicManuscri() {
        // GRAPHIC_MANUSCRI name; only the first matching entry is read.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.GRAPHIC_MANUSCRI) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:图集发布
    public static String getNameAtlasRelease() {
        // ATLAS_RELEASE name; the empty default stands for a missing entry.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ATLAS_RELEASE) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:视频发布
    public static String getNameVideoDistributio() {
        // VIDEO_DISTRIBUTIO name lookup, using the same first-match rule as the other name
        // lookups.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_DISTRIBUTIO) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:发起直播
    public static String getNameInitiateLiveBroad() {
        // INITIATE_LIVE_BROAD name. No size check is needed, because an empty list just skips the
        // loop and returns the default.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.INITIATE_LIVE_BROAD) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:我的打点
    public static String getNameMyHeartManusc() {
        // MY_HEART_MANUSC name; getIdMyHeartManusc and getCodeMyHeartManusc read other fields of
        // the same entry.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.MY_HEART_MANUSC) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:任务中心
    public static String getNameTaskCenter() {
        // TASK_CENTER name, taken from the first entry with that code.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.TASK_CENTER) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:铁笔
    public static String getNameSmartReport() {
        // SMART_REPORT name, taken from the current LoginContext list at the time of the call.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.SMART_REPORT) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:工作组收稿
    public static String getNameWorkGroupNews() {
        // WORKGROUP_NEWS name; isContainWorkgroupNews tests for the same code.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.WORKGROUP_NEWS) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:草稿箱
    public static String getNameDraftLibrary() {
        // DRAFT_LIBRARY name, or the empty string if the list has no such entry.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.DRAFT_LIBRARY) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:直播手机端
    public static String getNameLivePhone() {
        // LIVE_PHONE name; isContainLivePhone is the presence test for the same code.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LIVE_PHONE) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:视频连线
    public static String getNameVideoConnection() {
        // VIDEO_CONNECTION name; entries after the first match are not read.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_CONNECTION) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:呼叫指挥中心
    public static String getNameCallCommandce() {
        // CALL_COMMANDCE name, taken from the first entry that carries that code.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.CALL_COMMANDCE) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:视频库
    public static String getNameVideoLibrary() {
        // VIDEO_LIBRARY name; an empty list gives the empty string.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_LIBRARY) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }


    // 取得应用名称:图片库名称
    public static String getNamePicLibrary() {
        // PIC_LIBRARY name; the loop walks the list until the code matches or the list ends.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.PIC_LIBRARY) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }
    //取得应用名称:通联稿件
    public static String getNameLinkManuscri() {
        // LINK_MANUSCRI name, or the empty string when the code is absent.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LINK_MANUSCRI) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }
    //取得应用名称:直播稿件
    public static String getNameLiveManuscri() {
        // LIVE_MANUSCRI name, found with the same first-match loop.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LIVE_MANUSCRI) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }
    //取得应用名称:添加线索
    public static String getNameAddClues() {
        // ADD_CLUES name; returns the empty string when no entry matches.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ADD_CLUES) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:我的选题
    public static String getNameMyTopic() {
        // MY_TOPIC name, read from the first entry with that code.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.MY_TOPIC) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }
    //取得应用名称:我的线索
    public static String getNameMyClues() {
        // MY_CLUES name, or the empty string if there is no such entry.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.MY_CLUES) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用名称:线索
    public static String getNameNewsClues() {
        // NEWS_CLUES name; getIdNewsClues and getSortCodeNewsClues read other fields of the same
        // entry.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.NEWS_CLUES) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }
    /**
     * Returns the sort value of the first NEWS_CLUES entry. When there is none it returns 0, which
     * looks the same as an entry whose sort value is 0.
     */
    public static int getSortCodeNewsClues() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.NEWS_CLUES) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
    /**
     * Name of the first ON_DEMAND entry, or the empty string; isContainOnDemand and
     * isContainOnMand test for the same code.
     */
    public static String getNameOnDemand() {
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ON_DEMAND) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }
    /**
     * Name of the first ONDEMAND_LIBRARY entry, or the empty string when the list has none.
     */
    public static String getNameOnDemandLibrary() {
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ONDEMAND_LIBRARY) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }
    /**
     * Name of the first RELEASE_LIBRARY entry, or the empty string when the list has none.
     */
    public static String getNameReleaseLibrary() {
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.RELEASE_LIBRARY) {
                data = info.getMenuName();
                break;
            }
        }
        return data;
    }

    //取得应用ID:热点选题
    public static String getIdNewsTopics() {
        // Empty string is the default; a match replaces it with the entry's getMenuID value.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.NEWS_TOPICS) {
                // The first NEWS_TOPICS entry supplies the ID; later duplicates are ignored.
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }

    //取得应用code:热点选题
    public static int getCodeNewsTopics() {
        // Starts at 0, which is the result when no entry has the NEWS_TOPICS code.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.NEWS_TOPICS) {
                // The stored value is the one just compared, so on a match the result equals
                // NormalConst.NEWS_TOPICS. The method returns either that constant or 0, and so
                // works as a presence test.
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:热点选题
    public static int getSortCodeNewsTopics() {
        // Starts at 0. Without a NEWS_TOPICS entry the result is 0, which cannot be told apart
        // from a stored sort value of 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.NEWS_TOPICS) {
                // Reads getMenuSort from the matched entry; for an entry with sort value 3 the
                // method returns 3.
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:创建选题
    public static int getCodeAddNewTopic() {
        // Result is ADD_NEW_TOPIC itself when the list has such an entry, and 0 otherwise.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ADD_NEW_TOPIC) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:创建选题
    public static int getSortCodeAddNewTopic() {
        // Sort value of the first ADD_NEW_TOPIC entry, or 0 when there is none.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ADD_NEW_TOPIC) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:快速录制
    public static int getCodeFastVideoRecord() {
        // Returns FAST_VIDEO_RECORD when an entry with that code exists, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.FAST_VIDEO_RECORD) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:快速录制
    public static int getSortCodeFastVideoRecord() {
        // Sort value of the first FAST_VIDEO_RECORD entry; 0 also stands for a missing entry.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.FAST_VIDEO_RECORD) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:图文稿件
    public static int getCodeGraphicManuscri() {
        // Returns GRAPHIC_MANUSCRI on a match and 0 otherwise, from one pass over the list.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.GRAPHIC_MANUSCRI) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:图文稿件
    public static int getSortCodeGraphicManuscri() {
        // Sort value of the first GRAPHIC_MANUSCRI entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.GRAPHIC_MANUSCRI) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:图集发布
    public static int getCodeAtlasRelease() {
        // Returns ATLAS_RELEASE when such an entry exists; an empty list returns 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ATLAS_RELEASE) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:图集发布
    public static int getSortCodeAtlasRelease() {
        // Sort value of the first ATLAS_RELEASE entry, or 0 when none is found.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ATLAS_RELEASE) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:视频发布
    public static int getCodeVideoDistributio() {
        // Returns VIDEO_DISTRIBUTIO when an entry carries that code, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_DISTRIBUTIO) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:视频发布
    public static int getSortCodeVideoDistributio() {
        // Sort value of the first VIDEO_DISTRIBUTIO entry; 0 when the code is absent.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_DISTRIBUTIO) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:发起直播
    public static int getCodeInitiateLiveBroad() {
        // Returns INITIATE_LIVE_BROAD on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.INITIATE_LIVE_BROAD) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:发起直播
    public static int getSortCodeInitiateLiveBroad() {
        // Sort value of the first INITIATE_LIVE_BROAD entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.INITIATE_LIVE_BROAD) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用ID:我的打点
    public static String getIdMyHeartManusc() {
        // ID of the first MY_HEART_MANUSC entry, or the empty string when there is none.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.MY_HEART_MANUSC) {
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }

    //取得应用code:我的打点
    public static int getCodeMyHeartManusc() {
        // Returns MY_HEART_MANUSC when the list has that code, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.MY_HEART_MANUSC) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用code:审核(二审)
    public static int getCodeAuditII() {
        // Returns AUDIT_LEVEL_II on a match and 0 otherwise, the same answer isContainAuditII
        // gives as a boolean when the constant is not 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.AUDIT_LEVEL_II) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:审核(二审)
    public static int getSortCodeAuditII() {
        // Sort value of the first AUDIT_LEVEL_II entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.AUDIT_LEVEL_II) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用ID:审核(二审)
    public static String getIdAuditII() {
        // ID of the first AUDIT_LEVEL_II entry, or the empty string.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.AUDIT_LEVEL_II) {
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }

    //取得应用ID:任务中心
    public static String getIdTaskCenter() {
        // ID of the first TASK_CENTER entry, or the empty string when the code is absent.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.TASK_CENTER) {
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }

    //取得应用code:任务中心
    public static int getCodeTaskCenter() {
        // Returns TASK_CENTER when such an entry exists, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.TASK_CENTER) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:任务中心
    public static int getSortCodeTaskCenter() {
        // Sort value of the first TASK_CENTER entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.TASK_CENTER) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }


    //取得应用code:铁笔
    public static int getCodeSmartReport() {
        // Returns SMART_REPORT when the list holds that code, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.SMART_REPORT) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:铁笔
    public static int getSortCodeSmartReport() {
        // Sort value of the first SMART_REPORT entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.SMART_REPORT) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:工作组收稿
    public static int getCodeWorkGroupNews() {
        // Returns WORKGROUP_NEWS on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.WORKGROUP_NEWS) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用code:草稿箱
    public static int getCodeDraftLibrary() {
        // Returns DRAFT_LIBRARY on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.DRAFT_LIBRARY) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:草稿箱
    public static int getSortCodeDraftLibrary() {
        // Sort value of the first DRAFT_LIBRARY entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.DRAFT_LIBRARY) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用ID:草稿箱
    public static String getIdDraftLibrary() {
        // ID of the first DRAFT_LIBRARY entry, or the empty string.
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.DRAFT_LIBRARY) {
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }

    //取得应用code:直播手机端
    public static int getCodeLivePhone() {
        // Returns LIVE_PHONE when an entry has that code, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LIVE_PHONE) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }
    //取得应用sort:直播手机端
    public static int getSortCodeLivePhone() {
        // Sort value of the first LIVE_PHONE entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LIVE_PHONE) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
    //取得应用code:视频连线
    public static int getCodeVideoConnection() {
        // Returns VIDEO_CONNECTION on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_CONNECTION) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }
    //取得应用sort:视频连线
    public static int getSortCodeVideoConnection() {
        // Sort value of the first VIDEO_CONNECTION entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_CONNECTION) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
    //取得应用code:呼叫指挥中心
    public static int getCodeCallCommandce() {
        // Returns CALL_COMMANDCE on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.CALL_COMMANDCE) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }
    //取得应用sort:呼叫指挥中心
    public static int getSortCodeCallCommandce() {
        // Sort value of the first CALL_COMMANDCE entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.CALL_COMMANDCE) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
    //取得应用code:图片库
    public static int getCodePicLibrary() {
        // Returns PIC_LIBRARY on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.PIC_LIBRARY) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:图片库
    public static int getSortCodePicLibrary() {
        // Sort value of the first PIC_LIBRARY entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.PIC_LIBRARY) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:视频库
    public static int getCodeVideoLibrary() {
        // Returns VIDEO_LIBRARY on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_LIBRARY) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:视频库
    public static int getSortCodeVideoLibrary() {
        // Sort value of the first VIDEO_LIBRARY entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.VIDEO_LIBRARY) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    //取得应用code:通联稿件
    public static int getCodeLinkManuscri() {
        // Returns LINK_MANUSCRI on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LINK_MANUSCRI) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    //取得应用sort:通联稿件
    public static int getSortCodeLinkManuscri() {
        // Sort value of the first LINK_MANUSCRI entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LINK_MANUSCRI) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
    //取得应用code:直播稿件
    public static int getCodeLiveManuscri() {
        // Returns LIVE_MANUSCRI on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LIVE_MANUSCRI) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }
    //取得应用sort:直播稿件
    public static int getSortCodeLiveManuscri() {
        // Sort value of the first LIVE_MANUSCRI entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.LIVE_MANUSCRI) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
    //取得应用code:添加线索
    public static int getCodeAddClues() {
        // Returns ADD_CLUES on a match, else 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ADD_CLUES) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }
    //取得应用sort:添加线索
    public static int getSortCodeAddClues() {
        // Sort value of the first ADD_CLUES entry, or 0.
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ADD_CLUES) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
    /**
     * Returns MY_TOPIC when some entry has that code and 0 otherwise, so a nonzero result agrees
     * with isContainMyTopic being true, provided the constant is not 0.
     */
    public static int getCodeMyTopic() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.MY_TOPIC) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    /**
     * ID of the first NEWS_CLUES entry, or the empty string when there is none.
     */
    public static String getIdNewsClues() {
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.NEWS_CLUES) {
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }

    /**
     * ID of the first ON_DEMAND entry, or the empty string; the list is scanned from its start on
     * each call.
     */
    public static String getIdOnDemand() {
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ON_DEMAND) {
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }
    /**
     * ID of the first ONDEMAND_LIBRARY entry, or the empty string.
     */
    public static String getIdOnDemandLibrary() {
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ONDEMAND_LIBRARY) {
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }
    /**
     * ID of the first RELEASE_LIBRARY entry, or the empty string.
     */
    public static String getIdReleaseLibrary() {
        String data = "";
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.RELEASE_LIBRARY) {
                data = info.getMenuID();
                break;
            }
        }
        return data;
    }
    /**
     * Returns MY_CLUES when the list has that code, else 0.
     */
    public static int getCodeMyClues() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.MY_CLUES) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }
    /**
     * Returns NEWS_CLUES when the list has that code, else 0; getSortCodeNewsClues gives the same
     * entry's sort value.
     */
    public static int getCodeNewsClues() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.NEWS_CLUES) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }
    /**
     * Returns ON_DEMAND when the list has that code, else 0.
     */
    public static int getCodeOnDemand() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ON_DEMAND) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    /**
     * Sort value of the first ON_DEMAND entry. It returns 0 when there is none, which also happens
     * when the entry's stored sort value is 0.
     */
    public static int getSortCodeOnDemand() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ON_DEMAND) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }

    /**
     * Returns ONDEMAND_LIBRARY when the list has that code, else 0.
     */
    public static int getCodeOnDemandLibrary() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ONDEMAND_LIBRARY) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    /**
     * Sort value of the first ONDEMAND_LIBRARY entry, or 0.
     */
    public static int getSortCodeOnDemandLibrary() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.ONDEMAND_LIBRARY) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
    /**
     * Returns RELEASE_LIBRARY when the list has that code, else 0.
     */
    public static int getCodeReleaseLibrary() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.RELEASE_LIBRARY) {
                data = info.getMenuCode();
                break;
            }
        }
        return data;
    }

    /**
     * Sort value of the first RELEASE_LIBRARY entry, or 0. For duplicate entries with this code,
     * only the earliest entry's sort value is returned.
     */
    public static int getSortCodeReleaseLibrary() {
        int data = 0;
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppMenuBean();
        for (AppMenuBean info : appMenuBeanList) {
            if (info.getMenuCode() == NormalConst.RELEASE_LIBRARY) {
                data = info.getMenuSort();
                break;
            }
        }
        return data;
    }
}
