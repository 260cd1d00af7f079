/*
 * Base activity for screens that use a shared top bar. It adds itself to App.activityList, forces
 * portrait in both onCreate and onResume, and copies App.api into api. It offers helpers for the
 * top bar's left icon, title and right icon or text, plus a blocking loading dialog and a reusable
 * OK alert. This activity is the click listener for the top-bar items, and its own onClick ignores
 * every id, so subclasses override onClick to react.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mideaoem.api.BaseAirInterface;
import com.branoro.aircondition.R;

public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener{
    public BaseAirInterface api;
    /**
     * Accepted values for initTopRight's show_type. Any other value leaves both the icon and the
     * text unchanged.
     */
    private final int SHOW_TYPE_ICON = 0;
    private final int SHOW_TYPE_TEXT = 1;
    private Dialog myLoadingDialog;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.activityList.add(this);
        //强制竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Holds the reference App.api had when this activity was created.
        api = App.api;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Portrait is checked again on every resume, not only at creation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        }
    }

    /*
     * @desc 初始化顶部左边视图属性（是否显示，以及图片资源）
     * 
     * @param visible 是否显示
     * 
     * @param rid 图片资源id
     */
    protected void initTopLeft(boolean visible, int rid) {
        // When hidden, the left icon uses INVISIBLE, so it keeps its space in the bar. The right
        // part uses GONE instead.
        if (visible) {
            ImageView img = (ImageView) findViewById(R.id.layout_top_left);
            img.setImageResource(rid);
            img.setOnClickListener(this);
        } else {
            ImageView img = (ImageView) findViewById(R.id.layout_top_left);
            img.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * @desc 初始化顶部标题文字视图属性
     * @param rid 文字资源id
     */

    protected void initTitle(int rid) {
        TextView tv = (TextView) findViewById(R.id.layout_top_title);
        tv.setText(rid);
    }

    /*
     * @desc 初始化顶部右边视图属性（是否显示，以及显示方式（图片或者文字），以及图片或文字资源）
     * @param visible 是否显示
     * @param show_type 显示方式（图片或者文字）
     * @param rid 根据显示方式传递的图片资源或文本资源id
     */

    protected void initTopRight(boolean visible, int show_type, int rid) {
        // When hidden, the right part also loses its click listener, so it cannot trigger onClick.
        findViewById(R.id.right_part).setVisibility(
                visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.right_part).setOnClickListener(
                visible ? (this) : null);
        if (visible) {
            if (show_type == SHOW_TYPE_ICON) {
                // 显示按钮
                ImageView img = (ImageView) findViewById(R.id.layout_top_right_icon);
                img.setImageResource(rid);
            }
            if (show_type == SHOW_TYPE_TEXT) {
                // 显示文本
                TextView btntxt = (TextView) findViewById(R.id.layout_top_right_text);
                btntxt.setText(rid);
            }

        }
    }

    public void showLoad() {
        // An existing loading dialog is reused. hideLoad clears it, so the next call after
        // hideLoad builds a fresh one.
        if (myLoadingDialog != null) {
            myLoadingDialog.show();
        } else {
             myLoadingDialog = createLoadingDialog(this, getResources().getString(
                     R.string.Loading));
             myLoadingDialog.show();
        }
    }


    public void hideLoad() {
        if (myLoadingDialog != null) {
       
            myLoadingDialog.dismiss();
            myLoadingDialog = null;
        }
    }

    /**
     * Built on the first showOKDialog call with that call's context. Later calls only replace the
     * message and show it again.
     */
    AlertDialog dialogok;

    public synchronized void showOKDialog(Context context, int res) {
        String str = getResources().getString(res);
        if (dialogok == null) {
            dialogok = new AlertDialog.Builder(context)
                    .setMessage(str)
                    .setPositiveButton(
                            "OK",
                            okDialoglistener)
                    .create();
            dialogok.show();

        } else {
            dialogok.setMessage(str);
            dialogok.show();
        }
    }

    private DialogInterface.OnClickListener okDialoglistener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The positive button cancels the dialog but keeps it in dialogok for reuse.
                dialogok.cancel();
            }
        }
    };

    public Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.myloadingdialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.loadingmsg);// 提示文字
        tipTextView.setText(msg);
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.my_loading_dialog);
        // Neither an outside touch nor the back key closes this dialog, so callers must close it
        // with hideLoad.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        loadingDialog.setContentView(v);// 设置布局
        return loadingDialog;

    }


}
