/*
 * Holds the ward patient list two levels down: getPatients() returns the PatientsBean wrapper and
 * its getPatient() returns the list, and either may be null. Every member of a patient is a
 * String, age and admission time included, so parsing or formatting is left to whoever reads the
 * bean.
 */
package com.example.hospitalscreen.entrys.network;

import java.util.List;

/**
 * Response for transaction 1007: the ward's patients. Status holds comma-separated parts.
 */
public class TransCode1007 {

    private int ResultCode;
    private String ErrorMsg;
    private PatientsBean Patients;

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

    public PatientsBean getPatients() {
        return Patients;
    }

    public void setPatients(PatientsBean Patients) {
        this.Patients = Patients;
    }

    public static class PatientsBean {
        /**
         * The list itself; it can be null or empty, and its order is kept as given.
         */
        private List<PatientBean> Patient;

        public List<PatientBean> getPatient() {
            return Patient;
        }

        public void setPatient(List<PatientBean> Patient) {
            this.Patient = Patient;
        }

        public static class PatientBean {

            private String BedNo;
            private String Name;
            /**
             * Text rather than a number, so no numeric range is enforced here.
             */
            private String Age;
            /**
             * Kept as an unparsed string; no date format is applied by this class.
             */
            private String InTime;
            /**
             * One string holding several parts; splitting it is left to the caller.
             */
            private String Status;

            public String getBedNo() {
                return BedNo;
            }

            public void setBedNo(String BedNo) {
                this.BedNo = BedNo;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getAge() {
                return Age;
            }

            public void setAge(String Age) {
                this.Age = Age;
            }

            public String getInTime() {
                return InTime;
            }

            public void setInTime(String InTime) {
                this.InTime = InTime;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }
        }
    }
}
