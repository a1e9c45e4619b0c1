/*
 * Plain data holder for a socket message: a datatype string plus one nested payload object whose
 * fields cover several message shapes. Accessors store and return values as given, with no checks
 * or conversion.
 */
package com.raltatec.crydcb.socket;

public class CommonResponseEntity {

    private String datatype;
    /**
     * Stays null until it is set, so callers must check it before reading the payload.
     */
    private DatacontentBean datacontent;

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public DatacontentBean getDatacontent() {
        return datacontent;
    }

    public void setDatacontent(DatacontentBean datacontent) {
        this.datacontent = datacontent;
    }

    /**
     * Static, so it can be created without an outer instance. Every String field stays null until
     * set, and a message sets only the fields it carries.
     */
    public static class DatacontentBean {

        private String roomexist;
        private String MatlVideoId;
        private String userid;
        private String usernick;
        private String roomname;
        private String applyid;
        private String result;
        /**
         * Being primitive, this defaults to false, so an unset value and an explicit false look
         * the same.
         */
        private boolean isagree;

        private String socketid;
        private String ReportTitleId;
        private String ReportTitleName;
        private String Operator;

        public String getRoomexist() {
            return roomexist;
        }

        public void setRoomexist(String roomexist) {
            this.roomexist = roomexist;
        }

        public String getMatlVideoId() {
            return MatlVideoId;
        }

        /**
         * No this is needed here because the parameter differs from the field in case, so the name
         * refers to the field.
         */
        public void setMatlVideoId(String matlVideoId) {
            MatlVideoId = matlVideoId;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getApplyid() {
            return applyid;
        }

        public void setApplyid(String applyid) {
            this.applyid = applyid;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * With the bean convention for a boolean named isagree, the getter becomes isIsagree, so
         * the property name stays isagree.
         */
        public boolean isIsagree() {
            return isagree;
        }

        public void setIsagree(boolean isagree) {
            this.isagree = isagree;
        }

        public String getSocketid() {
            return socketid;
        }

        public void setSocketid(String socketid) {
            this.socketid = socketid;
        }


        public String getReportTitleId() {
            return ReportTitleId;
        }

        /**
         * The parameter has the same name as the field, so this. is required. Without it the line
         * would assign the parameter to itself and leave the field unchanged.
         */
        public void setReportTitleId(String ReportTitleId) {
            this.ReportTitleId = ReportTitleId;
        }

        public String getReportTitleName() {
            return ReportTitleName;
        }

        public void setReportTitleName(String ReportTitleName) {
            this.ReportTitleName = ReportTitleName;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }
    }
}
