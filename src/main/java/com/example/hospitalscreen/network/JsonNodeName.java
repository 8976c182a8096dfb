package com.example.hospitalscreen.network;

/**
 * Key names of the JSON envelope, e.g. {"Request":{"TransCode":"1001","ClientMac":...}}; names are
 * case-sensitive.
 */
public class JsonNodeName {
    /**
     * request node
     */
    public final static String REQUEST = "Request";
    /**
     * response node
     */
    public final static String RESPONSE = "Response";
    /**
     * request code
     */
    public final static String TRANS_CODE = "TransCode";
    /**
     * error result code
     */
    public final static String RESULT_CODE = "ResultCode";
    /**
     * error message
     */
    public final static String ERROR_MSG = "ErrorMsg";
    /**
     * client mac
     */
    public final static String CLIENT_MAC = "ClientMac";
    /**
     * department id
     */
    public final static String DEPT_ID = "DeptId";
    /**
     * apply code
     */
    public final static String APPLY_CODE = "ApplyCode";

    /**
     * in json node name
     */
    public final static String IN_JSON = "inJson";

}
