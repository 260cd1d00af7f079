/*
 * Creates a new account from an email and a twice-typed password, gated by agreement to the terms.
 * initView finds the views, sets the agreement tick from the starting intent, and turns the terms
 * phrase into a link to the GDPR screen or to a terms page. Tapping sign-up checks agreement and
 * input, shows a loader and calls registerSLK. Its SDK callbacks post message 0 or 1 to UIHandler,
 * and handleMsg then hides the loader and shows either the error or a dialog leading to login.
 * changeBtnState keeps isAgree, the tick image and the button's enabled state in step.
 */
package com.branoro.ai.aircondition.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mideaoem.model.User;
import com.example.mideaoem.model.UserInfo;
import com.example.mideatest.network.Content;
import com.google.firebase.iid.FirebaseInstanceId;
import com.branoro.ai.aircondition.activities.gdpr.GdprActivity;
import com.branoro.ai.aircondition.activities.gdpr.GdprWebActivity;
import com.branoro.ai.aircondition.tools.DialogUtils;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.PasswordUtils;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.SpHelper;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

/**
 * 新建用户(即注册用户)
 */
public class SignUpActivity extends JBaseActivity {
	private EditText mEditTextSignUpMail;
	private EditText mEditTextSignUpPassword;
	private EditText mEditTextSignUpConfirmPassword;
	private ImageView mEye, mConfirmEye;
	private Button mButtonSignUp;
	private TextView mTermsTxt,mTermsTxtFirst;
	/**
	 * True while the password text is shown. The eye handler sets it when switching to the visible
	 * input type and clears it when hiding again. It starts false, so the first tap reveals the
	 * password.
	 */
	private boolean isEyeShut;
	/**
	 * Same meaning as isEyeShut, but for the confirm field.
	 */
	private boolean isConfirmEyeShut;

	private static final String TAG = "JUNE";
	/**
	 * Saved as the "login_type" preference after a successful login in login().
	 */
	private static final int MIDEA_SRC = 99;
	/** 隐私条款 */
	private View view_agree, view_pre_agree;
	/**
	 * Tick icon whose selected state is set by changeBtnState; the sign-up button follows that
	 * selected state.
	 */
	private ImageView iv_agree;
	/**
	 * initView overwrites this through changeBtnState, with false or with the intent's
	 * "has_select" extra, so this initial true does not decide the starting state.
	 */
	private boolean isAgree = true;

	/**
	 * Marks the GDPR screen launch; onActivityResult reads the agreement result only when this
	 * code comes back with RESULT_OK.
	 */
	private static final int REQUEST_CODE = 123;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_sign_up);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initBar() {
		super.initBar();
		initTopLeft(true, R.drawable.icon_back);
		initTitle(R.string.create_account);
		initTopRight(false, 0, 0);
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	public void initView() {
		mEditTextSignUpMail = findViewById(R.id.sign_up_mail);
		mEditTextSignUpPassword = findViewById(R.id.sign_up_password);
		mEditTextSignUpConfirmPassword = findViewById(R.id.sign_up_confirm_password);
		mButtonSignUp = findViewById(R.id.sign_up);
		mEye = findViewById(R.id.icon_eye);
		mConfirmEye = findViewById(R.id.icon_confirm_eye);
		view_agree = findViewById(R.id.layout_agree);
		view_pre_agree = findViewById(R.id.layout_pre_agree);
		view_agree.setOnClickListener(this);
		view_pre_agree.setOnClickListener(this);
		iv_agree = (ImageView) findViewById(R.id.iv_agree);
		mTermsTxt = findViewById(R.id.terms_of_service);
		mTermsTxtFirst = findViewById(R.id.terms_of_service_first);

		Intent intent = getIntent();
		// Start unticked so the state is defined even without an intent, then take the caller's
		// "has_select" extra, which also defaults to false.
		changeBtnState(false);
		if (intent != null) {
			boolean has_select = intent.getBooleanExtra("has_select", false);
			changeBtnState(has_select);
		}

		String terms_of_service = getString(R.string.i_have_read_and_agree_to_the_terms_of_service);
		String the_terms_of_service = getString(R.string.the_terms_of_service);
		int terms_of_service_index = terms_of_service.indexOf(the_terms_of_service);
	    Clickable clickableSpan = new Clickable(	    	
		        new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	// With GDPR enabled by the resource flag, this opens the web or native
		            	// GDPR screen for a result, so the user's choice there can tick the
		            	// agreement. Otherwise it opens a terms page, picking the alternative page
		            	// for one particular package name.
		            	if(SignUpActivity.this.getResources().getBoolean(R.bool.isGdprEnable)){
                            Class<?> cls = SignUpActivity.this.getResources().getBoolean(R.bool.isGDPRUseH5Version)?GdprWebActivity.class:GdprActivity.class;
									Intent intent = new Intent(SignUpActivity.this,cls);
									intent.putExtra("has_login", false);
									intent.putExtra("has_accept", false);
									SignUpActivity.this.startActivityForResult(intent, REQUEST_CODE);
						}else{
						if(getPackageName().contains("com.olimpia.ac")) {
                            SignUpActivity.this.startActivity(new Intent(SignUpActivity.this, TermsAndPrivacyOlimpiaActivity.class));

                        }else{
                            SignUpActivity.this.startActivity(new Intent(SignUpActivity.this, TermsAndPrivacyActivity.class));
                        }
                    }
		            }
		        });
	    SpannableString spStr = new SpannableString(terms_of_service);
		if (terms_of_service_index > -1) {
		    spStr.setSpan(clickableSpan, terms_of_service_index, terms_of_service_index + the_terms_of_service.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gdpr_link_color)), terms_of_service_index, terms_of_service_index + the_terms_of_service.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		}  
		mTermsTxt.setText(spStr);
		// Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
		mTermsTxt.setMovementMethod(LinkMovementMethod.getInstance());

		 // The second prompt text, with the same link behaviour, is built for one package name
		 // only; for other packages mTermsTxtFirst keeps its layout text.
		 if (getPackageName().contains("com.aristonthermo.aristonclima")) {
			 terms_of_service = getString(R.string.please_read_and_agree_to_the_the_terms_of_service_first);
			 the_terms_of_service = getString(R.string.the_terms_of_service);
			 terms_of_service_index = terms_of_service.indexOf(the_terms_of_service);
			 Clickable clickableSpanAriston = new Clickable(
					 new View.OnClickListener() {
						 @Override
						 public void onClick(View v) {
							 if (SignUpActivity.this.getResources().getBoolean(R.bool.isGdprEnable)) {
								 Class<?> cls = SignUpActivity.this.getResources().getBoolean(R.bool.isGDPRUseH5Version) ? GdprWebActivity.class : GdprActivity.class;
								 Intent intent = new Intent(SignUpActivity.this, cls);
								 intent.putExtra("has_login", false);
								 intent.putExtra("has_accept", false);
								 SignUpActivity.this.startActivityForResult(intent, REQUEST_CODE);
							 } else {
								 if(getPackageName().contains("com.olimpia.ac")) {
									 SignUpActivity.this.startActivity(new Intent(SignUpActivity.this, TermsAndPrivacyOlimpiaActivity.class));

								 }else{
									 SignUpActivity.this.startActivity(new Intent(SignUpActivity.this, TermsAndPrivacyActivity.class));
								 }
							 }
						 }
					 });
			 SpannableString spStrAriston = new SpannableString(terms_of_service);
			 if (terms_of_service_index > -1) {
				 spStrAriston.setSpan(clickableSpanAriston, terms_of_service_index, terms_of_service_index + the_terms_of_service.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				 spStrAriston.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gdpr_link_color)), terms_of_service_index, terms_of_service_index + the_terms_of_service.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			 }
			 mTermsTxtFirst.setText(spStrAriston);
			 mTermsTxtFirst.setMovementMethod(LinkMovementMethod.getInstance());
		 }
	}

	/**
	 * A ClickableSpan that forwards taps to a plain View listener, so the anonymous listeners
	 * above can be used as spans.
	 */
	class Clickable extends ClickableSpan{      
        private final View.OnClickListener mListener;  
        public Clickable(View.OnClickListener l) {      
            mListener = l;      
        }      
              
        @Override      
        public void onClick(View v) {      
            mListener.onClick(v);      
        }      

        @Override  
        public void updateDrawState(TextPaint ds) {
        	
            // Replaces the default link styling. Because super is not called, no underline or link
            // colour is applied, and the colour comes from the separate ForegroundColorSpan.
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
		
	} 
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs refresh on every resume, so returning from the GDPR screen updates which agreement
		// row is visible.
		refresh();
	}

	@Override
	public void refresh() {
		super.refresh();
		// For one package name, the agree toggle row is shown only after the GDPR text has been
		// read. Until then the pre-agree row, which opens the GDPR screen, takes its place, so
		// exactly one of the two is visible.
		if (getPackageName().contains("com.aristonthermo.aristonclima")) {
			view_agree.setVisibility(App.getInstance().isReadGDPR()? View.VISIBLE : View.GONE);
			view_pre_agree.setVisibility(App.getInstance().isReadGDPR()? View.GONE : View.VISIBLE);
		}
	}
	@Override
	public void handleMsg(Message msg) {
		super.handleMsg(msg);
		// Message 0 carries the error text built in registerSLK, and message 1 has no payload.
		// Both hide the loader shown before registration.
		switch (msg.what) {
		case 0:
			// 如果注册用户失败
			hideLoad();
			showToast(msg.obj + "");
			break;
		case 1:
			// 如果注册用户成功,跳转到登录页面
			hideLoad();
			DialogUtils.showDialog(SignUpActivity.this, R.string.Please_activate_your_account_by_clicking_link_in_your_email_address, R.string.ok, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming the dialog moves on to LoginActivity.
					dialog.dismiss();
					navigate(LoginActivity.class);
				}
			});
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_top_left:
			finish();
			break;
		case R.id.layout_pre_agree:
		case R.id.textView1:
			// Same choice as the terms link in initView: the GDPR screen for a result, or a terms
			// page.
			if(SignUpActivity.this.getResources().getBoolean(R.bool.isGdprEnable)){
            Class<?> cls = SignUpActivity.this.getResources().getBoolean(R.bool.isGDPRUseH5Version)?GdprWebActivity.class:GdprActivity.class;

            Intent intent = new Intent(SignUpActivity.this,cls);
			intent.putExtra("has_login", false);
			intent.putExtra("has_accept", false);
			startActivityForResult(intent, REQUEST_CODE);
			}else{
				if(getPackageName().contains("com.olimpia.ac")) {
					startActivity(new Intent(this, TermsAndPrivacyOlimpiaActivity.class));

				}else{
					startActivity(new Intent(this, TermsAndPrivacyActivity.class));
				}
            }
			break;
		case R.id.sign_up:
			// This check repeats the guard even though changeBtnState already disables the button
			// when the user has not agreed.
			if (!isAgree) {
				Toast.makeText(SignUpActivity.this,R.string.please_agree_terms_of_service,Toast.LENGTH_LONG).show();
				return;
			}
			//用户注册开始
			String mailStr = mEditTextSignUpMail.getText().toString();
			String password = mEditTextSignUpPassword.getText().toString();
			String confirmPassword = mEditTextSignUpConfirmPassword.getText().toString();
			// Because of &&, the password check runs only if the account check passes. Any failure
			// shows no loader and sends no request.
			if(PasswordUtils.checkAccount(this,mailStr)
					&& PasswordUtils.checkPassword(SignUpActivity.this,password,confirmPassword)){
				
				showLoad();
				registerSLK();//注册
			}
			break;
		case R.id.icon_eye:
			// Swaps between the hidden and visible password input types along with the matching
			// eye icon.
			if (isEyeShut) {
				mEye.setImageResource(R.drawable.login_icon_eye_off);
				isEyeShut = false;
				mEditTextSignUpPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}else {
				mEye.setImageResource(R.drawable.login_icon_eye_on);
				isEyeShut = true;
				mEditTextSignUpPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			break;
		case R.id.icon_confirm_eye:
			if (isConfirmEyeShut) {
				mConfirmEye.setImageResource(R.drawable.login_icon_eye_off);
				isConfirmEyeShut = false;
				mEditTextSignUpConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}else {
				mConfirmEye.setImageResource(R.drawable.login_icon_eye_on);
				isConfirmEyeShut = true;
				mEditTextSignUpConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			break;
		case R.id.layout_agree:
			// Flips the agreement and updates the icon and button together, instead of setting a
			// value taken from elsewhere.
			isAgree = !isAgree;
			changeBtnState(isAgree);
			break;
		default:
			break;
		}
	}

	/**注册*/
	public void registerSLK() {

		MSmartUserManager userManager = MSmartSDKHelper.getUserManager();
		// Text is read from the fields at call time, and the email is passed as both the first and
		// the third argument. The callbacks only post messages to UIHandler, leaving all view
		// changes to handleMsg.
		userManager.registerWithEmail(mEditTextSignUpMail.getText().toString(), mEditTextSignUpPassword.getText().toString(), mEditTextSignUpMail.getText().toString(), new MSmartCallback(){

			@Override
			public void onError(MSmartErrorMessage errorMessage) {
				// The error code is turned into display text here, so handleMsg only has to show
				// it.
				UIHandler.obtainMessage(0,StringUtils.errorCodeToString(errorMessage.getSubErrorCode())).sendToTarget();
			}

			@Override
			public void onComplete() {
				UIHandler.sendEmptyMessage(1);
			}
		});

	}
	/**登录*/
	public void login(){
		final String userName = mEditTextSignUpMail.getText().toString();
		final String passWord = mEditTextSignUpPassword.getText().toString();

		MSmartUserManager userManager = MSmartSDKHelper.getUserManager();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG,  "LoginActivity login Refreshed token: " + refreshedToken);
		// Login extras: the push token and a fixed push type string.
		Bundle bundle = new Bundle();
		bundle.putString("pushToken", refreshedToken);
		bundle.putString("pushType", "4");
		userManager.loginWithAccount(userName, passWord, bundle, new MSmartCallback(){

			@Override
			public void onComplete() {
				// Starts fetching the profile, which handleUserInfo stores into the shared Content
				// fields.
				updateUserInfo();
				
				 //保存账号密码
				SharedPreferencesTool.saveStringBySharedPreferences(SignUpActivity.this, "userLogin", userName);
				SharedPreferencesTool.saveStringBySharedPreferences(SignUpActivity.this, "userLoginpass", passWord);
				SharedPreferencesTool.saveStringBySharedPreferences(getBaseContext(), "login_type", String.valueOf((MIDEA_SRC)));
				SharedPreferencesTool.saveBooleanBySharedPreferences(getBaseContext(), "login_auto", true);//自动登录开关
				SpHelper.init(SignUpActivity.this).setBooleanValue("signin", true);
				
				 //登录成功,进入首页
				Intent it = new Intent(SignUpActivity.this,HomeActivity.class);
				it.putExtra("index_page", "0");
				dismissLoadDialog();
				startActivity(it);  
			    finish();
			}

			@Override
            public void onError(MSmartErrorMessage errorMessage) {
			    // Shows the error, hides the loader and logs the details; the user stays on this
			    // screen.
			    showToast(StringUtils.handleErrorMessage(errorMessage));
				dismissLoadDialog();
				printLog(errorMessage);
			}

		});
	
	}
	public void updateUserInfo() {
		
		MSmartUserManager userManager = MSmartSDKHelper.getUserManager();
		userManager.getUserInfo(new MSmartDataCallback<Bundle>(){

			@Override
			public void onComplete(Bundle data) {
				Log.i(TAG, "updateUserInfo onComplete ");
				handleUserInfo(data);
			}

			@Override
			public void onError(MSmartErrorMessage errorMessage) {
				Log.i(TAG, "updateUserInfo onError " + errorMessage);
			}
		});
	}
	/**
	 * Fills the static Content.currUser, Content.SessionID and Content.userInfo from the profile
	 * bundle. String fields are cast directly, so a key holding another type throws
	 * ClassCastException. "userID" must be present, because toString is called on it.
	 */
	private void handleUserInfo(Bundle data) {
		User user = new User();
		user.setUserId(((MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager")).getUserID());
	    user.setNickname((String) data.get("userNickName"));
	    Content.currUser = user;
	    Content.SessionID = user.getSessionId();
	    
	    UserInfo userinfo = new UserInfo();
	    userinfo.setProfilePicUrl((String) data.get("profilePicUrl"));
	    printLog("userInfo ProfilePicUrl=" + userinfo.getProfilePicUrl());
	    userinfo.setId(data.get("userID").toString());
	    userinfo.setEmail((String) data.get("userEmail"));
	    userinfo.setNickName((String) data.get("userNickName"));
	    userinfo.setMobile((String) data.get("userMobile"));
	    userinfo.setSex((String) data.get("userSex"));
	    userinfo.setAge((String) data.get("userAge"));
	    userinfo.setAddress((String) data.get("userAddress"));
	    userinfo.setRegisterTime((String) data.get("userRegisterTime"));
	    userinfo.setPhone((String) data.get("userPhone"));
	    Content.userInfo = userinfo;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the GDPR screen changes the agreement; a cancelled or
		// other result leaves the tick as it was.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			boolean has_select = data.getBooleanExtra("has_select", false);
			changeBtnState(has_select);
		}
	}

	/**
	 * Keeps isAgree, the tick's selected state and icon, and the sign-up button in step. Selected
	 * gives the register background and enables the button; otherwise the button gets a flat gray
	 * background and is disabled.
	 */
	private void changeBtnState(boolean is_agree) {
		isAgree = is_agree;
		iv_agree.setSelected(is_agree);
		iv_agree.setImageResource(is_agree?R.drawable.add_device_tick_select : R.drawable.add_device_tick_normal);
		if (iv_agree.isSelected()) {
			mButtonSignUp.setBackgroundResource(R.drawable.selector_register_in);
			mButtonSignUp.setEnabled(true);
		} else {
			mButtonSignUp.setBackgroundColor(getResources().getColor(R.color.common_gray_for_btn_bg));
			mButtonSignUp.setEnabled(false);
		}
	}

	
	

}
