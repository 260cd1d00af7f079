/*
 * Runs the sign-in screen. On create it wires the form and the Facebook and Twitter SDK callbacks,
 * then either logs in again from saved preferences or asks the server for version info and may
 * show an update dialog. The account, Facebook and Twitter paths all end in an MSmartUserManager
 * login. On success, user info is copied into the Content statics, the login type and credentials
 * are saved to preferences, and HomeActivity starts. The mThird* fields and mAccessToken carry
 * third-party identity from an SDK callback to loginWithThirdAccount. Static helpers reopen this
 * screen and set Constant.isReLogIn and the login_auto preference, which checkAutoLogin reads on
 * the next create.
 */
package com.branoro.ai.aircondition.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.config.OemConfig;
import com.example.mideaoem.api.XPGApplianceApi;
import com.example.mideaoem.api.handler.ResponseHandler;
import com.example.mideaoem.api.security.SecurityBuilder;
import com.example.mideaoem.model.User;
import com.example.mideaoem.model.UserInfo;
import com.example.mideatest.network.Content;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.tools.PermissionRequest;
import com.branoro.ai.aircondition.beans.UpdateInfo;
import com.branoro.ai.aircondition.tools.Constant;
import com.branoro.ai.aircondition.tools.JumpUtils;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.PasswordUtils;
import com.branoro.ai.aircondition.tools.PollingUtils;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.SpHelper;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.ai.aircondition.tools.UpdateDialog;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class LoginActivity extends JBaseActivity {

    private static final String TAG = "JUNE";

    /**
     * Intent extra key put by the static launch helpers; only toAutoLoginActivity sets it to true.
     */
    public static final String RE_LOGIN_KEY ="re_login";

    public static final String AUTO_LOGOUT_FLAG ="auto_logout_flag";

    /**
     * Message code checkUpdate sends to UIHandler so that handleMsg shows the update dialog on the
     * UI thread.
     */
    public final static int UPDATE_ALERT = 101;

    /**
     * handleMsg shows msg.obj as a toast for this code and also switches back from the auto-login
     * page to the form.
     */
    private static final int SHOW_TOAST_MESSAGE = 5;

    /**
     * Login source codes, saved as strings under the login_type preference. The first marks
     * account-and-password login; the other two are also passed to the SDK as the third-party
     * source.
     */
    private static final int MIDEA_SRC = 99;
    private static final int FACEBOOK_SRC = 32;
    private static final int TWITTER_SRC = 89;

    /**
     * ERROR_MSG has no case of its own in handleMsg, so a message with this code falls to the
     * default branch and does nothing.
     */
    private static final int ERROR_MSG = 4;
    /**
     * handleMsg treats both update codes the same as UPDATE_ALERT; checkUpdate itself only ever
     * sends UPDATE_ALERT.
     */
    private static final int UPDATE_TYPE_MANUAL = 99;   //手动更新
    private static final int UPDATE_TYPE_MUST = 100;    //强制更新

    private EditText mEditTextMail, mEditTextPassword;
    private Button mButtonSignIn;
    private TextView mTextViewForgotPassword, mTextViewCreateAccount;
    private ImageView mPassword, mEye, mUser, mDeleteIcon;
    private View mFbLoginBtn;
    private View mTwitterBtn;
    /**
     * True while the password is shown as plain text; the eye icon click flips it together with
     * the input type.
     */
    private boolean isEyeShut;

    private View mThirdLoginView;


    /**
     * Static, so the double-back-to-exit state is shared by every instance; the delayed runnable
     * in onBackPressed resets it after 3000 ms.
     */
    private static boolean isFirstClick = false;

    /**
     * Identity from whichever third-party SDK answered last. The SDK callbacks write these fields
     * and loginWithThirdAccount reads them, so a later callback overwrites an earlier one.
     */
    private String mAccessToken;
    private String mThirdUid;
    private String mThirdName;
    private String mThirdHeadUrl;
    private int mThirdSrc;

    /**
     * Only one of these two layouts is meant to be visible. The auto-login page is shown while a
     * saved login runs, and every failure path switches back to mLoginPage.
     */
    private RelativeLayout mAutoLoginPage; //自动登录布局
    private RelativeLayout mLoginPage; //登录页布局

    /**
     * Set from the checkUpdate callback and read by handleMsg when UPDATE_ALERT arrives; it stays
     * null until the server replies with errCode "0".
     */
    private UpdateInfo mUpdateInfo;

    /**
     * Collects the Facebook login result; onActivityResult must forward to it or the registered
     * FacebookCallback never fires.
     */
    private CallbackManager mCallbackManager;
    private LoginButton mFacebookLoginButton;
    private TwitterLoginButton mTwitterLoginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views exist for whatever the base class
        // runs. checkAutoLogin below also needs mUser and the edit texts, which only initView
        // assigns.
        setContentView(R.layout.activity_sign_in);
        super.onCreate(savedInstanceState);

        if (OemConfig.isDebug) {
            findViewById(R.id.val_version).setVisibility(View.VISIBLE);
        }
        initThirdLogin();



        // The update check runs only when no auto-login starts, so an auto-login session never
        // sees the update dialog here.
        if (!checkAutoLogin()) {
            //检查更新
            checkUpdate();
        }

        //退出登录时停止定时更新设备状态的session
        PollingUtils.stopUpdateSession(this);
    }

    /**
     * The grant callback is empty, so granting permissions triggers no follow-up action in this
     * class.
     */
    PermissionRequest mPermissionRequest = new PermissionRequest();
    private PermissionRequest.PermissionGrant mPermissionGrant = new PermissionRequest.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
        }
    };

    /**
     * If any one of the three permissions (Wi-Fi state change, fine location, camera) is missing,
     * all of them are requested together through requestMulti.
     */
    private void requestPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mPermissionRequest == null) {
                mPermissionRequest = new PermissionRequest();
            }
            requestMulti();
        }
    }

    public void requestMulti() {
        mPermissionRequest.requestMultiPermissions(this, mPermissionGrant);
    }

    /**
     * 获取最新版本信息
     */
    private void checkUpdate() {

        // Asks the server for the latest version of this package. The reply is JSON, parsed into
        // ResultModel, and only errCode "0" is handled; forceUpdate picks the dialog policy below.
        XPGApplianceApi api = XPGApplianceApi.getInstance(SecurityBuilder.getInstance());
        api.updateVersionInfo(this, OemConfig.APPID, getPackageName(), getVersionCode(), new ResponseHandler() {
            @Override
            public void DataReceive(String xml) {
            printLog(xml);
                ResultModel resultModel = JSON.parseObject(xml, ResultModel.class);
                if ("0".equals(resultModel.getErrCode())) {
                    UpdateInfo info = JSON.parseObject(resultModel.getResult(), UpdateInfo.class);
                    setUpdateInfo(info);
                    // forceUpdate and versionCode are parsed as numbers here outside any try
                    // block, whereas the stored code further down is parsed inside one.
                    int updateFlag = Integer.valueOf(info.getForceUpdate());
                    Message msg = UIHandler.obtainMessage();
                    msg.what = UPDATE_ALERT;

                    double newCode = Double.valueOf(info.getVersionCode());
                    switch (updateFlag) {
                        case 1: //服务器设置1为：手动更新,否对话框弹出一次，点击"以后再说"后，就会放开使用

                            // Holds the version code the user last dismissed with "later", written
                            // by showDialog; the default is "0" when nothing has been stored yet.
                            String code = SharedPreferencesTool.getStringBySharedPreferences(App.getInstance().getApplicationContext(), "login_update_key", "0");

                            if (StringUtils.isNullorEmpty(code)) {
                                if (newCode > getVersionCode()) {
                                    UIHandler.sendMessage(msg);
                                }
                            } else {
                                // Example: the stored value is "12". A server code of 12 shows
                                // nothing and 13 shows the dialog. A stored value that is not a
                                // number throws, the exception is swallowed, and no dialog
                                // appears.
                                try {
                                    double oldCode = Double.valueOf(code);
                                    if (oldCode < newCode) {
                                        UIHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {

                                }
                            }

                            break;
                        case 2: //服务器设置2为：强制更新

                            // With forced update the dialog is sent on every check, whatever was
                            // stored before.
                            UIHandler.sendMessage(msg);
                            break;

                        // Any other forceUpdate value, such as 0, means no dialog.
                        default:

                            break;

                    }
                }

            }

        });
    }

    /**
     * 判断是否需要自动登录
     */
    private boolean checkAutoLogin() {
        // The three saved values are written by the login success and error paths below; the
        // static logout helpers also blank the password.
        String common_account = SharedPreferencesTool.getStringBySharedPreferences(this, "userLogin", "0");
        String common_password = SharedPreferencesTool.getStringBySharedPreferences(this, "userLoginpass", "0");
        String oauth_type = SharedPreferencesTool.getStringBySharedPreferences(this, "login_type", "0");
        if (!common_account.equals("")) {
            mUser.setImageResource(R.drawable.login_icon_mail_select);
        }

        // For Facebook or Twitter sessions the form is cleared, since the saved "userLogin" is
        // then the social account's email and the saved password is empty.
        if (oauth_type != null
                && (oauth_type.equals(String.valueOf(FACEBOOK_SRC)) || oauth_type.equals(String.valueOf(TWITTER_SRC)))) {
            mEditTextMail.setText("");
            mEditTextPassword.setText("");
        } else {
            mEditTextMail.setText(common_account);
            mEditTextPassword.setText(common_password);
        }
        // Auto-login needs both the saved login_auto flag and Constant.isReLogIn, which only
        // toAutoLoginActivity sets to true in this class.
        boolean isAutoLogin = SharedPreferencesTool.getBooleanBySharedPreferences(this, "login_auto", "0") && Constant.isReLogIn;
        if (isAutoLogin) {
            autoLogin(common_account, common_password, oauth_type);
            return true;
        }
        return false;
    }



    /**
     * 自动登录
     *
     */
    private void autoLogin(String common_account, String common_password, String oauth_type) {
        // Dispatches on the saved login type. Each branch hides the form first so the user sees
        // the auto-login page while the request runs. For the account type, if the account or
        // password is empty no branch runs and the form stays visible.
        if (oauth_type != null && oauth_type.equals(String.valueOf(FACEBOOK_SRC))) {
            mLoginPage.setVisibility(View.GONE);
            mAutoLoginPage.setVisibility(View.VISIBLE);
            //第三方登录
            facebookLogin();

        } else if (oauth_type != null && oauth_type.equals(String.valueOf(TWITTER_SRC))) {
            mLoginPage.setVisibility(View.GONE);
            mAutoLoginPage.setVisibility(View.VISIBLE);
            //第三方登录
            twitterLogin();

        } else if (!TextUtils.isEmpty(common_account) && !TextUtils.isEmpty(common_password)) {
            mLoginPage.setVisibility(View.GONE);
            mAutoLoginPage.setVisibility(View.VISIBLE);
            //常规登录
            login(common_account, common_password);
        }
    }

    /**
     * 输入登录信息 登录
     *
     * @param account  邮箱或手机号
     * @param passWord 用户密码
     */
    public void login(final String account, final String passWord) {

        MSmartUserManager userManager = MSmartSDKHelper.getUserManager();

        // Stays empty when Firebase has no instance or no token yet, so the login request always
        // carries a non-null pushToken.
        String refreshedToken = "";
        if (FirebaseInstanceId.getInstance() != null && StringUtils.isNotEmpty(FirebaseInstanceId.getInstance().getToken())) {
            refreshedToken = FirebaseInstanceId.getInstance().getToken();
        }
        Log.i(TAG, "LoginActivity login Refreshed token:" + refreshedToken);

        Bundle bundle = new Bundle();
        bundle.putString("pushToken", refreshedToken);
        bundle.putString("pushType", "4");
        userManager.loginWithAccount(account, passWord, bundle, new MSmartCallback() {
            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                printLog("login onError ErrorCode=" + errorMessage.getErrorCode());
                printLog("login onError SubErrorCode=" + errorMessage.getSubErrorCode());
                printLog("login onError ErrorMessage=" + errorMessage.getErrorMessage());

                printLog(errorMessage);
                dismissLoadDialog();
                // Sub-error 6000 sends the user to AccountVerifyActivity instead of showing an
                // error. The credentials are still saved, but with login_auto false, so the next
                // launch does not log in automatically.
                if (errorMessage.getSubErrorCode() == 6000) {

                    SharedPreferencesTool.saveStringBySharedPreferences(LoginActivity.this, "userLogin", account);
                    SharedPreferencesTool.saveStringBySharedPreferences(LoginActivity.this, "userLoginpass", passWord);
                    SharedPreferencesTool.saveStringBySharedPreferences(getBaseContext(), "login_type", String.valueOf(MIDEA_SRC));
                    SharedPreferencesTool.saveBooleanBySharedPreferences(getBaseContext(), "login_auto", false);
                    navigate(AccountVerifyActivity.class);

                } else {
                    // Every other error shows the SDK message and puts the form back, which also
                    // ends a failed auto-login.
                    String errorMsg = StringUtils.handleErrorMessage(errorMessage);
                    showToast(errorMsg);
                    mLoginPage.setVisibility(View.VISIBLE);
                    mAutoLoginPage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                dismissLoadDialog();

                // updateUserInfo is asynchronous, so HomeActivity starts before the Content
                // statics are filled.
                updateUserInfo();
                SharedPreferencesTool.saveStringBySharedPreferences(LoginActivity.this, "userLogin", account);
                SharedPreferencesTool.saveStringBySharedPreferences(LoginActivity.this, "userLoginpass", passWord);
                SharedPreferencesTool.saveStringBySharedPreferences(getBaseContext(), "login_type", String.valueOf(MIDEA_SRC));
                SharedPreferencesTool.saveBooleanBySharedPreferences(getBaseContext(), "login_auto", true);

                // Also records in a separate preference store that a sign-in succeeded, apart from
                // the login_auto flag set just above.
                SpHelper.init(LoginActivity.this).setBooleanValue("signin", true);

                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                intent.putExtra("index_page", "0");
                startActivity(intent);
                // finish() removes the login screen so Back from HomeActivity does not return
                // here.
                finish();


            }
        });
    }


    /**
     * 获取用户信息
     */
    public void updateUserInfo() {
        MSmartUserManager userManager = MSmartSDKHelper.getUserManager();
        // Errors are only logged, so a failed fetch leaves Content.currUser and Content.userInfo
        // as they were.
        userManager.getUserInfo(new MSmartDataCallback<Bundle>() {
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
     * Copies the SDK's user bundle into the global Content statics. The bundle must contain
     * userID, because toString is called on it. The other keys are cast to String and may be null.
     */
    private void handleUserInfo(Bundle data) {

        User user = new User();
        // The user id comes from the SDK's user manager rather than from the bundle.
        user.setUserId(((MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager")).getUserID());
        user.setNickname((String) data.get("userNickName"));

        Content.currUser = user;
        // SessionID is taken from the User just built, and this method sets no session id on that
        // User.
        Content.SessionID = user.getSessionId();


        UserInfo userInfo = new UserInfo();

        userInfo.setProfilePicUrl((String)data.get("profilePicUrl"));
        printLog("userInfo ProfilePicUrl=" + userInfo.getProfilePicUrl());

        userInfo.setId(data.get("userID").toString());
        userInfo.setEmail((String) data.get("userEmail"));
        userInfo.setNickName((String) data.get("userNickName"));
        userInfo.setMobile((String) data.get("userMobile"));
        userInfo.setSex((String) data.get("userSex"));
        userInfo.setAge((String) data.get("userAge"));
        userInfo.setAddress((String) data.get("userAddress"));
        userInfo.setRegisterTime((String) data.get("userRegisterTime"));
        userInfo.setPhone((String) data.get("userPhone"));

        Content.userInfo = userInfo;

    }


    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);


        // The update codes all open the same dialog with mUpdateInfo, and showDialog returns at
        // once if that is still null.
        switch (msg.what) {


            case UPDATE_TYPE_MANUAL:
            case UPDATE_TYPE_MUST:
            case UPDATE_ALERT:
                showDialog(this, getUpdateInfo());
                break;
            // Code 0 is sent by the third-party login success path with a string in obj; it hides
            // the loader and shows that string.
            case 0:
                hideLoad();
                Toast.makeText(this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case SHOW_TOAST_MESSAGE:
                Toast.makeText(this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                mLoginPage.setVisibility(View.VISIBLE);
                mAutoLoginPage.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void initView() {

        // The logo is resized and set only when the isLoginPageLogoEnable resource is true, so
        // each build's resources choose the look.
        if (getResources().getBoolean(R.bool.isLoginPageLogoEnable)) {
            ImageView loginPageLogoView = (ImageView) findViewById(R.id.login_logo);
            ViewGroup.LayoutParams layoutParams = loginPageLogoView.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(R.dimen.height_150dp);
            layoutParams.height = (int) getResources().getDimension(R.dimen.height_150dp);
            loginPageLogoView.setLayoutParams(layoutParams);
            loginPageLogoView.setImageResource(R.drawable.logo);
        }

        mThirdLoginView = findViewById(R.id.third_login);
        boolean isThirdViewable = getResources().getBoolean(R.bool.isThirdPartLoginEnable);
        // The isThirdPartLoginEnable resource decides whether the Facebook and Twitter entries are
        // visible at all.
        mThirdLoginView.setVisibility(isThirdViewable ? View.VISIBLE : View.GONE);

        mDeleteIcon = (ImageView) findViewById(R.id.icon_delete);
        mEditTextMail = (EditText) findViewById(R.id.login_text);
        mEditTextPassword = (EditText) findViewById(R.id.password_text);

        mUser = (ImageView) findViewById(R.id.sign_in_user);
        mPassword = (ImageView) findViewById(R.id.icon_password);
        mEye = (ImageView) findViewById(R.id.icon_eye);

        mTextViewForgotPassword = (TextView) findViewById(R.id.forgot_password);
        mTextViewCreateAccount = (TextView) findViewById(R.id.create_account);
        mButtonSignIn = (Button) findViewById(R.id.sign_in);

        mEye.setOnClickListener(this);
        mDeleteIcon.setOnClickListener(this);

        mLoginPage = (RelativeLayout) findViewById(R.id.login_page);
        // Looks up the color by name so builds that do not define login_bg_color keep the layout's
        // background; getIdentifier returns 0 when the name is missing.
        int bgColorResId = getResources().getIdentifier("login_bg_color", "color", getPackageName());
        if(bgColorResId != 0){
            mLoginPage.setBackgroundColor(getResources().getColor(bgColorResId));
        }

        mAutoLoginPage = (RelativeLayout) findViewById(R.id.auto_login_page);
        mLoginPage.setVisibility(View.VISIBLE);
        mAutoLoginPage.setVisibility(View.GONE);

        mEditTextMail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus the delete icon appears only if the field already has text; losing
                // focus only swaps the mail icon back.
                if (b) {
                    mUser.setImageResource(R.drawable.login_icon_mail_select);
                    if (mEditTextMail.getText().length() > 0) {
                        mDeleteIcon.setVisibility(View.VISIBLE);
                    } else {
                        mDeleteIcon.setVisibility(View.GONE);
                    }
                } else {
                    mUser.setImageResource(R.drawable.login_icon_mail);
                }
            }
        });
        mEditTextMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // afterTextChanged runs after this and sets the icon again. The net rule is that
                // the delete icon shows only when the mail field is focused and not empty.
                if (charSequence.length() > 0) {
                    mDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    mDeleteIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Covers text set while the field is unfocused, as checkAutoLogin does, so the
                // delete icon stays hidden then.
                if (mEditTextMail.isFocused() && editable.length() > 0) {
                    mDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    mDeleteIcon.setVisibility(View.GONE);
                }
            }
        });

        mEditTextPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mPassword.setImageResource(R.drawable.login_icon_password_select);
                } else {
                    mPassword.setImageResource(R.drawable.login_icon_password);
                }
            }
        });
        mTextViewForgotPassword.setOnClickListener(this);
        mTextViewCreateAccount.setOnClickListener(this);
        mButtonSignIn.setOnClickListener(this);
        mFbLoginBtn = findViewById(R.id.facebook_layout);
        mFbLoginBtn.setOnClickListener(this);
        mTwitterBtn = findViewById(R.id.twitter_layout);
        mTwitterBtn.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Facebook app-event logging is switched on and off with the activity's visible lifetime.
        AppEventsLogger.activateApp(getApplication());
    }

    @Override
    public void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_account:
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                startActivity(intent);
                break;
            case R.id.forgot_password:
                Intent intent1 = new Intent(LoginActivity.this, RetrievePasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.icon_delete:
                mEditTextMail.setText(null);
                break;
            case R.id.icon_eye:
                // Switches between the masked and the visible password input types. The class bit
                // must be kept in both, or the field stops being a text field.
                if (isEyeShut) {
                    mEye.setImageResource(R.drawable.login_icon_eye_off);
                    isEyeShut = false;
                    mEditTextPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mEye.setImageResource(R.drawable.login_icon_eye_on);
                    isEyeShut = true;
                    mEditTextPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

                }
                break;
            case R.id.sign_in:

                // Checks run in order and stop at the first failure: empty mail, empty password,
                // mail not matching PasswordUtils.isEmail, then password length. A length of 6 to
                // 20 characters inclusive passes, so 5 or 21 is rejected.
                if (mEditTextMail.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.Pleaseenterusername, Toast.LENGTH_SHORT).show();
                } else if (mEditTextPassword.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.Pleaseenterpassword, Toast.LENGTH_SHORT).show();
                } else if (!PasswordUtils.isEmail(mEditTextMail.getText().toString())) {
                    Toast.makeText(getApplicationContext(), R.string.Emailaccountformatisnotcorrect, Toast.LENGTH_SHORT).show();
                } else if (mEditTextPassword.getText().toString().length() < 6 || mEditTextPassword.getText().toString().length() > 20) {
                    Toast.makeText(getApplicationContext(), R.string.Pleasetypeinthepasswordlengthof6to16, Toast.LENGTH_SHORT).show();
                } else {
                    // The loader is shown before login; the login callbacks dismiss it on both
                    // success and error.
                    showLoad();
                    login(mEditTextMail.getText().toString(), mEditTextPassword.getText().toString());
                }
                break;
            case R.id.facebook_layout:
                facebookLogin();
                break;

            case R.id.twitter_layout:
                twitterLogin();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only warns and arms the flag. A second press within 3000 ms calls
        // App.exit; after that the flag is cleared and the next press warns again.
        if (!isFirstClick) {
            Toast.makeText(this, R.string.clicktwicetoexit, Toast.LENGTH_SHORT).show();
            isFirstClick = true;
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirstClick = false;
                }
            }, 3000);
        } else {
            App.exit();
        }
    }

    /**
     * Returns the installed versionName, or a fixed fallback text if the package lookup throws.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "not found versionname";
        }
    }

    /**
     * Does nothing when info is null. For forceUpdate "2" the negative button becomes an exit
     * button; for "1" or any other value it keeps the "later" label.
     */
    private void showDialog(final Context context, final UpdateInfo info) {
        if (info == null) {
            return;
        }
        String negativetitle = getString(R.string.update_later);
        String positivettitle = getString(R.string.update_now);
        String message = info.getDescription();

        if ("1".equals(info.getForceUpdate())) { //这里可以从服务器设置更新方式，是否强制更新。

            negativetitle = getString(R.string.update_later);
            positivettitle = getString(R.string.update_now);
        } else if ("2".equals(info.getForceUpdate())) {
            negativetitle = getString(R.string.update_exit);
            positivettitle = getString(R.string.update_now);
        }

        UpdateDialog.Builder builder = new UpdateDialog.Builder(context);
        builder.setTitle(R.string.update_title).setMessage(message)
                .setPositiveButton(positivettitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the store page for this package; this handler does not dismiss the
                        // dialog.
                        JumpUtils.goToMarket(context, getPackageName());
                    }
                })
                .setNegativeButton(negativetitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing "later" with manual update saves the offered version code, so
                        // checkUpdate stays quiet until the server reports a higher one. With
                        // forced update the app exits. For any other flag the button does nothing.
                        if ("1".equals(info.getForceUpdate())) { //这里可以从服务器设置更新方式，是否强制更新。
                            dialog.dismiss();
                            SharedPreferencesTool.saveStringBySharedPreferences(App.getInstance().getApplicationContext(), "login_update_key", info.getVersionCode());
                        } else if ("2".equals(info.getForceUpdate())) {
                            App.exit();
                        }
                    }
                }).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both SDKs: the Twitter button completes the flow started by
        // performClick, and the callback manager completes Facebook's logInWithReadPermissions.
        if (mTwitterLoginButton != null) {
            mTwitterLoginButton.onActivityResult(requestCode, resultCode, data);
        }
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Binds the hidden SDK buttons and registers the Facebook and Twitter callbacks. It must run
     * before facebookLogin or twitterLogin, because both rely on the callbacks and on
     * mTwitterLoginButton set here.
     */
    private void initThirdLogin() {
        mTwitterLoginButton = (TwitterLoginButton) findViewById(R.id.twitter_login_button);
        mFacebookLoginButton = (LoginButton) findViewById(R.id.facebook_login_button);

        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                printLog("Facebook token received");
                // Token, source and uid are stored at once; name and picture follow from the Graph
                // request, whose callback then calls loginWithThirdAccount.
                mAccessToken = loginResult.getAccessToken().getToken();
                mThirdSrc = FACEBOOK_SRC;
                mThirdUid = loginResult.getAccessToken().getUserId();
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                if (object != null) {
                                    printLog(object.toString());
                                    mThirdName = object.optString("name");
                                    // A missing picture or data object throws here and is ignored,
                                    // so mThirdHeadUrl keeps its earlier value while the login
                                    // still goes ahead.
                                    try {
                                        JSONObject picObject = object.optJSONObject("picture");
                                        JSONObject dataObject = picObject.optJSONObject("data");
                                        mThirdHeadUrl = dataObject.optString("url");
                                    } catch (Exception e) {
                                    }
                                    // The backend login runs only if the Graph request returned an
                                    // object; with a null object the loader stays and nothing else
                                    // happens.
                                    loginWithThirdAccount();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // Asks Graph for only the id, name and picture fields that the code above reads.
                parameters.putString("fields", "id,name,picture");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                // Cancel only hides the loader; the visibility of the auto-login page is left
                // unchanged.
                showToast("facebook account oauth Cancel");
                hideLoad();
            }

            @Override
            public void onError(FacebookException exception) {
                showToast("Error:" + exception.toString());
                mLoginPage.setVisibility(View.VISIBLE);
                mAutoLoginPage.setVisibility(View.GONE);
                hideLoad();
            }
        });

        //Twitter Callback
        mTwitterLoginButton.setCallback(new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                String key = result.data.getAuthToken().token;
                // The uid sent to the backend joins the Twitter user id and the token secret with
                // "&"; for example, user 42 with secret s gives "42&s".
                String uid = result.data.getUserId() + "&" + result.data.getAuthToken().secret;
                if (key != null) {
                    mAccessToken = key;
                    mThirdSrc = TWITTER_SRC;
                    mThirdUid = uid;
                    mThirdName = result.data.getUserName();
                    loginWithThirdAccount();
                } else {
                    hideLoad();
                    showToast("auth fail");
                    mLoginPage.setVisibility(View.VISIBLE);
                    mAutoLoginPage.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(TwitterException e) {
                hideLoad();
                printLog("回调之后出错");
                showToast(e.getMessage());
                mLoginPage.setVisibility(View.VISIBLE);
                mAutoLoginPage.setVisibility(View.GONE);
            }
        });
    }


    private void facebookLogin() {
        // The loader is shown only for a manual tap. During auto-login the auto-login page is
        // already visible and serves as the progress screen.
        if (mAutoLoginPage != null && mAutoLoginPage.getVisibility() == View.GONE) {
            showLoad();
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A cached, unexpired Facebook token skips the login prompt. This request sets no fields
        // parameter and does not read a picture, so mThirdHeadUrl keeps its earlier value.
        if (accessToken != null && !accessToken.isExpired()) {
            //已经授权过facebook
            mAccessToken = accessToken.getToken();
            mThirdSrc = FACEBOOK_SRC;
            mThirdUid = accessToken.getUserId();
            GraphRequest request = GraphRequest.newMeRequest(
                    accessToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            if (object != null) {
                                mThirdName = object.optString("name");
                                //调用后台登录接口
                                loginWithThirdAccount();
                            }
                        }
                    });
            request.executeAsync();

        } else {
            //未授权,需要进行授权
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        }
    }

    private void twitterLogin() {
        if (mTwitterLoginButton != null) {
            if (mAutoLoginPage != null && mAutoLoginPage.getVisibility() == View.GONE) {
                showLoad();
            }
            // Clicking the hidden Twitter SDK button starts its auth flow, and the result arrives
            // in the callback set in initThirdLogin.
            mTwitterLoginButton.performClick();
        }
    }

    private void loginWithThirdAccount() {
        if (mAutoLoginPage != null && mAutoLoginPage.getVisibility() == View.GONE) {
            showLoad();
        }
        // Sends whatever identity the last SDK callback left in the shared fields.
        loginWithThirdAccessToken(mThirdSrc, mAccessToken, mThirdUid, mThirdName);
    }


    /**
     * 第三方登录
     *
     * @param thirdSrc
     * @param thirdAccessToken
     * @param thirdUid
     * @param thridName
     */
    private void loginWithThirdAccessToken(final int thirdSrc, final String thirdAccessToken, final String thirdUid, final String thridName) {


        MSmartUserManager userManager =  MSmartSDKHelper.getUserManager();
        // Unlike login, the token is passed as returned, so it may be null here.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "login Refreshed token: " + refreshedToken);


        Bundle bundle = new Bundle();
        // thirdNickName and profilePicUrl may be null when the SDK supplied no name or picture.
        bundle.putString("thirdNickName", thridName);
        bundle.putString("profilePicUrl", mThirdHeadUrl);
        bundle.putString("pushToken", refreshedToken);
        bundle.putString("pushType", "4");
        userManager.loginWithThirdAccessToken(thirdAccessToken, thirdUid, thirdSrc, bundle, new MSmartCallback() {

            @Override
            public void onError(MSmartErrorMessage errorMessage) {

                hideLoad();
                String errorMsg = StringUtils.handleErrorMessage(errorMessage);
                showToast(errorMsg);
                mLoginPage.setVisibility(View.VISIBLE);
                mAutoLoginPage.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                String result = getResources().getString(R.string.Succeed);
                // Sent through UIHandler so handleMsg hides the loader and shows the success text
                // before the user info request runs.
                UIHandler.obtainMessage(0, result).sendToTarget();

                 ((MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager")).getUserInfo(new MSmartDataCallback<Bundle>() {
                    @Override
                    public void onComplete(Bundle data) {
                        handleUserInfo(data);

                        String userEmail = (String) data.get("userEmail");
                        // The third-party login counts as complete only when the account has an
                        // email. That email is saved as "userLogin" with a blank password, and the
                        // source is saved so checkAutoLogin can retry through the same SDK.
                        if (userEmail != null && !"".equals(userEmail)) {
                            SharedPreferencesTool.saveStringBySharedPreferences(getBaseContext(), "userLogin", userEmail);
                            SharedPreferencesTool.saveStringBySharedPreferences(getBaseContext(), "userLoginpass", "");
                            SharedPreferencesTool.saveStringBySharedPreferences(getBaseContext(), "login_type", String.valueOf(thirdSrc));
                            SharedPreferencesTool.saveBooleanBySharedPreferences(getBaseContext(), "login_auto", true);
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Without an email the session is not saved and the form returns, even
                            // though the backend login itself succeeded.
                            hideLoad();
                            showToast("login fail");
                            mLoginPage.setVisibility(View.VISIBLE);
                            mAutoLoginPage.setVisibility(View.GONE);
                        }
                    }

                     @Override
                     public void onError(MSmartErrorMessage errorMessage) {
                         hideLoad();
                         String errorMsg = StringUtils.handleErrorMessage(errorMessage);
                         showToast(errorMsg);
                         mLoginPage.setVisibility(View.VISIBLE);
                         mAutoLoginPage.setVisibility(View.GONE);
                     }
                 });
            }
        });
    }


    /**
     * True only when the top activity of the newest running task is LoginActivity. Any exception,
     * including a missing top activity, yields false. The launch helpers below use it to avoid
     * stacking a second login screen.
     */
    public static boolean isTop(Context context) {
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                return runningTaskInfos.get(0).topActivity.equals(intent.getComponent());
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * For callers outside an activity, hence FLAG_ACTIVITY_NEW_TASK. It turns off auto-login and
     * blanks the saved password, so the next screen shows the form with only the account filled
     * in.
     */
    public static void toSignInActivityByService(final Context context) {

        if(isTop(context)){
            return;
        }

        try {
            Constant.isReLogIn = false;
            SharedPreferencesTool.saveBooleanBySharedPreferences(App.getInstance().getApplicationContext(), "login_auto", false);
            SharedPreferencesTool.saveStringBySharedPreferences(App.getInstance().getApplicationContext(), "userLoginpass", "");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(RE_LOGIN_KEY, false);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets Constant.isReLogIn so the new instance auto-logs in, provided the login_auto preference
     * is still true. There is no NEW_TASK flag here, so the context should be an Activity.
     */
    public static void toAutoLoginActivity(final Context context) {
        if(isTop(context)){
            return;
        }

        Constant.isReLogIn = true;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RE_LOGIN_KEY, true);
        context.startActivity(intent);
    }

    /**
     * Opens the form without auto-login and leaves the saved credentials and login_auto untouched.
     */
    public static void toLoginActivity(final Context context) {
        if(isTop(context)){
            return;
        }

        Constant.isReLogIn = false;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RE_LOGIN_KEY, false);
        context.startActivity(intent);
    }


    /**
     * Returns early when the login screen is already on top, so in that case none of the sign-out
     * steps below run.
     */
    public static void logout(final Context context) {

        if(isTop(context)){
            return;
        }

        Constant.isReLogIn = false;
        SharedPreferencesTool.saveBooleanBySharedPreferences(App.getInstance().getApplicationContext(), "login_auto", false);
        SharedPreferencesTool.saveStringBySharedPreferences(App.getInstance().getApplicationContext(), "userLoginpass", "");

        // Ends the SDK session before the Facebook session and before the screen is reopened.
        MSmartSDKHelper.getUserManager().logout();

        //facebook退出
        try {
            // The Facebook logout is wrapped so that any failure there still lets the login screen
            // open.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null) {
                LoginManager.getInstance().logOut();
            }
        } catch (Exception e) {

        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RE_LOGIN_KEY, false);
        context.startActivity(intent);
    }

    public UpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.mUpdateInfo = updateInfo;
    }
}
