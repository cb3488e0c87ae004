/*
 * Downloads a PDF from a URL into the pdf folder under the app cache, using DownLoadManager. Only
 * success reaches the caller's listener.
 */
package com.brirarel.neican.utils;

import android.net.Uri;

import com.brirarel.neican.app.App;
import com.brirarel.neican.listener.DownloadListener;

import java.io.File;

/**
 * 课件 PDF 下载到缓存目录，成功后在主线程回调 loadSucess
 */
public class PDFDownloadUtil {

    public static void downLoadFromNet(String url, onPdfDownLoadListener listener) {
        // The file name is the URL's last path segment: ".../files/a.pdf?v=2" saves as "a.pdf".
        // Two URLs that end the same way overwrite each other.
        File outFile = new File(App.getAppContext().getCacheDir(), "pdf/" + Uri.parse(url).getLastPathSegment());
        new DownLoadManager(url, outFile.getAbsolutePath(), new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int process) {
            }

            @Override
            public void onComplete(File file) {
                // This runs on the main thread, because DownLoadManager posts it there.
                listener.loadSucess(file);
            }

            @Override
            public void onFailure(File file, String errorInfo) {
                // A failure is only logged, so the caller's listener is never called and the
                // caller gets no notice.
                LogUtil.e("PDFDownloadUtil", errorInfo);
            }
        }).execute();
    }

    public interface onPdfDownLoadListener {

        void loadSucess(File outFile);
    }
}
