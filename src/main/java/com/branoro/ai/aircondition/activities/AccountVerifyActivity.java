/*
 * Tells the user to verify their account and lets them ask for the message again. loadData reads
 * the stored email and password; initView shows the email. Tapping send_again repeats registration
 * with the stored credentials through registerSLK and hides the resend row. Both registration
 * callbacks post their text to UIHandler, and handleMsg shows it as a toast.
 */
package com.branoro.ai.aircondition.activities;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

public class AccountVerifyActivity extends JBaseActivity {
	String mEmail;
	String mPassword;
	TextView mEmailTxt;
	View mSendView;

	@Override
	public void handleMsg(Message msg) {
		super.handleMsg(msg);
		hideLoad();
		// what 0 carries an error text and what 1 a success text; both only become toasts.
		switch (msg.what){
			case 0:
			case 1:
				showToast((String) msg.obj);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_account_verify);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void loadData() {
		super.loadData();
		// Both values come from preferences and default to empty.
		mEmail = SharedPreferencesTool.getStringBySharedPreferences(this,"userLogin","");
		mPassword = SharedPreferencesTool.getStringBySharedPreferences(this,"userLoginpass","");
	}

	@Override
	public void initView() {
		super.initView();
		mSendView = findViewById(R.id.send_again_parent);
		mEmailTxt = (TextView)findViewById(R.id.email_txt);
		// The email is shown only if loadData has already filled mEmail; otherwise the view keeps
		// its layout text.
		if (StringUtils.isNotEmpty(mEmail) && mEmailTxt !=null){
			mEmailTxt.setText(mEmail);
		}
	}

	@Override
	public void initBar() {
		super.initBar();
		initTopLeft(true,R.drawable.icon_back);
		initTitle(R.string.account_verify_title);
		initTopRight(false,0,0);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id){
			case R.id.send_again:
				// With no stored email nothing is sent, but the resend row is still hidden, so
				// only one retry is offered per visit.
				if (StringUtils.isNotEmpty(mEmail)){
					registerSLK(mEmail,mPassword);
				}
				if (mSendView!=null && mSendView.getVisibility() == View.VISIBLE){
					mSendView.setVisibility(View.GONE);
				}
				break;
			case R.id.ok:
				this.finish();
				break;
			default:
				break;
		}
	}

	public void registerSLK(final String account, final String password){
		// The account string is passed both as the email and as the third argument.
		MSmartSDKHelper.getUserManager().registerWithEmail(account, password, account, new MSmartCallback() {
			@Override
			public void onComplete() {
				// Posting is skipped when UIHandler is null.
				if (UIHandler!=null) {
					UIHandler.obtainMessage(1, getString(R.string.account_verify_try_send_success)).sendToTarget();
				}
			}

			@Override
			public void onError(MSmartErrorMessage error) {
				if (UIHandler!=null) {
					UIHandler.obtainMessage(0, StringUtils.errorCodeToString(error.getSubErrorCode())).sendToTarget();
				}
			}
		});
	}


}
