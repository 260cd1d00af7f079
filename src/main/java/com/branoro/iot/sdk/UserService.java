package com.branoro.iot.sdk;

import android.util.Base64;

import org.json.JSONObject;

/**
 * <b>user</b> account calls of the cloud: sign-in by e-mail or by a third-party token, the
 * user's profile, sign-up by e-mail, the push token, sign-out. Each returns the call for the SDK
 * to run; replies stay JSON, the user manager reads what it needs.
 */
public class UserService extends BaseService {

    /**
     * @path /user/login
     * @return {sessionId, userId, loginAccount}
     */
    public ApiCall<JSONObject> login(String loginAccount, String password, String pushToken, String pushType) {
        ApiRequest apiRequest = createRequest("user/login");
        apiRequest.addFormField("appId", appId);
        apiRequest.addFormField("loginAccount", loginAccount);
        apiRequest.addFormField("password", password);
        apiRequest.addFormField("pushToken", pushToken);
        apiRequest.addFormField("pushType", pushType);
        return new ApiCall<>(apiRequest, new ResponseConverter<>(JSONObject.class), "POST");
    }

    /**
     * @path /user/third/login
     * @return {sessionId, userId, loginAccount}
     */
    public ApiCall<JSONObject> loginWithThirdAccessToken(String accessToken, String thirdUid, int thirdSrc,
                                                         String thirdNickName, String profilePicUrl,
                                                         String pushToken, String pushType) {
        ApiRequest apiRequest = createRequest("user/third/login");
        apiRequest.addFormField("appId", appId);
        apiRequest.addFormField("accessToken", accessToken);
        apiRequest.addFormField("thirdUid", thirdUid);
        apiRequest.addFormField("thirdSrc", String.valueOf(thirdSrc));
        apiRequest.addFormField("thirdNickName", thirdNickName);
        apiRequest.addFormField("profilePicUrl", profilePicUrl);
        apiRequest.addFormField("pushToken", pushToken);
        apiRequest.addFormField("pushType", pushType);
        return new ApiCall<>(apiRequest, new ResponseConverter<>(JSONObject.class), "POST");
    }

    /**
     * @path /user/info/get
     * @return {userId, email, nickName, mobile, sex, age, address, registerTime, phone, profilePicUrl}
     */
    public ApiCall<JSONObject> getUserInfo() {
        return new ApiCall<>(createRequest("user/info/get"), new ResponseConverter<>(JSONObject.class), "POST");
    }

    /**
     * Signs up; with needActive the account works only after the link of the mail the cloud
     * sends. Signing up again an account not yet activated sends the mail again.
     *
     * @path /user/register/email
     */
    public ApiCall<Void> registerWithEmail(String email, String password, String nickName, boolean needActive) {
        ApiRequest apiRequest = createRequest("user/register/email");
        apiRequest.addFormField("appId", appId);
        apiRequest.addFormField("email", email);
        apiRequest.addFormField("password", password);
        apiRequest.addFormField("nickName", nickName);
        apiRequest.addFormField("needActive", needActive ? "1" : "0");
        return new ApiCall<>(apiRequest, new ResponseConverter<>(Void.class), "POST");
    }

    /**
     * @path /user/push/token/update
     */
    public ApiCall<Void> updatePushToken(String pushToken, String pushType) {
        ApiRequest apiRequest = createRequest("user/push/token/update");
        apiRequest.addFormField("pushToken", pushToken);
        apiRequest.addFormField("pushType", pushType);
        return new ApiCall<>(apiRequest, new ResponseConverter<>(Void.class), "POST");
    }

    /**
     * @path /user/logout
     */
    public ApiCall<Void> logout() {
        return new ApiCall<>(createRequest("user/logout"), new ResponseConverter<>(Void.class), "POST");
    }

    // ---- profile: user info, photo, password, account deletion ----

    /**
     * Fields left empty keep their value at the cloud.
     *
     * @path /user/info/modify
     */
    public ApiCall<Void> modifyUserInfo(String nickName, boolean sex, String age, String mobile, String address,
                                        String phone) {
        ApiRequest apiRequest = createRequest("user/info/modify");
        apiRequest.addFormField("nickName", nickName);
        apiRequest.addFormField("sex", sex ? "1" : "2");
        apiRequest.addFormField("age", age);
        apiRequest.addFormField("mobile", mobile);
        apiRequest.addFormField("address", address);
        apiRequest.addFormField("phone", phone);
        return new ApiCall<>(apiRequest, new ResponseConverter<>(Void.class), "POST");
    }

    /**
     * The photo's bytes go in the form, Base64.
     *
     * @path /user/profile/pic/upload
     * @return {profilePicUrl}
     */
    public ApiCall<ProfilePicInfo> uploadProfilePhoto(String fileName, byte[] photo) {
        ApiRequest apiRequest = createRequest("user/profile/pic/upload");
        apiRequest.addFormField("fileName", fileName);
        apiRequest.addFormField("photo", Base64.encodeToString(photo, Base64.NO_WRAP));
        return new ApiCall<>(apiRequest, new ResponseConverter<>(ProfilePicInfo.class), "POST");
    }

    /**
     * @path /user/password/modify
     */
    public ApiCall<Void> modifyPassword(String oldPassword, String newPassword) {
        ApiRequest apiRequest = createRequest("user/password/modify");
        apiRequest.addFormField("oldPassword", oldPassword);
        apiRequest.addFormField("newPassword", newPassword);
        return new ApiCall<>(apiRequest, new ResponseConverter<>(Void.class), "POST");
    }

    /**
     * The cloud mails the account a link that gives it a new password.
     *
     * @path /user/password/reset/email
     */
    public ApiCall<Void> resetPasswordByEmail(String email) {
        ApiRequest apiRequest = createRequest("user/password/reset/email");
        apiRequest.addFormField("appId", appId);
        apiRequest.addFormField("email", email);
        return new ApiCall<>(apiRequest, new ResponseConverter<>(Void.class), "POST");
    }

    /**
     * Deletes the signed-in account; an account of e-mail and password needs both.
     *
     * @path /user/unregister
     */
    public ApiCall<Void> unRegisterAccount(String account, String password) {
        ApiRequest apiRequest = createRequest("user/unregister");
        apiRequest.addFormField("loginAccount", account);
        apiRequest.addFormField("password", password);
        return new ApiCall<>(apiRequest, new ResponseConverter<>(Void.class), "POST");
    }
}
