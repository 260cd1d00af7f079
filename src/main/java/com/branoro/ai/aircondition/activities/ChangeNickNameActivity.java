/*
 * Lets the user edit their nickname. The field is prefilled from the user info's nickname, else
 * its email, else the stored "userLogin" preference, and any text from '@' onward is cut off. On
 * OK the input is checked and sent through the SDK user manager. On success the in-memory user
 * info and the "username" preference are updated, a message is posted to UIHandler, and the screen
 * closes. Results reach the UI as message 0 with text in obj, and each message also closes the
 * loading dialog.
 */
package com.branoro.ai.aircondition.activities;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

public class ChangeNickNameActivity extends JBaseActivity {
    /**
     * mNickNameTxt:昵称输入框
     */
    private EditText mNickNameTxt;


    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Every message closes the loading dialog, so both the success and error paths end the
        // spinner here.
        hideLoad();
        switch (msg.what) {
            case 0: // 提示框
                showToast((String) msg.obj);
                break;
            default:
                break;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);

        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.FullName);
        initTopRight(false, 0, 0);
        //初始化视图和数据
        initView();
    }
    /*
   * 初始化视图和数据
   */

    @Override
    public void initView() {
        super.initView();

        mNickNameTxt = (EditText) findViewById(R.id.nickname_txt);

        if (mNickNameTxt != null) {
            String nickname = null;
            // The nickname is preferred over the email, and the stored login preference is used
            // only when no user info is loaded.
            if (Content.userInfo != null) {
                nickname = Content.userInfo.getNickName();
                if (StringUtils.isNullorEmpty(nickname)) {
                    nickname = Content.userInfo.getEmail();
                }
            } else {
                nickname = SharedPreferencesTool.getStringBySharedPreferences(
                        ChangeNickNameActivity.this, "userLogin", "0");
            }

            // Keeps the part before the first '@', for example "abc@x" becomes "abc".
            if(!StringUtils.isNullorEmpty(nickname) && nickname.contains("@")){
                nickname =  nickname.substring(0, nickname.indexOf("@"));
            }

            mNickNameTxt.setText(nickname
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ok:
                if (mNickNameTxt != null) {
                    // Empty input and input longer than 35 characters each show a toast and send
                    // nothing.
                    if (TextUtils.isEmpty(mNickNameTxt.getText().toString())) {
                        Toast.makeText(ChangeNickNameActivity.this, R.string.Pleaseinputfullname,
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (mNickNameTxt.getText().toString().length() > 35) {
                        Toast.makeText(ChangeNickNameActivity.this, R.string.Usernamecantexceed20characters,
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Without a current user, the request is dropped silently, with no toast and
                    // no loading dialog.
                    if (Content.currUser == null) {
                        return;
                    }
                    showLoad();
                    modifyNickname(mNickNameTxt.getText().toString());
                }
                break;

            case R.id.icon_delete:
                if(mNickNameTxt!=null){
                    // The delete icon clears the input field.
                    mNickNameTxt.setText(null);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 修改昵称
     * @param nickname
     */
    private void modifyNickname(final String nickname) {
        MSmartUserManager userManager = (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");
        userManager.modifyUserInfo(nickname, true, "", "", "", "", new MSmartCallback() {
            @Override
            public void onComplete() {
                hideLoad();
                if (Content.userInfo != null) {
                    // The in-memory user info and the stored "username" are both updated, so other
                    // screens see the new name.
                    Content.userInfo.setNickName(nickname);
                }
                SharedPreferencesTool.put(getApplicationContext(), "username", nickname);
                // The success message is posted before finish, so its toast still appears after
                // the screen closes.
                UIHandler.obtainMessage(0, getString(R.string.UpdateSuccess)).sendToTarget();
                finish();
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                // On error the screen stays open, and handleMsg closes the loading dialog and
                // shows the error text.
                UIHandler.obtainMessage(0, StringUtils.errorCodeToString(error.getSubErrorCode())).sendToTarget();
            }
        });
    }
}
