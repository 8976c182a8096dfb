/*
 * Detail response for one surgery request, which SurgeryFragment hands to the open
 * SurgeryDetailsDialog when ResultCode is 0. Apart from ResultCode, every member is a String:
 * times, ages and numbers included, so nothing is parsed or checked here. Members the response
 * leaves out stay null, and the dialog receives the bean as it is.
 */
package com.example.hospitalscreen.entrys.network;

/**
 * Flat response for transaction 1011: the details of one surgery request, all text.
 */
public class TransCode1011 {

    /**
     * The only primitive; 0 both when the value is 0 and when it is absent, and SurgeryFragment
     * treats 0 as success.
     */
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Time of the request as text; no date format is applied here.
     */
    private String ApplyTime;
    private String SurgeryDeptName;
    /**
     * Text, not a number, so leading zeros or letters are kept as given.
     */
    private String MedNumber;
    /**
     * Should match the ApplyCode the row click sent, though the bean itself does not compare them.
     */
    private String ApplyCode;
    private String PatName;
    private String PatSex;
    /**
     * Age as text, so a value may carry a unit or be empty without any parse error here.
     */
    private String PatAge;
    private String PatDptName;
    /**
     * Bed number of the request, kept apart from any bed in the surgery list row.
     */
    private String ApplyBedNo;
    private String PatPayType;
    private String DiagName;
    private String InfectionName;
    private String ApplyDeptName;
    private String ApplyDocName;
    /**
     * Planned time, again as unparsed text.
     */
    private String ApplySurgeryTime;
    private String HocusTypeName;
    private String SurgeryName;
    private String SurgeryDocName;
    /**
     * One of three helper members; each stands alone and may be null independently.
     */
    private String SurgeryHelpName;
    private String SurgeryHelp2Name;
    private String SurgeryHelp3Name;
    private String HocusDocName;
    private String IncisionLevelName;
    private String Memo;
    /**
     * Several sub-surgeries arrive in one String rather than a list; splitting is left to the
     * dialog.
     */
    private String SubSurgerys;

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

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
    }

    public String getSurgeryDeptName() {
        return SurgeryDeptName;
    }

    public void setSurgeryDeptName(String SurgeryDeptName) {
        this.SurgeryDeptName = SurgeryDeptName;
    }

    public String getMedNumber() {
        return MedNumber;
    }

    public void setMedNumber(String MedNumber) {
        this.MedNumber = MedNumber;
    }

    public String getApplyCode() {
        return ApplyCode;
    }

    public void setApplyCode(String ApplyCode) {
        this.ApplyCode = ApplyCode;
    }

    public String getPatName() {
        return PatName;
    }

    public void setPatName(String PatName) {
        this.PatName = PatName;
    }

    public String getPatSex() {
        return PatSex;
    }

    public void setPatSex(String PatSex) {
        this.PatSex = PatSex;
    }

    public String getPatAge() {
        return PatAge;
    }

    public void setPatAge(String PatAge) {
        this.PatAge = PatAge;
    }

    public String getPatDptName() {
        return PatDptName;
    }

    public void setPatDptName(String PatDptName) {
        this.PatDptName = PatDptName;
    }

    public String getApplyBedNo() {
        return ApplyBedNo;
    }

    public void setApplyBedNo(String ApplyBedNo) {
        this.ApplyBedNo = ApplyBedNo;
    }

    public String getPatPayType() {
        return PatPayType;
    }

    public void setPatPayType(String PatPayType) {
        this.PatPayType = PatPayType;
    }

    public String getDiagName() {
        return DiagName;
    }

    public void setDiagName(String DiagName) {
        this.DiagName = DiagName;
    }

    public String getInfectionName() {
        return InfectionName;
    }

    public void setInfectionName(String InfectionName) {
        this.InfectionName = InfectionName;
    }

    public String getApplyDeptName() {
        return ApplyDeptName;
    }

    public void setApplyDeptName(String ApplyDeptName) {
        this.ApplyDeptName = ApplyDeptName;
    }

    public String getApplyDocName() {
        return ApplyDocName;
    }

    public void setApplyDocName(String ApplyDocName) {
        this.ApplyDocName = ApplyDocName;
    }

    public String getApplySurgeryTime() {
        return ApplySurgeryTime;
    }

    public void setApplySurgeryTime(String ApplySurgeryTime) {
        this.ApplySurgeryTime = ApplySurgeryTime;
    }

    public String getHocusTypeName() {
        return HocusTypeName;
    }

    public void setHocusTypeName(String HocusTypeName) {
        this.HocusTypeName = HocusTypeName;
    }

    public String getSurgeryName() {
        return SurgeryName;
    }

    public void setSurgeryName(String SurgeryName) {
        this.SurgeryName = SurgeryName;
    }

    public String getSurgeryDocName() {
        return SurgeryDocName;
    }

    public void setSurgeryDocName(String SurgeryDocName) {
        this.SurgeryDocName = SurgeryDocName;
    }

    public String getSurgeryHelpName() {
        return SurgeryHelpName;
    }

    public void setSurgeryHelpName(String SurgeryHelpName) {
        this.SurgeryHelpName = SurgeryHelpName;
    }

    public String getSurgeryHelp2Name() {
        return SurgeryHelp2Name;
    }

    public void setSurgeryHelp2Name(String SurgeryHelp2Name) {
        this.SurgeryHelp2Name = SurgeryHelp2Name;
    }

    public String getSurgeryHelp3Name() {
        return SurgeryHelp3Name;
    }

    public void setSurgeryHelp3Name(String SurgeryHelp3Name) {
        this.SurgeryHelp3Name = SurgeryHelp3Name;
    }

    public String getHocusDocName() {
        return HocusDocName;
    }

    public void setHocusDocName(String HocusDocName) {
        this.HocusDocName = HocusDocName;
    }

    public String getIncisionLevelName() {
        return IncisionLevelName;
    }

    public void setIncisionLevelName(String IncisionLevelName) {
        this.IncisionLevelName = IncisionLevelName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getSubSurgerys() {
        return SubSurgerys;
    }

    public void setSubSurgerys(String SubSurgerys) {
        this.SubSurgerys = SubSurgerys;
    }
}
