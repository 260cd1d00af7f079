/*
 * Base for screens that receive SDK and HTTP callbacks. It routes UIHandler messages to handleMsg,
 * offers toast, log and alert helpers, and turns SDK completions into onSucceed, onFailure or
 * onCmdComplete. onCreate runs loadData, initBar and initView in that order; all three are empty
 * here. The HTTP methods post, get and asyncExecute do nothing and return false or null. The URL
 * handed to success and failure handlers is whatever setUrl stored last.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.common.HttpCallBack;
import com.branoro.ai.aircondition.common.IBaseAction;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.util.Set;

import okhttp3.RequestBody;

public class JBaseActivity extends BaseActivity implements MSmartDataCallback, HttpCallBack, IBaseAction {

    /**
     * Made while the activity is built, so postShowToast can be called from any thread and the
     * toast still runs on this handler's thread.
     */
    public Handler UIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
           handleMsg(msg);
        }
    };

    /**
     * Empty hook; subclasses override it to read the messages sent to UIHandler.
     */
    public void handleMsg(Message msg){}

    @Override
    public void postShowToast(final String text) {
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text);
            }
        });
    }

    @Override
    public void postShowToast(final int id) {
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(id);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run right after super.onCreate. A subclass that calls setContentView after
        // super.onCreate gets them before its layout exists.
        loadData();
        initBar();
        initView();

    }


    @Override
    public void loadData() {

    }

    @Override
    public void initBar() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so the toast does not hold on to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resid) {
        toast(resid);
    }

    @Override
    public void refresh() {

    }


    @Override
    public void printLog(String text) {
        // Logs at info level under the fixed tag "JUNE".
        printLog("JUNE", text);
    }

    @Override
    public void printLog(String tag, String text) {
        Log.i(tag, text);
    }

    public void printLog(MSmartErrorMessage msmartErrorMessage){
    }


    @Override
    public void onError(MSmartErrorMessage msmartErrorMessage) {
        // Hides the loading view and logs the code, sub-code and message; the user sees no toast.
        hideLoad();
        printLog("onError ErrorCode=" + msmartErrorMessage.getErrorCode());
        printLog("onError SubErrorCode=" + msmartErrorMessage.getSubErrorCode());
        printLog("onError ErrorMessage=" + msmartErrorMessage.getErrorMessage());
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) {

        printLog("onSucceed()  url=" + url + "  resultModel=" + resultModel);

    }

    @Override
    public void onError(String url, Exception e) {
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
    }


    /**
     * A Bundle has every key logged. Its "data" value is parsed as a ResultModel and passed, with
     * the URL last given to setUrl, to onSucceed when its errCode is "0", else to onFailure. A
     * byte[] goes to onCmdComplete. Any other type is ignored.
     */
    @Override
    public void onComplete(Object o) {

        printLog("onComplete(Object o)");

        if (o == null) return;

        if (o instanceof Bundle) {
            Bundle bundle = (Bundle) o;
            Set<String> keySet = bundle.keySet();

            for (String s : keySet) {
                // Each value is read with getString, so non-string values are logged as null.
                printLog("Key=" + s + ", content=" + bundle.getString(s));
            }

            if (keySet.contains("data")) {
                String json = bundle.getString("data");
                ResultModel resultModel = JSON.parseObject(json, ResultModel.class);

                // A null model, which fastjson returns for a null or empty string, also goes to
                // onFailure.
                if (resultModel != null && "0".equals(resultModel.getErrCode())) {
                    onSucceed(getUrl(), resultModel);
                } else {
                    onFailure(getUrl(), resultModel);
                }

            }


        } else if (o instanceof byte[]) {
            byte[] srcData = (byte[]) o;
            onCmdComplete(srcData);
        }


    }

    public void onCmdComplete(byte[] srcData) {
        printLog("onCmdComplete(byte[] bytes)");
    }


    AlertDialog mAlertDialog;
    /**
     * The OK button cancels the shared dialog.
     */
    private DialogInterface.OnClickListener mDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (i == DialogInterface.BUTTON_POSITIVE) {
                mAlertDialog.cancel();
            }
        }
    };

    /**
     * One dialog is kept and reused. The first call builds it with the given context; later calls
     * only change the message, so that first context keeps owning it.
     */
    public synchronized void showAlertDialog(Context context, int resid) {
        String msg = getResources().getString(resid);
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setPositiveButton("OK", mDialogListener)
                    .create();
            mAlertDialog.show();
        } else {
            mAlertDialog.setMessage(msg);
            mAlertDialog.show();
        }
    }


    @Override
    public boolean post(String url, RequestBody formBody) {
        return false;
    }

    @Override
    public boolean post(String url, String json) {
        return false;
    }

    @Override
    public boolean get(String url) {
        return false;
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {

        return null;
    }

    /**
     * Set by subclasses before a request; onComplete passes it on to the success or failure
     * handler.
     */
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Renders the resource as HTML. Android N and later take the legacy mode flag; older versions
     * use the one-argument form.
     */
    public void setText(TextView textview, int resid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textview.setText(Html.fromHtml(getString(resid), Html.FROM_HTML_MODE_LEGACY));
        } else {
            textview.setText(Html.fromHtml(getString(resid)));
        }
    }

    public void setText(TextView textview, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textview.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textview.setText(Html.fromHtml(text));
        }
    }


    /**
     * Returns 0 if the package lookup throws.
     */
    public int getVersionCode() {
        int version = 0;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;//获取版本号;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    public Handler getUIHandler() {
        return UIHandler;
    }

    /**
     * A new handler receives the postShowToast runnables; messages reach handleMsg only if the new
     * handler forwards them.
     */
    public void setUIHandler(Handler UIHandler) {
        this.UIHandler = UIHandler;
    }
}
