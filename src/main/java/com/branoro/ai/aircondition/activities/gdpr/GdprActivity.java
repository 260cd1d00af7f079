/*
 * Shows the terms-and-privacy consent text, in which two phrases are tappable, together with
 * accept and reject buttons. loadData reads the caller's login and acceptance extras into
 * mHasLogin and mHasAccept, and these decide every button and back action. Without a login, the
 * choice goes back to the caller as an activity result. With a login, updatePrivacyAgree posts the
 * choice to the server, and onSucceed, onError or onFailure then close the screen, log out, or
 * restore the earlier state.
 */
package com.branoro.ai.aircondition.activities.gdpr;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.config.OemConfig;
import com.branoro.ac.oversea.beans.GDPR;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.activities.LoginActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprAristonNoticeActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprAristonServiceActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprOlimpiaNoticeActivity;
import com.branoro.ai.aircondition.tools.AppUtil;
import com.branoro.ai.aircondition.tools.Constant;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.aircondition.R;

public class GdprActivity extends JBaseActivity {
    private static final String TAG = "TermsAndPrivacyActivity";
    /**
     * RE_LOGIN_KEY goes on the login intent. The other keys name the extras read from the
     * launching intent and the boolean written into the result.
     */
    public static final String RE_LOGIN_KEY = "re_login";
    public static final String HAS_LOGIN_KEY = "has_login";
    public static final String HAS_ACCEPT_KEY = "has_accept";
    public static final String HAS_SELECT_KEY = "has_select";
    private TextView mTextView;
    private boolean mHasLogin = false;
    /**
     * Both flags are overwritten from intent extras in loadData, and mHasAccept is also set early
     * while a consent request is in flight.
     */
    private boolean mHasAccept = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_terms_and_privacy_gdpr);
        super.onCreate(savedInstanceState);
    }

    @Override
   public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.TermsandPrivacy);
        initTopRight(false, 0, 0);
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_reject_privacy).setOnClickListener(this);
        findViewById(R.id.btn_accept_privacy).setOnClickListener(this);
        mTextView = (TextView) findViewById(R.id.tv_agreement_text);
        String text = getString(R.string.gdpr_main);
        String agree = getString(R.string.privacy_service);
        String notice = getString(R.string.privacy_notice);
        // indexOf gives the first match or -1. For example, if the text were "Read the Privacy
        // Service and the Privacy Notice" and agree were "Privacy Service", start is 9 and the
        // span covers [9, 24). A phrase that is not found stays plain text.
        int start = text.indexOf(agree);
        int end = text.indexOf(notice);
        ClickableSpan serviceClickable = new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), GdprServiceActivity.class);
                startActivity(intent);
            }
        });
        // For one package-name substring, the service phrase opens a different service screen
        // instead of GdprServiceActivity.
        if(getPackageName().contains("com.aristonthermo.aristonclima")){
            serviceClickable = new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), GdprAristonServiceActivity.class);
                    startActivity(intent);
                }
            });
        }

        SpannableString spannableString = new SpannableString(text);
        if (start > -1) {
            // The link colour comes from the separate ForegroundColorSpan, because Clickable does
            // not apply the paint's link colour.
            spannableString.setSpan(serviceClickable, start, start + agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gdpr_link_color)), start, start + agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan noticeClickable = new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), GdprNoticeActivity.class);
                startActivity(intent);
            }
        });
        // The notice phrase has three possible targets, one for each package-name substring
        // checked in this order, with GdprNoticeActivity as the fallback.
        if(getPackageName().contains("com.aristonthermo.aristonclima")){
            noticeClickable = new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), GdprAristonNoticeActivity.class);
                    startActivity(intent);
                }
            });
        }else if (getPackageName().contains("com.olimpia.ac")) {
            noticeClickable = new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), GdprOlimpiaNoticeActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (end > -1) {
            spannableString.setSpan(noticeClickable, end, end + notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gdpr_link_color)), end, end + notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither phrase would react.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void loadData() {
        super.loadData();
        // Missing extras default to false, which means not logged in and not yet accepted.
        mHasLogin = getIntent().getBooleanExtra(HAS_LOGIN_KEY, false);
        mHasAccept = getIntent().getBooleanExtra(HAS_ACCEPT_KEY, false);
    }


    /**
     * Sets the global re-login flag and opens the login screen. FLAG_ACTIVITY_CLEAR_TOP closes any
     * activities above an existing login instance in the task instead of stacking a new one.
     */
    public void toSignInActivity() {
        Constant.isReLogIn = true;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RE_LOGIN_KEY, true);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // A logged-in user who has not accepted is routed to login before this screen closes.
        if (mHasLogin && !mHasAccept) {
            toSignInActivity();
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_top_left:
                if (mHasLogin && !mHasAccept) {
                    toSignInActivity();
                }
                finish();
                break;
            case R.id.btn_reject_privacy:
                // When logged in, the rejection is recorded on the server. When not logged in, the
                // caller gets RESULT_OK with HAS_SELECT_KEY=false, so it must read the extra and
                // not the result code.
                if (mHasLogin) {
                    updatePrivacyAgree(false);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(HAS_SELECT_KEY, false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.btn_accept_privacy:
                // The read flag is set before branching, so it is set even when the choice only
                // goes back to the caller.
                if(getPackageName().contains("com.aristonthermo.aristonclima")){
                    App.getInstance().setReadGDPR(true);
                }
                if (mHasLogin) {
                    if (!mHasAccept) {
                        updatePrivacyAgree(true);
                    } else {
                        finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(HAS_SELECT_KEY, true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Sets mHasAccept to the chosen value before the reply arrives. onSucceed reads it to choose
     * between closing and logging out, and onError or onFailure reset it from the launch extra.
     */
    private void updatePrivacyAgree(boolean isAgree) {
        mHasAccept = isAgree;
        showLoad();
        // Falls back to "0" when no login id is stored.
        String userId = SharedPreferencesTool.getStringBySharedPreferences(getApplicationContext(), "userLogin", "0");
        StringBuffer stringBuffer = new StringBuffer();
        // Builds a one-line device description, e.g. "MyApp, 1001, 2.4.0, X100 30 BUILD.1": app
        // name, app id, version, then model, SDK level and display build id.
        stringBuffer.append(AppUtil.getAppName(getApplicationContext())).append(", ")
                .append(Constant.APPID).append(", ")
                .append(AppUtil.getVersionName(getApplicationContext())).append(", ")
                .append(Build.MODEL).append(" ").append(Build.VERSION.SDK_INT).append(" ")
                .append(Build.DISPLAY);
        GDPR vo = new GDPR();
        vo.setIsAgree(isAgree ? "1" : "2");
        vo.setAppId(OemConfig.APPID);
        vo.setUserName(userId);
        vo.setUserInfo(stringBuffer.toString());
        vo.setPrivacyVersion("2.0");
        setUrl("/privacy/insertAgree");
        RequestUtils.request("/privacy/insertAgree", vo, this);
        // The record is stored on the App instance as soon as the request is issued, before any
        // reply.
        App.getInstance().setGDPR(vo);
    }


    /**
     * A ClickableSpan that forwards taps to a listener, so each phrase chooses its target screen
     * at setup time.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

        /**
         * Does not call super, so the ForegroundColorSpan colour stays. It forces an underline and
         * removes any text shadow.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }


    @Override
    public void onSucceed(String tag, ResultModel result) {
        super.onSucceed(tag, result);
        // mHasAccept holds the value just sent: acceptance closes the screen, and rejection logs
        // the user out first.
        if (mHasAccept) {
            finish();
        } else {
            LoginActivity.logout(GdprActivity.this);
            finish();
        }
    }

    @Override
    public void onError(String tag, Exception e) {
        super.onError(tag, e);
        // Resets the acceptance state from the launch extra, so the buttons and back button behave
        // as they did before the attempt.
        mHasAccept = getIntent().getBooleanExtra(HAS_ACCEPT_KEY, false);
        hideLoad();
    }

    @Override
    public void onFailure(String tag, ResultModel result) {
        super.onFailure(tag, result);
        mHasAccept = getIntent().getBooleanExtra(HAS_ACCEPT_KEY, false);
        hideLoad();
    }

}
