/*
 * Read-only issuance settings with getters only. The column list, schedule id and schedule time
 * are filled from parsed data and read together when a manuscript's issuance is shown.
 */
package com.raltatec.crydcb.bean.release;

import java.util.List;

/**
 * Issuance settings of a manuscript: the columns it goes to and, when scheduled, the
 * schedule id and time.
 */
public class IssuanceColumnsListBean {

    /**
     * Nothing here creates the list, so it is null when the data carries no columns; crontabId and
     * crontabTime likewise stay null when absent.
     */
    private List<ColumnListBean> columnList;
    private String crontabId;
    private String crontabTime;

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    public String getCrontabId() {
        return crontabId;
    }

    public String getCrontabTime() {
        return crontabTime;
    }

    /**
     * A column the manuscript is issued to.
     */
    public static class ColumnListBean {

        private String F_Id;
        private String F_FullName;

        public String getF_Id() {
            return F_Id;
        }

        public String getF_FullName() {
            return F_FullName;
        }
    }
}
