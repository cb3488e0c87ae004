/*
 * Shows an update prompt in a platform AlertDialog with an image as the title, a message, and
 * cancel and confirm buttons that call the listener.
 */
package com.brirarel.neican.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import com.brirarel.neican.listener.DialogListener;

/**
 * 版本更新提示：顶部图片，提示文字，取消和更新两个按钮。
 */
public class UpdataVersionDialog {

    /**
     * The last dialog shown, kept so dismiss can close it.
     */
    private AlertDialog dialog;

    public void show(Activity activity, int imageRes, String content, String cancelText, String okText, DialogListener listener) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(imageRes);
        // Keeps the image's aspect ratio when it is scaled to the dialog width.
        imageView.setAdjustViewBounds(true);
        // AlertDialog closes itself after either button is tapped, and then the matching listener
        // method runs.
        dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(imageView)
                .setMessage(content)
                .setNegativeButton(cancelText, (d, which) -> listener.onCancel())
                .setPositiveButton(okText, (d, which) -> listener.onConfirm())
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
