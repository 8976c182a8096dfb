// Stand-in for the logutils library's Logger: only the members this project calls, handed on to android.util.Log.
package com.zhou.logutils;

/**
 * Logs under the tag it was made with.
 */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void v(String msg) {
        LogUtil.v(tag, msg);
    }

    // Takes any object (callers pass strings and string arrays); non-strings go through objToString.
    public void d(Object msg) {
        LogUtil.d(tag, msg instanceof String ? (String) msg : LogUtil.objToString(msg));
    }

    public void i(String msg) {
        LogUtil.i(tag, msg);
    }

    public void w(String msg) {
        LogUtil.w(tag, msg);
    }

    public void e(String msg) {
        LogUtil.e(tag, msg);
    }
}
