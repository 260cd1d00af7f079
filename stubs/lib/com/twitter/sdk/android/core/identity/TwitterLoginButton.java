/*
 * Stand-in for Twitter Kit's login button (sign-in service, not rebuilt): a click lets the Twitter
 * user of this phone (SocialAccounts) sign in and hands the session (token and secret) to the
 * callback on the main thread; with no user the callback hears a failure.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.branoro.stub.social.SocialAccounts;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        super(context);
        init();
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize();
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The stand-in's sign-in has no Twitter screen, so no result comes back this way.
    }

    private void authorize() {
        final SocialAccounts.Grant grant = SocialAccounts.signInTwitter();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (grant == null) {
                    callback.failure(new TwitterException("Authorization failed, request was canceled."));
                    return;
                }
                TwitterSession session = new TwitterSession(new TwitterAuthToken(grant.token, grant.secret),
                        Long.parseLong(grant.account.id), grant.account.name);
                callback.success(new Result<>(session));
            }
        });
    }
}
