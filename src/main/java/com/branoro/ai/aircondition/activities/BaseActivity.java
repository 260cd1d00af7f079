/*
 * Base for the app's screens. It locks the screen to portrait, adds itself to App.activityList,
 * takes the shared App.api and builds a non-cancelable loading dialog. It reports resume and pause
 * to Umeng, and offers helpers for the shared top bar layout, toasts, a reused OK dialog and
 * navigation. The top bar helpers look views up by id, so they only work after a layout with those
 * ids has been set. Clicks on both the left and right bar parts reach onClick, which here handles
 * only the left one.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mideaoem.api.XPGApplianceApi;
import com.branoro.aircondition.R;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    private Dialog mMyLoadingDialog;// 自定义加载框
    private TextView mDialogTipTextView;// 对话框提示文字
    AlertDialog mDialog;
    public final int SHOW_TYPE_ICON = 0;
    public final int SHOW_TYPE_TEXT = 1;

    public XPGApplianceApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.activityList.add(this);
        // Portrait is enforced here and again in onResume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        api = App.api;
        // Creating the dialog also sets mDialogTipTextView, which showLoad and showLoadMsg later
        // write to.
        mMyLoadingDialog=createLoadingDialog(BaseActivity.this, getResources().getString(R.string.Loading));

    }

    @Override
    protected void onResume() {
        super.onResume();
		if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
        MobclickAgent.onResume(BaseActivity.this);
        // Rebuilds the dialog if it is null, so the show methods have one to use after resume.
        if (mMyLoadingDialog == null) {

            mMyLoadingDialog = createLoadingDialog(BaseActivity.this, getResources().getString(R.string.Loading));
        }
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(BaseActivity.this);
    }

    protected void initTopLeft(boolean btnVisible) {
        initTopLeft(btnVisible, R.drawable.icon_back);
    }

    protected void initTopLeft(boolean btnVisible, int backId) {

        // Hiding with INVISIBLE keeps the left slot's space, while the right part uses GONE.
        if (btnVisible) {
            findViewById(R.id.layout_top_left).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_top_left).setOnClickListener(this);
            ((ImageView) findViewById(R.id.layout_top_left_icon)).setImageResource(backId);
        }
        else {
            findViewById(R.id.layout_top_left).setVisibility(View.INVISIBLE);
        }
    }

    protected void initTitle(int titleId) {

        ((TextView) findViewById(R.id.layout_top_title)).setText(titleId);
    }

    protected void initTitle(String titleId) {

        ((TextView) findViewById(R.id.layout_top_title)).setText(titleId);
    }

    protected void initTopBgColor(int bgId) {
        // The argument is a color int, not a resource id; the bar is looked up through
        // com.facebook.R.
        findViewById(com.facebook.R.id.action_bar).setBackgroundColor(bgId);
    }

    /**
     * 右边
     *
     * @param btnVisible
     * @param showType      0 图标 1文字
     * @param backBtnResIds
     */
    protected void initTopRight(boolean btnVisible, int showType, int backBtnResIds) {

        // When hidden, the right part also loses its click listener, so a stale tap cannot reach
        // onClick.
        findViewById(R.id.right_part).setVisibility(btnVisible ? View.VISIBLE : View.GONE);
        findViewById(R.id.right_part).setOnClickListener(btnVisible ? this : null);
        if (btnVisible) {

            // showType 0 sets an icon and 1 sets text; any other value only changes visibility.
            if (showType == SHOW_TYPE_ICON)
                ((ImageView) findViewById(R.id.layout_top_right_icon)).setImageResource(backBtnResIds);
            if (showType == SHOW_TYPE_TEXT)
                ((TextView) findViewById(R.id.layout_top_right_text)).setText(backBtnResIds);

        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.layout_top_left) {
            finish();
        }
    }

    public void showLoadDialog() {
        showLoad();
    }

    public void showLoadDialog(String msg) {
        showLoadMsg(msg);
    }

    /**
     * Does nothing while the activity is finishing; it resets the text to the default loading
     * string and shows the dialog only if it is not already showing.
     */
    public void showLoad() {
        if (!isFinishing() && mMyLoadingDialog != null) {
            if (mDialogTipTextView != null) {
                mDialogTipTextView.setText(getString(R.string.Loading));
            }
            if (!mMyLoadingDialog.isShowing()) {
                mMyLoadingDialog.show();
            }
        }
    }

    /**
     * Unlike showLoad, this does not check isShowing before calling show.
     */
    public void showLoadMsg(String msg) {
        if (!isFinishing() && mMyLoadingDialog != null) {
            if (mDialogTipTextView != null) {
                mDialogTipTextView.setText(msg); // 显示提示消息
            }
            mMyLoadingDialog.show();
        }
    }

    public void hideLoad() {
        try {

            // The dialog is dismissed even while the activity is finishing, and any exception from
            // dismissing is caught and printed.
            if (mMyLoadingDialog != null) {
                if (mMyLoadingDialog.isShowing()) {
                    mMyLoadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadDialog() {
        hideLoad();
    }

    /**
     * 自定义对话框
     */
    public Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.myloadingdialog, null);
        // 得到加载view
        mDialogTipTextView = (TextView) v.findViewById(R.id.loadingmsg);// 提示文字
        mDialogTipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.my_loading_dialog);

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        loadingDialog.setContentView(v);// 加载自定义布局
        return loadingDialog;
    }

    protected void onDestroy() {

        // The loading dialog is dismissed before the window is destroyed, so it is not left
        // attached to a dead activity.
        dismissLoadDialog();
        super.onDestroy();
    }

    public void toast(int msg) {
        // The application context keeps the toast from holding a reference to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

    }

    public void toast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

    }

    /**
     * One AlertDialog is reused; the context from the first call stays bound to it, and later
     * calls only change the message.
     */
    public synchronized void showOKDialog(Context mContext, int resID) {
        String dialogMsg = getResources().getString(resID);
        if (mDialog == null) {
            mDialog = (new AlertDialog.Builder(mContext)).setMessage(dialogMsg).setPositiveButton(R.string.ok, mOkDialogListener).create();
            mDialog.show();

        } else {

            mDialog.setMessage((dialogMsg));
            mDialog.show();

        }
    }

    /**
     * 对话框按钮事件
     */
    private DialogInterface.OnClickListener mOkDialogListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The positive button cancels the shared dialog so the next showOKDialog can show it
            // again.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mDialog.cancel();

            }

        }
    };

    /**
     * Wraps the class in an explicit Intent and sends it through navigate(Intent).
     */
    public void navigate(Class cls) {
        navigate(new Intent(this, cls));
    }

    public void navigate(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
