/*
 * Keeps a Java-side copy of the editor's HTML in contents, and both directions go through it:
 * setHtml stores the copy and pushes it to the page, the page's onTextChange callback overwrites
 * it, and getHtml returns it without asking the page. Every toolbar method builds a script string
 * and runs it through exec with evaluateJavascript. String arguments pass through
 * JSONObject.quote, so quotes and backslashes in them stay inside the JS literal.
 */
package com.brirarel.neican.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * 富文本编辑器：WebView 加载 assets/editor.html（一个 contenteditable 页面），
 * 工具栏按钮调用页面里的 RE.* 函数，内容变化由页面通过 JS 接口 "RichEditor" 回传。
 */
public class RichEditor extends WebView {

    private static final String EDITOR_URL = "file:///android_asset/editor.html";
    /**
     * volatile because onTextChange writes it on the JavaBridge thread while getHtml reads it on
     * the UI thread; it starts empty, so the first page load shows an empty editor.
     */
    private volatile String contents = "";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Exposes this view to the page as window.RichEditor; of its methods, only the
        // @JavascriptInterface one, onTextChange, can be called from the page.
        addJavascriptInterface(this, "RichEditor");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Pushes the stored HTML again once the page exists, so setHtml calls made before
                // loading finished are not lost.
                exec("RE.setHtml(" + JSONObject.quote(contents) + ")");
            }
        });
        loadUrl(EDITOR_URL);
    }

    /**
     * 页面内容变化时由 JS 调用（JavaBridge 线程），记下当前内容供 getHtml 使用
     */
    @JavascriptInterface
    public void onTextChange(String html) {
        contents = html;
    }

    public void setHtml(String html) {
        // null is stored as empty text; quote turns a value such as a"b into the JS literal
        // "a\"b".
        contents = html == null ? "" : html;
        exec("RE.setHtml(" + JSONObject.quote(contents) + ")");
    }

    public String getHtml() {
        return contents;
    }

    public void undo() {
        exec("RE.exec('undo')");
    }

    public void redo() {
        exec("RE.exec('redo')");
    }

    public void setBold() {
        exec("RE.exec('bold')");
    }

    public void setItalic() {
        exec("RE.exec('italic')");
    }

    public void setSubscript() {
        exec("RE.exec('subscript')");
    }

    public void setSuperscript() {
        exec("RE.exec('superscript')");
    }

    public void setStrikeThrough() {
        exec("RE.exec('strikeThrough')");
    }

    public void setUnderline() {
        exec("RE.exec('underline')");
    }

    /**
     * @param heading 1-6
     */
    public void setHeading(int heading) {
        // heading goes into the tag unchecked; 2 gives RE.exec('formatBlock', '<h2>').
        exec("RE.exec('formatBlock', '<h" + heading + ">')");
    }

    public void setTextColor(int color) {
        // Example: Color.RED reaches the page as '#FF0000'.
        exec("RE.exec('foreColor', '" + toHex(color) + "')");
    }

    public void setTextBackgroundColor(int color) {
        exec("RE.exec('hiliteColor', '" + toHex(color) + "')");
    }

    public void setIndent() {
        exec("RE.exec('indent')");
    }

    public void setOutdent() {
        exec("RE.exec('outdent')");
    }

    public void setAlignLeft() {
        exec("RE.exec('justifyLeft')");
    }

    public void setAlignCenter() {
        exec("RE.exec('justifyCenter')");
    }

    public void setAlignRight() {
        exec("RE.exec('justifyRight')");
    }

    public void setBullets() {
        exec("RE.exec('insertUnorderedList')");
    }

    public void setNumbers() {
        exec("RE.exec('insertOrderedList')");
    }

    public void setBlockquote() {
        exec("RE.exec('formatBlock', '<blockquote>')");
    }

    public void insertImage(String url, String alt) {
        // Both arguments are quoted, so a URL containing a quote can't end the JS string early.
        exec("RE.insertImage(" + JSONObject.quote(url) + ", " + JSONObject.quote(alt) + ")");
    }

    public void insertLink(String href, String title) {
        exec("RE.insertLink(" + JSONObject.quote(href) + ", " + JSONObject.quote(title) + ")");
    }

    public void insertTodo() {
        exec("RE.insertTodo()");
    }

    /** A colour whose alpha is 0 goes to the page as transparent; other colours as #RRGGBB. */
    private static String toHex(int color) {
        return Color.alpha(color) == 0 ? "transparent" : String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * 页面加载完成前的调用不起作用；内容在 onPageFinished 时再写入页面
     */
    private void exec(String script) {
        evaluateJavascript(script, null);
    }
}
