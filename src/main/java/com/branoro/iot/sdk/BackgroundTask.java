/*
 * Callback base for a background job: optional no-op hooks for start, status and progress, plus a
 * required result handler.
 */
package com.branoro.iot.sdk;

import android.os.Bundle;

/**
 * @function: 后台任务类， 提供后台任务，进度条更新，结果回调
 */

public abstract class BackgroundTask<Progress, Result> {
    public void onPreExecute() {
    }

    public void onStatus(int statusCode, String statusMessage, Bundle payload) {
    }

    public void onProgress(Progress progress) {
    }

    public abstract void onResult(Result result);
}
