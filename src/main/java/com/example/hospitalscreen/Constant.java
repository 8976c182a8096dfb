/*
 * Holds shared constants: a server root that a system property can replace, a data endpoint built
 * from it, several string keys and two timing values.
 */
package com.example.hospitalscreen;

public class Constant {


    /**
     * The data centre's address; the system property hospitalscreen.rootUrl points it elsewhere.
     */
    public static final String ROOT_URL = System.getProperty("hospitalscreen.rootUrl", "http://hospital-screen.example:10089");

    public static final String SOCKET_URL="url";

    public static final String GET_NOTE_KEY = "get_note_key";

    public static final String GET_CALL_DATA = "get_call_system_data";

    public static final String GET_CUR_CALL_DATA = "get_cur_call_data";

    /**
     * Built once when the class loads, so the system property must be set before Constant is first
     * used.
     */
    public static final String GET_DATA_URL = String.format("%s/DataCentent.asmx/GetData", ROOT_URL);

    public static final long NETWORK_TIP_DELAY_TIME = 60 * 1000;

    public static final long DEFAULT_LOOPER_GET_TIME = 5 * 1000;
}
