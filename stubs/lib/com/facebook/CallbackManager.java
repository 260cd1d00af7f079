/*
 * Stand-in for the Facebook SDK's callback manager (sign-in service, not rebuilt): it holds the
 * callback LoginManager reports the sign-in to.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** The manager's state: the registered callback. */
    class Impl implements CallbackManager {
        public volatile FacebookCallback<com.facebook.login.LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // The stand-in's sign-in has no Facebook screen, so no result comes back this way.
            return false;
        }
    }
}
