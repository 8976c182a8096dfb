/*
 * Surgery list response that SurgeryFragment.receive1010Data reads. It uses the data only when
 * ResultCode is 0 and getSurgerys() is not null, then turns each SurgeryBean into one
 * SurgeryDataEntry row with the same apply code, bed, patient, name, memo and state. The row's
 * ApplyCode is later sent back to ask for that surgery's details.
 */
package com.example.hospitalscreen.entrys.network;

import java.util.List;

/**
 * Response for transaction 1010: the surgery list. State is an int and reads 0 when unset.
 */
public class TransCode1010 {

    private int ResultCode;
    private String ErrorMsg;
    private SurgerysBean Surgerys;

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

    public SurgerysBean getSurgerys() {
        return Surgerys;
    }

    public void setSurgerys(SurgerysBean Surgerys) {
        this.Surgerys = Surgerys;
    }

    /**
     * Wrapper around the list; when it is null, receive1010Data leaves the surgery rows as they
     * were.
     */
    public static class SurgerysBean {
        private List<SurgeryBean> Surgery;

        public List<SurgeryBean> getSurgery() {
            return Surgery;
        }

        public void setSurgery(List<SurgeryBean> Surgery) {
            this.Surgery = Surgery;
        }

        public static class SurgeryBean {

            /**
             * Key of the surgery; a row click sends it as the APPLY_CODE parameter of the details
             * request.
             */
            private String ApplyCode;
            private String BedNo;
            private String PatName;
            /**
             * Copied into the row's surName member, which the check rows fill with their inspect
             * name.
             */
            private String SurgeryName;
            private String Memo;
            /**
             * Copied unchanged into SurgeryDataEntry.state; read as 0 when absent, since int
             * cannot be null.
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

            public String getSurgeryName() {
                return SurgeryName;
            }

            public void setSurgeryName(String SurgeryName) {
                this.SurgeryName = SurgeryName;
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
