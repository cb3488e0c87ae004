/*
 * Shows a prompt from a data-bound layout with an optional title, a message, an optional cancel
 * button and a confirm button. Each show builds a new Dialog and dismisses the previous one. The
 * button and close icon taps only call the listener; the dialog stays open until the caller calls
 * dismiss.
 */
package com.brirarel.neican.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.brirarel.neican.databinding.CustomDialogBinding;
import com.brirarel.neican.listener.DialogListener;

/**
 * 通用提示框：标题为空时不显示标题栏，取消文字为空时只有一个按钮。
 * 由 Dagger 以 new CustomDialog() 注入，每次 show 都新建对话框。
 */
public class CustomDialog {

    /**
     * The last dialog shown, kept so dismiss and the next show can close it.
     */
    private Dialog dialog;

    public CustomDialog() {
    }

    public void show(Activity activity, String title, String content, String cancelText, String sureText, DialogListener listener) {
        // Closes the previous dialog, so repeated show calls do not stack dialogs.
        dismiss();
        CustomDialogBinding binding = CustomDialogBinding.inflate(LayoutInflater.from(activity));
        if (TextUtils.isEmpty(title)) {
            binding.titleFrame.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(title);
        }
        binding.contentText.setText(content);
        if (TextUtils.isEmpty(cancelText)) {
            // The divider is hidden together with the cancel button, so the single confirm button
            // has no line beside it.
            binding.cancelButton.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.cancelButton.setText(cancelText);
        }
        binding.sureButton.setText(sureText);
        // None of these handlers dismiss the dialog; the listener must call dismiss if it should
        // close.
        binding.cancelButton.setOnClickListener(v -> listener.onCancel());
        binding.closeImage.setOnClickListener(v -> listener.onCancel());
        binding.sureButton.setOnClickListener(v -> listener.onConfirm());

        dialog = new Dialog(activity);
        // This must come before setContentView, because Android does not allow window features to
        // be requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
