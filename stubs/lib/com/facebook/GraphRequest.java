/*
 * Stand-in for the Facebook SDK's Graph API request (sign-in service, not rebuilt): /me is
 * answered from the Facebook user the token belongs to (id, name, email, picture), off the main
 * thread like the real call, the callback runs on the main thread.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.branoro.stub.social.SocialAccounts;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final GraphResponse response = me();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onCompleted(response.getJSONObject(), response);
                    }
                });
            }
        }, "graph-request").start();
    }

    private GraphResponse me() {
        SocialAccounts.Account account = accessToken == null ? null
                : SocialAccounts.checkFacebookToken(accessToken.getToken());
        if (account == null) {
            return new GraphResponse(null, "invalid access token");
        }
        try {
            JSONObject me = new JSONObject();
            me.put("id", account.id);
            me.put("name", account.name);
            me.put("email", account.email);
            if (account.pictureUrl != null) {
                me.put("picture", new JSONObject().put("data", new JSONObject().put("url", account.pictureUrl)));
            }
            return new GraphResponse(me, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
    }
}
