/*
 * Streams a URL to a file. execute posts onStart and enqueues the request. OkHttp calls back on
 * its own thread, where save copies the body to disk chunk by chunk. Every listener call,
 * including progress and failure, is posted through one main-looper Handler, so they arrive on the
 * main thread in the order they were posted.
 */
package com.brirarel.neican.utils;

import android.os.Handler;
import android.os.Looper;

import com.brirarel.neican.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件到 savePath。开始、进度(0-100)、完成、失败都在主线程回调 DownloadListener
 */
public class DownLoadManager {

    /**
     * One client is shared by every download, so all downloads use the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so posted listener calls run on the main thread even though save
     * runs on OkHttp's thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private final DownloadListener listener;

    public DownLoadManager(String url, String savePath, DownloadListener listener) {
        this.url = url;
        this.file = new File(savePath);
        this.listener = listener;
    }

    public void execute() {
        // onStart is posted before the request is enqueued, so it always reaches the main queue
        // ahead of any progress or result.
        handler.post(listener::onStart);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the non-2xx return
                // and the IOException from save.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail("HTTP " + response.code());
                        return;
                    }
                    // onComplete is posted only after save returns, so the file is fully written
                    // and closed when the listener sees it.
                    save(body);
                    handler.post(() -> listener.onComplete(file));
                } catch (IOException e) {
                    fail(e.toString());
                }
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        // Creates any missing folders, for example the pdf folder under the cache directory,
        // before the file is opened.
        file.getParentFile().mkdirs();
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // With total 200 000 and done 50 000, progress is 50 000 * 100 / 200 000 = 25. An
                // unknown length comes back as -1, so progress stays 0 for every chunk.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // Posts only when the percentage changes, so even a large file gives at most 101
                // progress posts.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    handler.post(() -> listener.onProgress(progress));
                }
            }
        }
        // a reply of unknown length also ends at 100
        if (lastProgress != 100) {
            handler.post(() -> listener.onProgress(100));
        }
    }

    private void fail(String reason) {
        // The failure reports the target file as well, which may hold a partial write if the copy
        // broke off.
        handler.post(() -> listener.onFailure(file, reason));
    }
}
