/*
 * Checks the e-mail typed on the page with PasswordUtils.checkAccount, then asks the SDK's user
 * manager to send the reset mail while a loader shows. On success, a dialog reports that the mail
 * was sent, and its OK button closes the page. On failure, a message with the error text appears
 * and the page stays open, so the address can be corrected and sent again.
 */
package com.branoro.ai.aircondition.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.branoro.ai.aircondition.tools.DialogUtils;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.PasswordUtils;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

/**
 * Forgotten password (from the sign-in screen): the cloud mails the account a link that resets it.
 */
public class RetrievePasswordActivity extends JBaseActivity {

    private EditText mEmailTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retrieve_password);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.retrieve_password);
        initTopRight(false, 0, 0);
    }

    @Override
    public void initView() {
        mEmailTxt = (EditText) findViewById(R.id.retrieve_email);
        findViewById(R.id.retrieve_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick handles any base click first; only the send button goes further.
        if (v.getId() != R.id.retrieve_send) {
            return;
        }
        // Spaces around the address are trimmed before both the check and the request.
        String email = mEmailTxt.getText().toString().trim();
        if (!PasswordUtils.checkAccount(this, email)) {
            return;
        }
        showLoad();
        MSmartSDKHelper.getUserManager().resetPasswordByEmail(email, new MSmartCallback() {
            @Override
            public void onComplete() {
                hideLoad();
                DialogUtils.showDialog(RetrievePasswordActivity.this, R.string.retrieve_password_sent, R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The page closes only after the dialog is confirmed, not as soon
                                // as the mail request succeeds.
                                dialog.dismiss();
                                finish();
                            }
                        });
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                hideLoad();
                // Unlike the device pages, this path does not call api.sessionInvalid.
                showToast(StringUtils.handleErrorMessage(errorMessage));
            }
        });
    }
}
