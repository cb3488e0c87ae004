/*
 * Static helpers shared by the screens. The envelope readers parse reply text; encryptParmas turns
 * a sorted parameter map into JSON and can RSA-encrypt it; the rest builds text spans, QR bitmaps,
 * WebView settings and time values. gsonFormat and getMessage read through field, which turns
 * unparseable text or non-object JSON into null, so they fall back to "" instead of throwing.
 * getCode alone lets parse errors escape. Nothing is cached: each call parses the body again.
 */
package com.brirarel.neican.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.utils.RSA.RSAUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request/response helpers and small view helpers.
 * Replies are the envelope {"code":int,"msg":"...","data":...}; code 1 is success.
 */
public class CommUtils {

    /**
     * The request's "data" parameter: the map as JSON (null values left out), RSA-encrypted with
     * the public key when rsa is set.
     */
    public static String encryptParmas(TreeMap<String, String> map, boolean rsa) throws Exception {
        // A TreeMap iterates in sorted key order, so equal maps always give identical JSON text
        // before encryption.
        String json = new Gson().toJson(map);
        return rsa ? RSAUtil.encryptByPublicKey(json) : json;
    }

    /**
     * The envelope's data as text: a JSON string gives its content, an object or array its JSON.
     * "" when the body has no data or is not an envelope.
     */
    public static String gsonFormat(String body) {
        JsonElement data = field(body, "data");
        if (data == null || data.isJsonNull()) {
            return "";
        }
        // For example, {"data":"abc"} gives abc, {"data":5} gives 5, and {"data":{"a":1}} gives
        // {"a":1}.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    //返回信息
    public static String getMessage(String body) {
        JsonElement msg = field(body, "msg");
        // Both a missing msg and {"msg":null} give "".
        return msg == null || msg.isJsonNull() ? "" : msg.getAsString();
    }

    //返回码；无法解析时抛出异常
    public static int getCode(String body) {
        // This throws on text that is not JSON or not an object. If "code" is missing, get returns
        // null and the call fails with a NullPointerException.
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt();
    }

    //错误返回体中的信息
    public static String jsonMsg(String errorBody) {
        return getMessage(errorBody);
    }

    private static JsonElement field(String body, String name) {
        try {
            JsonElement root = JsonParser.parseString(body);
            // Bodies that parse to an array or a primitive, such as [1], give null just as
            // unparseable text does.
            return root.isJsonObject() ? ((JsonObject) root).get(name) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package name that cannot be found gives 0, and getVersionName likewise gives "".
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Shows all with part1 and part2 highlighted; a tap on either part runs its listener.
     */
    public static void setTextHighLightWithClick(TextView textView, String all, String part1, String part2,
                                                 View.OnClickListener listener1, View.OnClickListener listener2) {
        SpannableString spannable = new SpannableString(all);
        // indexOf finds only the first occurrence of each part. A part that is not in all is
        // skipped by linkSpan.
        linkSpan(textView, spannable, all.indexOf(part1), part1, listener1);
        linkSpan(textView, spannable, all.indexOf(part2), part2, listener2);
        // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent highlight
        // removes the tap background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannable);
    }

    private static void linkSpan(final TextView textView, SpannableString spannable, int start, String part,
                                 final View.OnClickListener listener) {
        // indexOf returns -1 when the part is absent, so no span is set.
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Each draw takes the primary color from the TextView's context and turns off the
                // link underline.
                ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //设置hint字体大小(sp)
    public static void setEditTextHintWithSize(EditText editText, String hint, int size) {
        SpannableString spannable = new SpannableString(hint);
        // The true flag makes size a density-independent pixel value, so it scales with screen
        // density.
        spannable.setSpan(new AbsoluteSizeSpan(size, true), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spannable));
    }

    public static void tbsViewSet(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport together with overview mode fits the page to the screen width. Built-in
        // zoom with hidden display controls leaves pinch zoom without on-screen buttons.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    /**
     * "mm:ss" or "HH:mm:ss" to milliseconds.
     */
    public static long timeToLong(String playTime) {
        long seconds = 0;
        // Each part multiplies the running total by 60 before it is added. For example, "01:02:03"
        // gives (1*60+2)*60+3 = 3723 s, or 3,723,000 ms, and "02:30" gives 150,000 ms. A part that
        // is not a number throws NumberFormatException.
        for (String part : playTime.trim().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds * 1000;
    }

    //生成二维码
    public static Bitmap generateBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are filled row by row at index y*width+x, black where the matrix bit is set
            // and white elsewhere.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            // A failed encode gives null, so callers must handle a missing bitmap.
            return null;
        }
    }

    /**
     * Milliseconds of date read with pattern; 0 when it cannot be read.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            // A new SimpleDateFormat is built on every call, with Locale.CHINA for the pattern's
            // text fields.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    //当前时间 yyyy-MM-dd HH:mm:ss
    public static String getNetTimeHH() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    //搜索关键字高亮
    public static CharSequence matcherSearchText(Context context, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            // Pattern.quote makes the keyword match literally and case-insensitively. For example,
            // keyword "a.b" in "A.B axb" colors only "A.B". Every match gets its own red span, and
            // an empty keyword leaves the text plain.
            Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
            while (matcher.find()) {
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
