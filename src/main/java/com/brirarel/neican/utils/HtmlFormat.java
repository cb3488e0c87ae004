/*
 * Wraps a server HTML fragment in a full page whose viewport matches the device width and whose
 * images are scaled down to fit.
 */
package com.brirarel.neican.utils;

/**
 * 把服务器返回的 html 片段包成适配手机屏幕的完整页面（图片不超出屏幕宽度）
 */
public class HtmlFormat {

    public static String getNewContent(String html) {
        // The fragment is placed into the body as it is, with no escaping.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
