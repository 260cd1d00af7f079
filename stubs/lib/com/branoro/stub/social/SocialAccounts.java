/*
 * Stand-in for the identity providers behind the Facebook and Twitter sign-in (their servers, not
 * rebuilt): the user this phone is signed in with on each, the tokens they hand out, and the token
 * check the cloud makes before it accepts a third-party sign-in. A test or the phone runner sets
 * the user; null means the user cancels the sign-in.
 */
package com.branoro.stub.social;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SocialAccounts {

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
    private static final Map<String, Grant> facebookGrants = new ConcurrentHashMap<>();
    private static final Map<String, Grant> twitterGrants = new ConcurrentHashMap<>();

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
        if (account == null) return null;
        Grant grant = new Grant(account, newToken(), null);
        facebookGrants.put(grant.token, grant);
        return grant;
    }

    /** The Twitter user signs in: a new token and secret, or null when there is no user. */
    public static Grant signInTwitter() {
        Account account = twitterUser;
        if (account == null) return null;
        Grant grant = new Grant(account, newToken(), newToken());
        twitterGrants.put(grant.token, grant);
        return grant;
    }

    /** Facebook's answer for a token: its user, or null for a token it never gave. */
    public static Account checkFacebookToken(String token) {
        Grant grant = token == null ? null : facebookGrants.get(token);
        return grant == null ? null : grant.account;
    }

    /** Twitter's answer for a token and its secret: its user, or null. */
    public static Account checkTwitterToken(String token, String secret) {
        Grant grant = token == null ? null : twitterGrants.get(token);
        return grant == null || !grant.secret.equals(secret) ? null : grant.account;
    }

    /** The user signs out of Facebook on this phone: its tokens stop working. */
    public static void revokeFacebook(String token) {
        if (token != null) facebookGrants.remove(token);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
