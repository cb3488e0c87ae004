/*
 * Wraps the platform CountDownTimer so a screen can get its tick and finish events through a
 * listener instead of subclassing. Set the listener before start(); both callbacks check for null,
 * so ticks from an unset listener are dropped.
 */
package com.brirarel.neican.utils;

import android.os.CountDownTimer;

/**
 * 倒计时（获取验证码按钮），通过 CountDownListener 回调
 */
public class CountDownTime extends CountDownTimer {

    private CountDownListener countDownListener;

    public CountDownTime(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With no listener set, the tick is silently skipped.
        if (countDownListener != null) {
            countDownListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (countDownListener != null) {
            countDownListener.onFinish();
        }
    }

    public interface CountDownListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
