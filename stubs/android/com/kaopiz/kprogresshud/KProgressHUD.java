package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for KProgressHUD 1.x (com.kaopiz.kprogresshud.KProgressHUD), only the members this
 * app calls: a dialog with a label and a horizontal progress bar from 0 to the max progress.
 * setProgress and dismiss may be called off the main thread (ProgressBar and Dialog allow it).
 */
public class KProgressHUD {

    public enum Style {
        BAR_DETERMINATE
    }

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView labelView;

    public KProgressHUD(Context context) {
        dialog = new Dialog(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        labelView = new TextView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(labelView);
        layout.addView(progressBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
    }

    /** Only the bar style is used, and it is the only one drawn. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        labelView.setText(label);
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        dialog.setCancelable(isCancellable);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        progressBar.setMax(maxProgress);
        return this;
    }

    /** Like the library's HUD by default, it closes itself once the progress reaches the max progress. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        if (progress >= progressBar.getMax()) {
            dismiss();
        }
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
