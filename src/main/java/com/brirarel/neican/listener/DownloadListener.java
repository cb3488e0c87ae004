/*
 * Download events: start, integer progress, the finished File, or failure with its File and
 * message.
 */
package com.brirarel.neican.listener;

import java.io.File;

public interface DownloadListener {


    void onStart();

    void onProgress(int progress);

    void onComplete(File file);

    void onFailure(File file, String errorInfo);
}
