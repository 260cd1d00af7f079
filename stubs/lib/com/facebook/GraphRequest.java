/*
 * Stand-in for the Facebook SDK's Graph API request (sign-in service, not rebuilt): /me is
 * answered from the Facebook user the token belongs to, off the main thread like the real call;
 * the callback runs on the main thread. As on Facebook, /me gives id and name unless the
 * "fields" parameter asks for others (email, picture).
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.branoro.stub.social.SocialAccounts;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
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
        List<String> fields = Arrays.asList(parameters.getString("fields", "id,name").split(","));
        try {
            JSONObject me = new JSONObject();
            me.put("id", account.id);
            me.put("name", account.name);
            if (fields.contains("email")) {
                me.put("email", account.email);
            }
            if (fields.contains("picture") && account.pictureUrl != null) {
                me.put("picture", new JSONObject().put("data", new JSONObject().put("url", account.pictureUrl)));
            }
            return new GraphResponse(me, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
    }
}
