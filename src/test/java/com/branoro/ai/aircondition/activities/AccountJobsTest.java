/*
 * Drives the sign-in journeys through Robolectric activities against a cloud server that is
 * started once for the class. The tests type into views and click them by id. They wait on
 * CloudSession.await for results that arrive on other threads, and read the next started intent
 * from the shadows. Activation and resend mails are checked through the server's mail outbox over
 * plain HTTP. Every test starts signed out, and each one ends by idling the main looper for 300
 * ms.
 */
package com.branoro.ai.aircondition.activities;

import static com.branoro.testing.CloudSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branoro.ai.aircondition.tools.Constant;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The start, then sign-in, social sign-in, sign-up and the update check from the sign-in screen, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Shared by every test. Its URL must be the SDK's server URL, which appLauncher checks.
     */
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Before
    public void coldStart() {
        // Runs before each test, so a session left by an earlier test doesn't reach the next one.
        Constant.isReLogIn = true;
        MSmartSDKHelper.getUserManager().logout();
    }

    /** Lets the sign-in screen's late answers (the update check) land in the test that asked for them. */
    @After
    public void settle() throws InterruptedException {
        // Makes 300 ms of real time pass, idling the looper every 20 ms.
        idle(300);
    }

    @Test
    public void appThenLauncherShowsSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Shows that the app reaches this class's server, so every sign-in below goes to it.
        assertEquals(cloud.getUrl(), MSmartSDK.getInstance().getServerUrl());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // A start with no saved session shows the sign-in form and hides the auto sign-in page.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_page).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.auto_login_page).getVisibility());
        assertEquals("Sign in", ((TextView) login.findViewById(R.id.sign_in)).getText().toString());
    }

    @Test
    public void j2SignUpActivateSignInAutoSignInSignOut() throws Exception {
        signUp("j2@example.com", "secret12");
        // Opening the first mailed link over HTTP activates the new account. Without it, sign-in
        // goes to verification, as j4 shows.
        http("GET", mailLink("j2@example.com"), null);

        LoginActivity login = start();
        type(login, R.id.login_text, "j2@example.com");
        type(login, R.id.password_text, "secret12");
        tap(login, R.id.sign_in);
        Intent home = awaitStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("index_page"));

        // A second start with the saved session shows auto_login_page and goes on to Home without
        // any typing.
        LoginActivity next = start();
        assertEquals(View.VISIBLE, next.findViewById(R.id.auto_login_page).getVisibility());
        assertEquals(HomeActivity.class.getName(), awaitStarted(next).getComponent().getClassName());

        // logout clears login_auto and starts LoginActivity again.
        LoginActivity.logout(next);
        assertFalse(SharedPreferencesTool.getBooleanBySharedPreferences(next, "login_auto", "0"));
        Intent signIn = shadowOf(next).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        // The page built from that intent must stay on the form: after 300 ms it has started
        // nothing.
        LoginActivity afterSignOut = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        idle(300);
        assertEquals(View.VISIBLE, afterSignOut.findViewById(R.id.login_page).getVisibility());
        assertEquals(null, shadowOf(afterSignOut).getNextStartedActivity());
    }

    @Test
    public void j3FacebookAndTwitterThroughThirdPartyLogin() throws Exception {
        LoginActivity facebook = start();
        tap(facebook, R.id.facebook_layout);
        assertEquals(HomeActivity.class.getName(), awaitStarted(facebook).getComponent().getClassName());
        assertEquals("32", SharedPreferencesTool.getStringBySharedPreferences(facebook, "login_type", "0"));

        LoginActivity.logout(facebook);
        // Built from the intent that logout started, so the Twitter sign-in runs from the
        // signed-out page.
        LoginActivity twitter = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(facebook).getNextStartedActivity()).setup().get();
        tap(twitter, R.id.twitter_layout);
        assertEquals(HomeActivity.class.getName(), awaitStarted(twitter).getComponent().getClassName());
        assertEquals("89", SharedPreferencesTool.getStringBySharedPreferences(twitter, "login_type", "0"));
    }

    @Test
    public void j4SignUpThenUnverifiedSignInResendsMail() throws Exception {
        signUp("j4@example.com", "secret12");
        LoginActivity login = start();
        type(login, R.id.login_text, "j4@example.com");
        type(login, R.id.password_text, "secret12");
        tap(login, R.id.sign_in);
        // The mail link was never opened, so signing in opens AccountVerifyActivity instead of
        // Home.
        Intent verifyIntent = awaitStarted(login);
        assertEquals(AccountVerifyActivity.class.getName(), verifyIntent.getComponent().getClassName());

        AccountVerifyActivity verify = Robolectric.buildActivity(AccountVerifyActivity.class, verifyIntent).setup().get();
        assertEquals("j4@example.com", ((TextView) verify.findViewById(R.id.email_txt)).getText().toString());
        tap(verify, R.id.send_again);
        await(() -> verify.getString(R.string.account_verify_try_send_success).equals(ShadowToast.getTextOfLatestToast()));
        // The outbox now holds two mails: the sign-up mail and the resend.
        assertEquals(2, outbox("j4@example.com").getJSONArray("list").size());
    }

    @Test
    public void j6UpdateDialogWhenCloudKnowsNewerVersion() throws Exception {
        // Publishes a newer versionCode with forceUpdate=1. The sign-in page's update check then
        // shows its description, "Faster start", in a dialog.
        http("POST", cloud.getUrl() + "app/version/publish",
                "packageName=com.branoro.aircondition&versionCode=20300101&forceUpdate=1&description=Faster+start");
        LoginActivity login = start();
        await(() -> "Faster start".equals(dialogMessage()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog and stores the offered version code under login_update_key.
        assertEquals("20300101", SharedPreferencesTool.getStringBySharedPreferences(login, "login_update_key", "0"));
    }

    @Test
    public void wrongPasswordAndEmptyEmailShowTheirMessages() throws Exception {
        signUp("err@example.com", "secret12");
        http("GET", mailLink("err@example.com"), null);
        LoginActivity login = start();
        tap(login, R.id.sign_in);
        // Asserted without waiting, so the empty-field check happens on the click itself.
        assertEquals(login.getString(R.string.Pleaseenterusername), ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_text, "err@example.com");
        type(login, R.id.password_text, "wrong123");
        tap(login, R.id.sign_in);
        String wrong = login.getString(R.string.smart_code_error_3102);
        // The wrong-password message comes back from the server later, so the test waits for the
        // toast. The form stays visible.
        await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_page).getVisibility());
    }

    /** Sign-up from the sign-in screen, up to the activation notice. */
    private void signUp(String email, String password) throws Exception {
        LoginActivity login = start();
        tap(login, R.id.create_account);
        Intent intent = shadowOf(login).getNextStartedActivity();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        type(signUp, R.id.sign_up_mail, email);
        type(signUp, R.id.sign_up_password, password);
        type(signUp, R.id.sign_up_confirm_password, password);
        // Tapped before sign_up so that the form is sent with the agreement row ticked.
        tap(signUp, R.id.layout_agree);
        tap(signUp, R.id.sign_up);
        String activate = signUp.getString(R.string.Please_activate_your_account_by_clicking_link_in_your_email_address);
        await(() -> activate.equals(dialogMessage()));
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.confirm_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        // Dismissed so that dialogMessage, which skips dialogs that aren't showing, no longer
        // reads this notice.
        notice.dismiss();
    }

    /** The message of the dialog on top, when it has one. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog, when it is hidden, or when it has no TextView message. An
        // equals check against a constant then reads null as "not yet".
        View message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : null;
    }

    private static LoginActivity start() {
        // Has no intent and runs the full create, start and resume each time, so every call is a
        // new sign-in page.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void tap(Activity activity, int id) {
        // performClick is true only when a click listener ran, so an id with no listener fails
        // here.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent awaitStarted(Activity activity) throws Exception {
        // getNextStartedActivity consumes the intent, so the condition keeps the one it took in
        // this one-slot array.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle(long ms) throws InterruptedException {
        // Real time must pass for answers from network threads to be posted. Each 20 ms pass runs
        // what reached the main looper, so idle(300) makes about 15 passes.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JSONObject outbox(String to) throws Exception {
        // The address goes into the query unencoded. The test reads the "result" object, whose
        // "list" holds the mails to that address.
        return JSON.parseObject(http("GET", cloud.getUrl() + "mail/outbox?to=" + to, null)).getJSONObject("result");
    }

    private static String mailLink(String to) throws Exception {
        // Takes the link of the list's first mail.
        return outbox(to).getJSONArray("list").getJSONObject(0).getString("link");
    }

    private static String http(String method, String url, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        if (form != null) {
            // A form, when given, is sent as a UTF-8 urlencoded body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // getInputStream throws on an HTTP error status, so a rejected request fails the test
        // here.
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        }
        String body = bos.toString("UTF-8");
        assertNotNull(body);
        return body;
    }
}
