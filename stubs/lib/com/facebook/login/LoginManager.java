/*
 * Stand-in for the Facebook SDK's login manager (sign-in service, not rebuilt): signing in lets
 * the Facebook user of this phone (SocialAccounts) sign in and hands the new token to the
 * registered callback on the main thread; with no user the sign-in is cancelled.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.branoro.stub.social.SocialAccounts;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private volatile CallbackManager.Impl callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        CallbackManager.Impl impl = (CallbackManager.Impl) callbackManager;
        impl.callback = callback;
        this.callbackManager = impl;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final SocialAccounts.Grant grant = SocialAccounts.signInFacebook();
        final CallbackManager.Impl manager = callbackManager;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> callback = manager == null ? null : manager.callback;
                if (callback == null) return;
                if (grant == null) {
                    callback.onCancel();
                    return;
                }
                AccessToken token = new AccessToken(grant.token, grant.account.id);
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
