/*
 * Shows the user agreement prompt. The service agreement and privacy policy names inside the text
 * each open their own screen when tapped, and the two buttons call the listener. The dialog cannot
 * be closed with the back key or by touching outside, so only the listener and dismiss can end it.
 */
package com.brirarel.neican.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Window;

import com.brirarel.neican.R;
import com.brirarel.neican.databinding.DialogUserXieyiBinding;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.ui.activity.UserXieyiActivity;
import com.brirarel.neican.ui.activity.UserYinSiActivity;
import com.brirarel.neican.utils.CommUtils;

/**
 * 首次使用时的用户协议提示框：服务协议和隐私政策可点开查看，同意或取消由监听处理。
 */
public class UserXieYiDialog {

    private Dialog dialog;

    public void show(Activity activity, DialogListener listener) {
        DialogUserXieyiBinding binding = DialogUserXieyiBinding.inflate(LayoutInflater.from(activity));
        String fuwu = activity.getString(R.string.fuwu_xieyi);
        String yinsi = activity.getString(R.string.yinsi_zhengce);
        // Both names come from string resources and are placed inside the sentence, so CommUtils
        // can find and mark them in the text.
        String text = "欢迎使用内参！请您仔细阅读" + fuwu + "和" + yinsi + "，同意后即可开始使用。";
        // The first handler opens the service agreement screen and the second opens the privacy
        // policy screen, matching the order of fuwu and yinsi.
        CommUtils.setTextHighLightWithClick(binding.xieyiText, text, fuwu, yinsi,
                v -> activity.startActivity(new Intent(activity, UserXieyiActivity.class)),
                v -> activity.startActivity(new Intent(activity, UserYinSiActivity.class)));
        // These handlers do not close the dialog; the listener has to call dismiss.
        binding.cancelButton.setOnClickListener(v -> listener.onCancel());
        binding.goButton.setOnClickListener(v -> listener.onConfirm());

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so the back key and outside touches leave it open until the user picks a
        // button.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
