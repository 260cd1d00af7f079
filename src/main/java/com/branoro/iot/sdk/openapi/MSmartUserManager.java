package com.branoro.iot.sdk.openapi;

import android.os.Bundle;

import com.branoro.iot.sdk.ApiCall;
import com.branoro.iot.sdk.ErrorConverter;
import com.branoro.iot.sdk.ProfilePicInfo;
import com.branoro.iot.sdk.RawError;
import com.branoro.iot.sdk.UserService;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's account calls: sign-in, sign-up, the user's profile, sign-out.
 */
public class MSmartUserManager {

    // ---- accounts: sign-in, profile, sign-up, push token, sign-out ----

    /** Signs in with e-mail and password; extras: pushToken, pushType. */
    public void loginWithAccount(String account, String password, Bundle extras, MSmartCallback callback) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        login(new UserService().login(account, password, bundle.getString("pushToken"), bundle.getString("pushType")),
                callback);
    }

    /**
     * Signs in with the token a third party (thirdSrc 32 Facebook, 89 Twitter) gave the user;
     * extras: thirdNickName, profilePicUrl, pushToken, pushType.
     */
    public void loginWithThirdAccessToken(String accessToken, String thirdUid, int thirdSrc, Bundle extras,
                                          MSmartCallback callback) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        login(new UserService().loginWithThirdAccessToken(accessToken, thirdUid, thirdSrc,
                bundle.getString("thirdNickName"), bundle.getString("profilePicUrl"),
                bundle.getString("pushToken"), bundle.getString("pushType")), callback);
    }

    /** Keeps the session the cloud opened, then tells the caller. */
    private void login(ApiCall<JSONObject> call, final MSmartCallback callback) {
        MSmartSDK.getInstance().enqueue(call, new MSmartDataCallback<JSONObject>() {
            @Override
            public void onComplete(JSONObject data) {
                MSmartSDK.getInstance().setSession(data.optString("sessionId"), data.optString("userId"));
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                if (callback != null) callback.onError(errorMessage);
            }
        });
    }

    /**
     * The signed-in user's profile: userID, userEmail, userNickName, userMobile, userSex, userAge,
     * userAddress, userRegisterTime, userPhone, profilePicUrl.
     */
    public void getUserInfo(final MSmartDataCallback<Bundle> callback) {
        MSmartSDK.getInstance().enqueue(new UserService().getUserInfo(), new MSmartDataCallback<JSONObject>() {
            @Override
            public void onComplete(JSONObject data) {
                Bundle bundle = new Bundle();
                bundle.putString("userID", data.optString("userId"));
                bundle.putString("userEmail", data.optString("email"));
                bundle.putString("userNickName", data.optString("nickName"));
                bundle.putString("userMobile", data.optString("mobile"));
                bundle.putString("userSex", data.optString("sex"));
                bundle.putString("userAge", data.optString("age"));
                bundle.putString("userAddress", data.optString("address"));
                bundle.putString("userRegisterTime", data.optString("registerTime"));
                bundle.putString("userPhone", data.optString("phone"));
                bundle.putString("profilePicUrl", data.optString("profilePicUrl"));
                if (callback != null) callback.onComplete(bundle);
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                if (callback != null) callback.onError(errorMessage);
            }
        });
    }

    public String getUserID() {
        return MSmartSDK.getInstance().getUserId();
    }

    /**
     * Signs up with e-mail; when the SDK is set to need an active e-mail, the cloud mails a link
     * that activates the account. Signing up again before that sends the mail again.
     */
    public void registerWithEmail(String email, String password, String nickName, MSmartCallback callback) {
        MSmartSDK sdk = MSmartSDK.getInstance();
        sdk.enqueue(new UserService().registerWithEmail(email, password, nickName, sdk.isNeedActiveEmail()), callback);
    }

    public void updatePushToken(String pushToken, MSmartCallback callback) {
        MSmartSDK.getInstance().enqueue(new UserService().updatePushToken(pushToken, "4"), callback);
    }

    /** Ends the session here at once and at the cloud in the background. */
    public void logout() {
        MSmartSDK sdk = MSmartSDK.getInstance();
        if (sdk.getSessionId() == null) {
            return;
        }
        ApiCall<Void> call = new UserService().logout();
        call.getRequest().addFormField("sessionId", sdk.getSessionId());
        sdk.setSession(null, null);
        sdk.enqueue(call, (MSmartCallback) null);
    }

    // ---- profile: user info, photo, password, account deletion ----

    /** Sends the user's details; empty strings keep the cloud's values. */
    public void modifyUserInfo(String nickName, boolean sex, String age, String mobile, String address, String phone,
                               MSmartCallback callback) {
        MSmartSDK.getInstance().enqueue(new UserService().modifyUserInfo(nickName, sex, age, mobile, address, phone),
                callback);
    }

    /** Uploads the picture file at path; the Bundle holds the photo's new address, "profilePicUrl". */
    public void uploadUserProfilePhoto(final String path, final MSmartDataCallback<Bundle> callback) {
        final MSmartSDK sdk = MSmartSDK.getInstance();
        sdk.runInBackground(new Runnable() {
            @Override
            public void run() {
                final byte[] photo;
                try {
                    photo = readFile(new File(path));
                } catch (final IOException e) {
                    sdk.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(ErrorConverter.toErrorMessage(new RawError(0, 0, "photo: " + e.getMessage())));
                            }
                        }
                    });
                    return;
                }
                sdk.enqueue(new UserService().uploadProfilePhoto(new File(path).getName(), photo),
                        new MSmartDataCallback<ProfilePicInfo>() {
                            @Override
                            public void onComplete(ProfilePicInfo data) {
                                Bundle bundle = new Bundle();
                                bundle.putString("profilePicUrl", data.profilePicUrl);
                                if (callback != null) callback.onComplete(bundle);
                            }

                            @Override
                            public void onError(MSmartErrorMessage errorMessage) {
                                if (callback != null) callback.onError(errorMessage);
                            }
                        });
            }
        });
    }

    private static byte[] readFile(File file) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        } finally {
            in.close();
        }
        return bos.toByteArray();
    }

    /** Changes the signed-in user's password. */
    public void modifyPassword(String oldPassword, String newPassword, MSmartCallback callback) {
        MSmartSDK.getInstance().enqueue(new UserService().modifyPassword(oldPassword, newPassword), callback);
    }

    /** Asks the cloud to mail the account a link that resets its password; needs no sign-in. */
    public void resetPasswordByEmail(String email, MSmartCallback callback) {
        MSmartSDK.getInstance().enqueue(new UserService().resetPasswordByEmail(email), callback);
    }

    /** Deletes the signed-in account at the cloud; its session ends here too. */
    public void unRegisterAccount(String account, String password, final MSmartCallback callback) {
        MSmartSDK.getInstance().enqueue(new UserService().unRegisterAccount(account, password), new MSmartCallback() {
            @Override
            public void onComplete() {
                MSmartSDK.getInstance().setSession(null, null);
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                if (callback != null) callback.onError(errorMessage);
            }
        });
    }
}
