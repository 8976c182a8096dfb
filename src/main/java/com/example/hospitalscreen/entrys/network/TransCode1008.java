/*
 * Holds the nurse-to-beds list two levels down: getNurseBeds() returns the wrapper and its
 * getNurseBed() returns the list, and either may be null. Each entry pairs one nurse name with one
 * string of beds.
 */
package com.example.hospitalscreen.entrys.network;

import java.util.List;

/**
 * Response for transaction 1008: nurses in charge, each with the beds joined by 、.
 */
public class TransCode1008 {

    private int ResultCode;
    private String ErrorMsg;
    private NurseBedsBean NurseBeds;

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

    public NurseBedsBean getNurseBeds() {
        return NurseBeds;
    }

    public void setNurseBeds(NurseBedsBean NurseBeds) {
        this.NurseBeds = NurseBeds;
    }

    public static class NurseBedsBean {
        private List<NurseBedBean> NurseBed;

        public List<NurseBedBean> getNurseBed() {
            return NurseBed;
        }

        public void setNurseBed(List<NurseBedBean> NurseBed) {
            this.NurseBed = NurseBed;
        }

        public static class NurseBedBean {

            /**
             * Name of the nurse; the member keeps the NurserName spelling, so its getter and
             * setter use it too.
             */
            private String NurserName;
            /**
             * All of that nurse's beds in one string; this class does not split it.
             */
            private String Beds;

            public String getNurserName() {
                return NurserName;
            }

            public void setNurserName(String NurserName) {
                this.NurserName = NurserName;
            }

            public String getBeds() {
                return Beds;
            }

            public void setBeds(String Beds) {
                this.Beds = Beds;
            }
        }
    }
}
