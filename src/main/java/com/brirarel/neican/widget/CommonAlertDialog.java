/*
 * Keeps a single progress dialog in a static field, so any instance can close the dialog that
 * another instance opened.
 */
package com.brirarel.neican.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 等待框。所有实例共用同一个等待框，所以在一处 showWaitDialog 后可在别处
 * CommonAlertDialog.newInstance().closeWaitingDialog() 关闭。
 */
public class CommonAlertDialog {

    /**
     * Static, so it is shared by every instance. It keeps the Activity it was made with until it
     * is closed.
     */
    private static ProgressDialog waitDialog;

    public static CommonAlertDialog newInstance() {
        return new CommonAlertDialog();
    }

    public void showWaitDialog(String msg, Activity activity) {
        // Closes any dialog already open first, so at most one wait dialog is on screen.
        closeWaitingDialog();
        waitDialog = new ProgressDialog(activity);
        waitDialog.setMessage(msg);
        waitDialog.show();
    }

    public void closeWaitingDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            // Cleared after dismiss, so a second close does nothing.
            waitDialog = null;
        }
    }
}
