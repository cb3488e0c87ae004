/*
 * Each constant carries a fixed Chinese panel label.
 */
package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng U-Share's platform enum (com.umeng.socialize.bean.SHARE_MEDIA), only the
 * platforms this app lists, each with the name shown on the share panel.
 */
public enum SHARE_MEDIA {
    QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
