/*
 * Holds a response that splits inspection entries into a today group and a tomorrow group, each
 * wrapping a list of entries, next to an int result code and an error message. Every method only
 * reads or writes one field: nothing is validated, copied or derived, so an instance shows exactly
 * what was last set. The two entry types have the same six fields but are separate nested classes,
 * so a list of today entries can't be assigned where tomorrow entries are expected without
 * converting each element.
 */
package com.example.hospitalscreen.entrys.network;

import java.util.List;

public class TransCode1012 {

    /**
     * An int field that is never set reads 0, which is the value the fragments in this document
     * test for success on their own response types, so an unset code here looks the same as an
     * explicit 0.
     */
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Both group fields are null until set, so a caller must null-check the group before reaching
     * the list inside it.
     */
    private InspectTodaysBean InspectTodays;
    private InspectTomorrowsBean InspectTomorrows;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public InspectTodaysBean getInspectTodays() {
        return InspectTodays;
    }

    public void setInspectTodays(InspectTodaysBean InspectTodays) {
        this.InspectTodays = InspectTodays;
    }

    public InspectTomorrowsBean getInspectTomorrows() {
        return InspectTomorrows;
    }

    public void setInspectTomorrows(InspectTomorrowsBean InspectTomorrows) {
        this.InspectTomorrows = InspectTomorrows;
    }

    public static class InspectTodaysBean {
        /**
         * Null until set, which is different from an empty list; getInspect returns this same list
         * object, so changes made through it are seen by every holder of this bean.
         */
        private List<InspectBean> Inspect;

        public List<InspectBean> getInspect() {
            return Inspect;
        }

        public void setInspect(List<InspectBean> Inspect) {
            this.Inspect = Inspect;
        }

        public static class InspectBean {

            private String ApplyCode;
            private String BedNo;
            private String PatName;
            private String InspectName;
            private String Memo;
            /**
             * Reads 0 when not set; no value range is checked here.
             */
            private int State;

            public String getApplyCode() {
                return ApplyCode;
            }

            public void setApplyCode(String ApplyCode) {
                this.ApplyCode = ApplyCode;
            }

            public String getBedNo() {
                return BedNo;
            }

            public void setBedNo(String BedNo) {
                this.BedNo = BedNo;
            }

            public String getPatName() {
                return PatName;
            }

            public void setPatName(String PatName) {
                this.PatName = PatName;
            }

            public String getInspectName() {
                return InspectName;
            }

            public void setInspectName(String InspectName) {
                this.InspectName = InspectName;
            }

            public String getMemo() {
                return Memo;
            }

            public void setMemo(String Memo) {
                this.Memo = Memo;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }
        }
    }

    public static class InspectTomorrowsBean {
        private List<InspectBeanX> Inspect;

        public List<InspectBeanX> getInspect() {
            return Inspect;
        }

        public void setInspect(List<InspectBeanX> Inspect) {
            this.Inspect = Inspect;
        }

        /**
         * Field-for-field twin of InspectTodaysBean.InspectBean; changing the fields of one type
         * doesn't change the other, so both must be edited together when the entry shape changes.
         */
        public static class InspectBeanX {

            private String ApplyCode;
            private String BedNo;
            private String PatName;
            private String InspectName;
            private String Memo;
            private int State;

            public String getApplyCode() {
                return ApplyCode;
            }

            public void setApplyCode(String ApplyCode) {
                this.ApplyCode = ApplyCode;
            }

            public String getBedNo() {
                return BedNo;
            }

            public void setBedNo(String BedNo) {
                this.BedNo = BedNo;
            }

            public String getPatName() {
                return PatName;
            }

            public void setPatName(String PatName) {
                this.PatName = PatName;
            }

            public String getInspectName() {
                return InspectName;
            }

            public void setInspectName(String InspectName) {
                this.InspectName = InspectName;
            }

            public String getMemo() {
                return Memo;
            }

            public void setMemo(String Memo) {
                this.Memo = Memo;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }
        }
    }
}
