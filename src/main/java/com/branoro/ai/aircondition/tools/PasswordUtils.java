/*
 * Validates sign-up input in a fixed order and stops at the first failed check, so the user sees
 * only one toast per attempt.
 */
package com.branoro.ai.aircondition.tools;

import android.content.Context;
import android.widget.Toast;

import com.branoro.aircondition.R;

/**
 * Checks of what a user types as account and password; a failed check shows why as a toast.
 */
public class PasswordUtils {
    private static final int MIN_PASSWORD = 6;
    private static final int MAX_PASSWORD = 20;

    public static boolean isEmail(String str) {
        // Delegates to StringUtils.isEmail, so the account rule lives in one place.
        return StringUtils.isEmail(str);
    }

    public static boolean checkAccount(Context context, String account) {
        // Empty input gets its own message, distinct from a badly formatted one.
        if (account == null || account.isEmpty()) {
            Toast.makeText(context, R.string.Pleaseenterusername, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isEmail(account)) {
            Toast.makeText(context, R.string.Emailaccountformatisnotcorrect, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean checkPassword(Context context, String password, String confirmPassword) {
        if (password == null || password.isEmpty()) {
            Toast.makeText(context, R.string.Pleaseenterpassword, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Bounds are inclusive: a 5-character password is rejected, 6 and 20 pass, and 21 is
        // rejected.
        if (password.length() < MIN_PASSWORD || password.length() > MAX_PASSWORD) {
            Toast.makeText(context, R.string.Pleasetypeinthepasswordlengthof6to16, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Compared only after the length check; a null confirmPassword never equals and fails
        // here.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(context, R.string.passwords_do_not_match, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
