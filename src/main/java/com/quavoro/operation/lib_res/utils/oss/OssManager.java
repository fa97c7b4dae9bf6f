/*
 * Uploads local files to an OSS bucket, one after another, on a single new thread and reports
 * through OnUploadListener. The order is onStart, then for each file its progress and either
 * onSuccess with the stored URL or onFailure, and last onEnd. The start, result and end callbacks
 * run on that thread, not on the main thread, so a listener that touches views must switch threads
 * itself.
 */
package com.quavoro.operation.lib_res.utils.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.util.List;

/**
 * Uploads files straight to Aliyun OSS with temporary (STS) credentials.
 */
public class OssManager {
    private static final OssManager INSTANCE = new OssManager();

    private OssManager() {
    }

    public static OssManager getInstance() {
        return INSTANCE;
    }

    /**
     * Uploads the files from position on, one after another on a background thread, into dir of
     * the bucket; the listener hears of each file and, after the last, onEnd.
     */
    public void syncUploadMoreSync2(Context context, int position, List<String> paths, String accessKeyId,
                                    String accessKeySecret, String securityToken, String host, String dir,
                                    String bucketName, OnUploadListener listener) {
        // A new client is built on each call from the temporary key, secret and token. It takes
        // the application context, so it never holds an activity.
        OSSClient client = new OSSClient(context.getApplicationContext(), host,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
        new Thread(() -> {
            listener.onStart();
            // Starting at position lets a caller resume after files already sent. A position at or
            // past the list's end gives only onStart and onEnd.
            for (int i = position; i < paths.size(); i++) {
                final int index = i;
                // Keys take the form dir/millis_name. For example, /sdcard/a.png into dir att
                // gives att/<millis>_a.png, so the same name sent later gets a new key. The
                // success URL is host/key.
                String objectKey = dir + "/" + System.currentTimeMillis() + "_" + new File(paths.get(i)).getName();
                PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, paths.get(i));
                request.setProgressCallback((putRequest, currentSize, totalSize) ->
                        listener.onProgress(index, currentSize, totalSize));
                try {
                    client.putObject(request);
                    listener.onSuccess(index, paths.get(i), host + "/" + objectKey);
                } catch (Exception e) {
                    // The failure is reported, and the loop goes on with the next file. onEnd
                    // still follows.
                    listener.onFailure(index);
                }
            }
            listener.onEnd();
        }).start();
    }

    public interface OnUploadListener {
        void onStart();

        void onSuccess(int position, String uploadPath, String imageUrl);

        void onProgress(int position, long uploadedSize, long totalSize);

        void onFailure(int position);

        void onEnd();
    }
}
