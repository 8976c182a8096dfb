/*
 * An AlertDialog subtype that only passes its context to AlertDialog.
 */
package com.example.hospitalscreen.view;

import android.app.AlertDialog;
import android.content.Context;

public class NetworkNotConnectDialog extends AlertDialog {

    public NetworkNotConnectDialog(Context context) {
        super(context);
    }

}
