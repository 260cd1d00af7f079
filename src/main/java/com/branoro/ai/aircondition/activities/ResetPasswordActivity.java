/*
 * When the confirm button is pressed, the three password fields are checked; if they pass, the old
 * and new passwords go through the SDK's user manager while a loader shows. On success the page
 * closes with a message; on failure it stays open and shows the error text. initBar and initView
 * do not call their base versions, so only this class sets up the bar and the click listener.
 */
package com.branoro.ai.aircondition.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.PasswordUtils;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

/**
 * Change password (from the profile): the current password and the new one twice; the cloud
 * changes it. A password kept for the automatic sign-in is replaced by the new one.
 */
public class ResetPasswordActivity extends JBaseActivity {

    private EditText mOldPassword;
    private EditText mNewPassword;
    private EditText mConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_password);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.reset_password);
        // The top-right part is switched off, with no icon or text.
        initTopRight(false, 0, 0);
    }

    @Override
    public void initView() {
        mOldPassword = (EditText) findViewById(R.id.old_password);
        mNewPassword = (EditText) findViewById(R.id.new_password);
        mConfirmPassword = (EditText) findViewById(R.id.confirm_password);
        findViewById(R.id.reset_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click; only the confirm button goes further.
        super.onClick(v);
        if (v.getId() != R.id.reset_ok) {
            return;
        }
        String oldPassword = mOldPassword.getText().toString();
        final String newPassword = mNewPassword.getText().toString();
        // The current password is only checked for being empty; whether it is correct is left to
        // the cloud.
        if (oldPassword.isEmpty()) {
            showToast(R.string.Pleaseenterpassword);
            return;
        }
        // PasswordUtils.checkPassword gets the new password and its confirmation; a false result
        // stops here and nothing is sent.
        if (!PasswordUtils.checkPassword(this, newPassword, mConfirmPassword.getText().toString())) {
            return;
        }
        showLoad();
        MSmartSDKHelper.getUserManager().modifyPassword(oldPassword, newPassword, new MSmartCallback() {
            @Override
            public void onComplete() {
                hideLoad();
                // The stored sign-in password is replaced only when one is kept. An empty value
                // means none is stored, and it stays empty.
                if (!SharedPreferencesTool.getStringBySharedPreferences(ResetPasswordActivity.this, "userLoginpass", "").isEmpty()) {
                    SharedPreferencesTool.saveStringBySharedPreferences(ResetPasswordActivity.this, "userLoginpass", newPassword);
                }
                showToast(R.string.reset_password_success);
                finish();
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                hideLoad();
                // This path does not call api.sessionInvalid; only the error text is shown.
                showToast(StringUtils.handleErrorMessage(errorMessage));
            }
        });
    }
}
