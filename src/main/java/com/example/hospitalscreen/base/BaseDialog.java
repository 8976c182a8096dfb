/*
 * Base dialog that only passes the context to Dialog, for subclasses.
 */
package com.example.hospitalscreen.base;

import android.app.Dialog;
import android.content.Context;

/**
 * dialog基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
