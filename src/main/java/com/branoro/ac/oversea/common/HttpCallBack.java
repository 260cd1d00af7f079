package com.branoro.ac.oversea.common;

import com.branoro.ac.oversea.beans.ResultModel;

import okhttp3.RequestBody;

/**
 * The outcome of a call to the app's own cloud paths, and the ways to send one.
 */
public interface HttpCallBack {
    void onSucceed(String url, ResultModel resultModel);

    void onFailure(String url, ResultModel resultModel);

    void onError(String url, Exception e);

    boolean post(String url, RequestBody formBody);

    boolean post(String url, String json);

    boolean get(String url);

    Object asyncExecute(String url, ResultModel resultModel);
}
