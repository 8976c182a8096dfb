/*
 * Holds the doctor schedule list two levels down: getSchedules() returns the wrapper and its
 * getSchedule() returns the list, and either may be null. Each entry pairs one category with a
 * single string of doctor names.
 */
package com.example.hospitalscreen.entrys.network;

import java.util.List;

/**
 * Response for transaction 1009: doctor schedules, each a category and comma-separated names.
 */
public class TransCode1009 {

    private int ResultCode;
    private String ErrorMsg;
    private SchedulesBean Schedules;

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

    public SchedulesBean getSchedules() {
        return Schedules;
    }

    public void setSchedules(SchedulesBean Schedules) {
        this.Schedules = Schedules;
    }

    public static class SchedulesBean {
        private List<ScheduleBean> Schedule;

        public List<ScheduleBean> getSchedule() {
            return Schedule;
        }

        public void setSchedule(List<ScheduleBean> Schedule) {
            this.Schedule = Schedule;
        }

        public static class ScheduleBean {

            /**
             * Label of one schedule row; text, null when unset.
             */
            private String Category;
            /**
             * Several names in one string; the bean leaves splitting to the caller.
             */
            private String DocNames;

            public String getCategory() {
                return Category;
            }

            public void setCategory(String Category) {
                this.Category = Category;
            }

            public String getDocNames() {
                return DocNames;
            }

            public void setDocNames(String DocNames) {
                this.DocNames = DocNames;
            }
        }
    }
}
