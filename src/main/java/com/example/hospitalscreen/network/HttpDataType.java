/*
 * Lists the kinds of request the screen sends and maps each one to the code string that goes into
 * a request's TransCode field. The HTTP types get the codes 1000 to 1013 and the socket types get
 * M101 to M103. NetworkRequest uses the code twice: once to build the request JSON and once to
 * pick the response class named TransCode plus that code. It also compares a type's code with
 * NONE's to spot a type that has no mapping.
 */
package com.example.hospitalscreen.network;

public enum HttpDataType {
    /*   base*/
    NONE,
    /*   1  time*/
    TIME,
    /*   2  config*/
    CONFIG,
    /*   3  count*/
    COUNT,
    /*   4  nurse*/
    NURSE,
    /*   5  board*/
    BOARD,
    /*   6  scroll info*/
    SCROLL_INFO,
    /*   7  patient*/
    PATIENT,
    /*   8  nurse in charge*/
    NURSE_IN_CHARGE,
    /*   9  doctor scheduling*/
    DOCTOR_SCHEDULING,
    /* 10  surgery*/
    SURGERY,
    /* 11  surgery details*/
    SURGERY_DETAILS,
    /* 12  Check information*/
    CHECK_INFO,
    /* 13  Check details*/
    CHECK_DETAILS,
    SOCKET_REGISTER,
    SOCKET_CALL,
    SOCKET_RECEIVE;

    /**
     * find the code from type
     *
     * @param type type
     * @return the request code of the type
     */
    public static String getCodeFromType(HttpDataType type) {
        // A null type throws NullPointerException at the switch, as switching on a null enum
        // always does in Java.
        String codeString;
        switch (type) {
            case NONE:
                codeString = "1000";
                break;
            // These codes also name the response class, so TIME's "1001" makes NetworkRequest load
            // TransCode1001.
            case TIME:
                codeString = "1001";
                break;
            case CONFIG:
                codeString = "1002";
                break;
            case COUNT:
                codeString = "1003";
                break;
            case NURSE:
                codeString = "1004";
                break;
            case BOARD:
                codeString = "1005";
                break;
            case SCROLL_INFO:
                codeString = "1006";
                break;
            case PATIENT:
                codeString = "1007";
                break;
            case NURSE_IN_CHARGE:
                codeString = "1008";
                break;
            case DOCTOR_SCHEDULING:
                codeString = "1009";
                break;
            case SURGERY:
                codeString = "1010";
                break;
            case SURGERY_DETAILS:
                codeString = "1011";
                break;
            case CHECK_INFO:
                codeString = "1012";
                break;
            case CHECK_DETAILS:
                codeString = "1013";
                break;
            case SOCKET_REGISTER:
                codeString = "M101";
                break;
            case SOCKET_CALL:
                codeString = "M102";
                break;
            case SOCKET_RECEIVE:
                codeString = "M103";
                break;
            // Any unmatched constant falls back to NONE's code "1000", and NetworkRequest logs a
            // warning when it sees that code for a type other than NONE.
            default:
                codeString = getCodeFromType(NONE);
        }

        return codeString;
    }
}
