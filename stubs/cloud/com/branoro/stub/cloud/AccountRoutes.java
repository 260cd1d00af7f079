/*
 * Stand-in for the cloud's account service and app store console: accounts in memory (sign-up by
 * e-mail with an activation mail, sign-in by e-mail/password or by a Facebook/Twitter token the
 * provider stand-in confirms, profile, push token, sign-out; nickname and photo changes, the photo
 * served back at its address, password change and reset by mail, account deletion) and the app
 * versions the update check reads. The mails the cloud sends land in an outbox (mail/outbox) where a
 * test or the phone finds the activation link (user/activate?code=..) or the reset link
 * (user/password/reset?code=.., whose page shows the new password).
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branoro.stub.social.SocialAccounts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class AccountRoutes {
    static final int ACCOUNT_NOT_FOUND = 3101;
    static final int WRONG_PASSWORD = 3102;
    static final int ACCOUNT_EXISTS = 3103;
    static final int THIRD_LOGIN_REJECTED = 3104;
    static final int BAD_ACTIVATION_LINK = 3105;
    static final int NOT_ACTIVATED = 6000;
    static final int SRC_FACEBOOK = 32;
    static final int SRC_TWITTER = 89;

    static final class Account {
        final String userId;
        final String email;
        volatile String password;
        volatile String nickName;
        volatile boolean active;
        volatile String activationCode;
        volatile String profilePicUrl = "";
        volatile String pushToken;
        volatile String pushType;
        final String registerTime;

        Account(String userId, String email) {
            this.userId = userId;
            this.email = email;
            this.registerTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        }
    }

    static final class Version {
        final int versionCode;
        final String forceUpdate;
        final String description;
        final String downloadURL;

        Version(int versionCode, String forceUpdate, String description, String downloadURL) {
            this.versionCode = versionCode;
            this.forceUpdate = forceUpdate;
            this.description = description;
            this.downloadURL = downloadURL;
        }
    }

    private final CloudServer cloud;
    private final AtomicLong nextUserId = new AtomicLong(100001);
    final Map<String, Account> byUserId = new ConcurrentHashMap<>();
    private final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    private final Map<String, Account> byThirdUser = new ConcurrentHashMap<>();
    private final List<JSONObject> outbox = new CopyOnWriteArrayList<>();
    private final Map<String, List<Version>> versions = new ConcurrentHashMap<>();

    private AccountRoutes(CloudServer cloud) {
        this.cloud = cloud;
    }

    private static volatile AccountRoutes current;

    /** The push token the user's phone last gave the cloud. */
    public static String pushTokenOf(String userId) {
        Account account = current.byUserId.get(userId);
        return account == null ? null : account.pushToken;
    }

    /** The user id of the account with this e-mail, or null. */
    public static String userIdOf(String email) {
        Account account = current.byEmail.get(email);
        return account == null ? null : account.userId;
    }

    static void register(CloudServer cloud) {
        AccountRoutes a = new AccountRoutes(cloud);
        current = a;
        cloud.route("user/register/email", a::register);
        cloud.route("user/activate", a::activate);
        cloud.route("mail/outbox", a::outbox);
        cloud.route("user/login", a::login);
        cloud.route("user/third/login", a::thirdLogin);
        cloud.route("user/info/get", a::userInfo);
        cloud.route("user/push/token/update", a::pushToken);
        cloud.route("user/logout", a::logout);
        cloud.route("app/version/publish", a::publish);
        cloud.route("app/version/update", a::versionUpdate);
        cloud.route("app/version/list", a::versionList);
        cloud.route("app/version/latest", a::versionLatest);
        a.registerProfile(cloud);
    }

    private Account newAccount(String email) {
        Account account = new Account(String.valueOf(nextUserId.getAndIncrement()), email);
        byUserId.put(account.userId, account);
        return account;
    }

    /** A new account, or, for one not yet activated, new details and the mail once more. */
    private Object register(CloudServer.Call call) throws CloudServer.CloudError {
        String email = call.required("email").trim().toLowerCase(Locale.US);
        String password = call.required("password");
        Account account = byEmail.get(email);
        if (account != null && account.active) {
            throw new CloudServer.CloudError(ACCOUNT_EXISTS, "account already exists");
        }
        if (account == null) {
            account = newAccount(email);
            byEmail.put(email, account);
        }
        account.password = password;
        String nickName = call.param("nickName");
        account.nickName = nickName == null || nickName.isEmpty() ? email : nickName;
        if ("1".equals(call.param("needActive"))) {
            account.activationCode = UUID.randomUUID().toString().replace("-", "");
            JSONObject mail = new JSONObject();
            mail.put("to", email);
            mail.put("subject", "Activate your account");
            mail.put("link", cloud.getUrl() + "user/activate?code=" + account.activationCode);
            outbox.add(mail);
        } else {
            account.active = true;
        }
        return new JSONObject();
    }

    /** The link of the activation mail. */
    private Object activate(CloudServer.Call call) throws CloudServer.CloudError {
        String code = call.required("code");
        for (Account account : byUserId.values()) {
            if (code.equals(account.activationCode)) {
                account.active = true;
                account.activationCode = null;
                JSONObject result = new JSONObject();
                result.put("email", account.email);
                result.put("activated", true);
                return result;
            }
        }
        throw new CloudServer.CloudError(BAD_ACTIVATION_LINK, "activation link not valid");
    }

    /** The mails sent to an address, oldest first. */
    private Object outbox(CloudServer.Call call) throws CloudServer.CloudError {
        String to = call.required("to").trim().toLowerCase(Locale.US);
        JSONArray list = new JSONArray();
        for (JSONObject mail : outbox) {
            if (to.equals(mail.getString("to"))) list.add(mail);
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        return result;
    }

    private Object login(CloudServer.Call call) throws CloudServer.CloudError {
        String email = call.required("loginAccount").trim().toLowerCase(Locale.US);
        String password = call.required("password");
        Account account = byEmail.get(email);
        if (account == null) throw new CloudServer.CloudError(ACCOUNT_NOT_FOUND, "account not found");
        if (!account.password.equals(password)) throw new CloudServer.CloudError(WRONG_PASSWORD, "wrong password");
        if (!account.active) throw new CloudServer.CloudError(NOT_ACTIVATED, "account not activated");
        return openSession(call, account);
    }

    /** Signs in with a token of Facebook (32) or Twitter (89), once the provider confirms it. */
    private Object thirdLogin(CloudServer.Call call) throws CloudServer.CloudError {
        String token = call.required("accessToken");
        String thirdUid = call.required("thirdUid");
        int src;
        try {
            src = Integer.parseInt(call.required("thirdSrc"));
        } catch (NumberFormatException e) {
            throw new CloudServer.CloudError(THIRD_LOGIN_REJECTED, "unknown third party");
        }
        SocialAccounts.Account user;
        String id;
        if (src == SRC_FACEBOOK) {
            id = thirdUid;
            user = SocialAccounts.checkFacebookToken(token);
        } else if (src == SRC_TWITTER) {
            int amp = thirdUid.indexOf('&');
            id = amp < 0 ? thirdUid : thirdUid.substring(0, amp);
            user = amp < 0 ? null : SocialAccounts.checkTwitterToken(token, thirdUid.substring(amp + 1));
        } else {
            throw new CloudServer.CloudError(THIRD_LOGIN_REJECTED, "unknown third party " + src);
        }
        if (user == null || !user.id.equals(id)) {
            throw new CloudServer.CloudError(THIRD_LOGIN_REJECTED, "third-party token not confirmed");
        }
        String key = src + ":" + id;
        Account account = byThirdUser.get(key);
        if (account == null) {
            account = newAccount(user.email == null ? "" : user.email);
            account.active = true;
            byThirdUser.put(key, account);
        }
        String nickName = call.param("thirdNickName");
        account.nickName = nickName == null || nickName.isEmpty() ? user.name : nickName;
        String picture = call.param("profilePicUrl");
        if (picture != null && !picture.isEmpty()) account.profilePicUrl = picture;
        return openSession(call, account);
    }

    private Object openSession(CloudServer.Call call, Account account) {
        keepPushToken(call, account);
        JSONObject result = new JSONObject();
        result.put("sessionId", cloud.newSession(account.userId));
        result.put("userId", account.userId);
        result.put("loginAccount", account.email);
        return result;
    }

    private static void keepPushToken(CloudServer.Call call, Account account) {
        String token = call.param("pushToken");
        if (token != null && !token.isEmpty()) {
            account.pushToken = token;
            account.pushType = call.param("pushType");
        }
    }

    private Object userInfo(CloudServer.Call call) throws CloudServer.CloudError {
        Account account = byUserId.get(call.userId());
        JSONObject result = new JSONObject();
        result.put("userId", account.userId);
        result.put("email", account.email);
        result.put("nickName", account.nickName);
        result.put("mobile", "");
        result.put("sex", "");
        result.put("age", "");
        result.put("address", "");
        result.put("registerTime", account.registerTime);
        result.put("phone", "");
        result.put("profilePicUrl", account.profilePicUrl);
        return result;
    }

    private Object pushToken(CloudServer.Call call) throws CloudServer.CloudError {
        keepPushToken(call, byUserId.get(call.userId()));
        return new JSONObject();
    }

    private Object logout(CloudServer.Call call) throws CloudServer.CloudError {
        call.userId();
        cloud.sessions.remove(call.param("sessionId"));
        return new JSONObject();
    }

    /** The store console: a new version of an app (by package name). */
    private Object publish(CloudServer.Call call) throws CloudServer.CloudError {
        String packageName = call.required("packageName");
        int versionCode = Integer.parseInt(call.required("versionCode"));
        String forceUpdate = call.param("forceUpdate");
        String description = call.param("description");
        String downloadURL = call.param("downloadURL");
        versions.computeIfAbsent(packageName, k -> new CopyOnWriteArrayList<>()).add(new Version(versionCode,
                forceUpdate == null ? "1" : forceUpdate,
                description == null ? "" : description,
                downloadURL == null ? "market://details?id=" + packageName : downloadURL));
        return new JSONObject();
    }

    private Version newest(String packageName) {
        Version newest = null;
        for (Version v : versions.getOrDefault(packageName == null ? "" : packageName, new ArrayList<>())) {
            if (newest == null || v.versionCode > newest.versionCode) newest = v;
        }
        return newest;
    }

    /** ResultModel envelope of the app's own calls: errCode "0" and the result as JSON text. */
    private static CloudServer.Raw resultModel(String errCode, String errMsg, Object result) {
        JSONObject reply = new JSONObject();
        reply.put("errCode", errCode);
        reply.put("errMsg", errMsg);
        reply.put("result", result == null ? "" : com.alibaba.fastjson.JSON.toJSONString(result));
        return new CloudServer.Raw(reply);
    }

    private Object versionUpdate(CloudServer.Call call) {
        Version newest = newest(call.param("packageName"));
        if (newest == null) return resultModel("1", "no version information", null);
        JSONObject info = new JSONObject();
        info.put("versionCode", String.valueOf(newest.versionCode));
        info.put("forceUpdate", newest.forceUpdate);
        info.put("description", newest.description);
        return resultModel("0", "", info);
    }

    private Object versionList(CloudServer.Call call) {
        JSONArray list = new JSONArray();
        for (Version v : versions.getOrDefault(String.valueOf(call.param("packageName")), new ArrayList<>())) {
            JSONObject item = new JSONObject();
            item.put("versionCode", String.valueOf(v.versionCode));
            list.add(item);
        }
        return resultModel("0", "", list);
    }

    private Object versionLatest(CloudServer.Call call) {
        Version newest = newest(call.param("packageName"));
        int asked;
        try {
            asked = Integer.parseInt(call.param("versionCode"));
        } catch (NumberFormatException e) {
            asked = 0;
        }
        if (newest == null || newest.versionCode < asked) return resultModel("1", "no such version", null);
        JSONObject info = new JSONObject();
        info.put("versionCode", String.valueOf(newest.versionCode));
        info.put("downloadURL", newest.downloadURL);
        return resultModel("0", "", info);
    }

    // ---- profile: nickname, photo, password change and reset, account deletion ----

    static final int PASSWORD_RESET_LINK = 3108;
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    private final Map<String, Account> resetCodes = new ConcurrentHashMap<>();

    private void registerProfile(CloudServer cloud) {
        cloud.route("user/info/modify", this::modifyInfo);
        cloud.route("user/profile/pic/upload", this::uploadPhoto);
        cloud.route("user/profile/pic", this::photo);
        cloud.route("user/password/modify", this::modifyPassword);
        cloud.route("user/password/reset/email", this::resetByEmail);
        cloud.route("user/password/reset", this::reset);
        cloud.route("user/unregister", this::unregister);
    }

    private Object modifyInfo(CloudServer.Call call) throws CloudServer.CloudError {
        Account account = byUserId.get(call.userId());
        String nickName = call.param("nickName");
        if (nickName != null && !nickName.isEmpty()) account.nickName = nickName;
        return new JSONObject();
    }

    /** Keeps the photo (Base64 in the form) and serves it at the address it answers. */
    private Object uploadPhoto(CloudServer.Call call) throws CloudServer.CloudError {
        Account account = byUserId.get(call.userId());
        byte[] photo;
        try {
            photo = java.util.Base64.getDecoder().decode(call.required("photo"));
        } catch (IllegalArgumentException e) {
            throw new CloudServer.CloudError(1002, "photo is not Base64");
        }
        String name = account.userId + "-" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        photos.put(name, photo);
        account.profilePicUrl = cloud.getUrl() + "user/profile/pic?name=" + name;
        JSONObject result = new JSONObject();
        result.put("profilePicUrl", account.profilePicUrl);
        return result;
    }

    private Object photo(CloudServer.Call call) throws CloudServer.CloudError {
        byte[] photo = photos.get(call.required("name"));
        if (photo == null) throw new CloudServer.CloudError(1003, "no such photo");
        return new CloudServer.Raw(photo, "image/jpeg");
    }

    private Object modifyPassword(CloudServer.Call call) throws CloudServer.CloudError {
        Account account = byUserId.get(call.userId());
        String newPassword = call.required("newPassword");
        if (account.password == null || !account.password.equals(call.param("oldPassword"))) {
            throw new CloudServer.CloudError(WRONG_PASSWORD, "wrong password");
        }
        account.password = newPassword;
        return new JSONObject();
    }

    /** Mails the account a link that gives it a new password. */
    private Object resetByEmail(CloudServer.Call call) throws CloudServer.CloudError {
        String email = call.required("email").trim().toLowerCase(Locale.US);
        Account account = byEmail.get(email);
        if (account == null) throw new CloudServer.CloudError(ACCOUNT_NOT_FOUND, "account not found");
        String code = UUID.randomUUID().toString().replace("-", "");
        resetCodes.put(code, account);
        JSONObject mail = new JSONObject();
        mail.put("to", email);
        mail.put("subject", "Reset your password");
        mail.put("link", cloud.getUrl() + "user/password/reset?code=" + code);
        outbox.add(mail);
        return new JSONObject();
    }

    /** The link of the reset mail: the account gets a new password, shown on the page. */
    private Object reset(CloudServer.Call call) throws CloudServer.CloudError {
        Account account = resetCodes.remove(call.required("code"));
        if (account == null || byEmail.get(account.email) != account) {
            throw new CloudServer.CloudError(PASSWORD_RESET_LINK, "reset link not valid");
        }
        account.password = UUID.randomUUID().toString().substring(0, 10);
        cloud.endSessions(account.userId);
        JSONObject result = new JSONObject();
        result.put("email", account.email);
        result.put("password", account.password);
        return result;
    }

    /** Deletes the signed-in account; one with a password needs its e-mail and password. */
    private Object unregister(CloudServer.Call call) throws CloudServer.CloudError {
        Account account = byUserId.get(call.userId());
        if (account.password != null) {
            String email = String.valueOf(call.param("loginAccount")).trim().toLowerCase(Locale.US);
            if (!account.email.equals(email)) throw new CloudServer.CloudError(ACCOUNT_NOT_FOUND, "account not found");
            if (!account.password.equals(call.param("password"))) {
                throw new CloudServer.CloudError(WRONG_PASSWORD, "wrong password");
            }
        }
        byUserId.remove(account.userId);
        byEmail.remove(account.email, account);
        byThirdUser.values().remove(account);
        resetCodes.values().remove(account);
        photos.keySet().removeIf(name -> name.startsWith(account.userId + "-"));
        cloud.endSessions(account.userId);
        return new JSONObject();
    }
}
