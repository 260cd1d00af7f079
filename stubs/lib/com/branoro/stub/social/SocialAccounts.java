/*
 * Stand-in for the identity providers behind the Facebook and Twitter sign-in (their servers, not
 * rebuilt): the user this phone is signed in with on each, the tokens they hand out, and the token
 * check the cloud makes before it accepts a third-party sign-in. A test or the phone runner sets
 * the user; null means the user cancels the sign-in. A token carries its user and the provider's
 * signature (HMAC), so the cloud can check it without sharing state with the phone's side.
 */
package com.branoro.stub.social;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SocialAccounts {
    private static final byte[] PROVIDER_KEY = "social-provider-stand-in-key".getBytes(StandardCharsets.UTF_8);

    /** A user of a provider. */
    public static final class Account {
        public final String id;
        public final String name;
        public final String email;
        public final String pictureUrl;

        public Account(String id, String name, String email, String pictureUrl) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.pictureUrl = pictureUrl;
        }
    }

    /** A token handed out: whose it is and, for Twitter, the secret that goes with it. */
    public static final class Grant {
        public final Account account;
        public final String token;
        public final String secret;

        Grant(Account account, String token, String secret) {
            this.account = account;
            this.token = token;
            this.secret = secret;
        }
    }

    private static volatile Account facebookUser =
            new Account("1000100", "Facebook User", "facebook.user@example.com", null);
    private static volatile Account twitterUser =
            new Account("2000200", "twitter_user", "twitter.user@example.com", null);

    private SocialAccounts() {
    }

    public static void setFacebookUser(Account account) {
        facebookUser = account;
    }

    public static void setTwitterUser(Account account) {
        twitterUser = account;
    }

    /** The Facebook user signs in: a new token, or null when there is no user (cancelled). */
    public static Grant signInFacebook() {
        Account account = facebookUser;
        return account == null ? null : new Grant(account, issue("facebook", account), null);
    }

    /** The Twitter user signs in: a new token and its secret, or null when there is no user. */
    public static Grant signInTwitter() {
        Account account = twitterUser;
        if (account == null) return null;
        String token = issue("twitter", account);
        return new Grant(account, token, sign("secret:" + token));
    }

    /** Facebook's answer for a token: its user, or null for a token it never gave. */
    public static Account checkFacebookToken(String token) {
        return read("facebook", token);
    }

    /** Twitter's answer for a token and its secret: its user, or null. */
    public static Account checkTwitterToken(String token, String secret) {
        return token == null || !sign("secret:" + token).equals(secret) ? null : read("twitter", token);
    }

    private static String issue(String provider, Account account) {
        String payload = String.join("\n", provider, account.id, account.name, nullToEmpty(account.email),
                nullToEmpty(account.pictureUrl), UUID.randomUUID().toString());
        String body = Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        return body + "." + sign(body);
    }

    private static Account read(String provider, String token) {
        int dot = token == null ? -1 : token.lastIndexOf('.');
        if (dot < 0 || !sign(token.substring(0, dot)).equals(token.substring(dot + 1))) return null;
        String[] f = new String(Base64.getUrlDecoder().decode(token.substring(0, dot)), StandardCharsets.UTF_8)
                .split("\n", -1);
        if (f.length != 6 || !provider.equals(f[0])) return null;
        return new Account(f[1], f[2], f[3].isEmpty() ? null : f[3], f[4].isEmpty() ? null : f[4]);
    }

    private static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(PROVIDER_KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
