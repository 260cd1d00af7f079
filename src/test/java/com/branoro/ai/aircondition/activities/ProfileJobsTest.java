/*
 * Drives the profile, password and settings screens under Robolectric against a cloud server
 * started once for the class, and checks both what the screens show and what the cloud then
 * stores. Each test signs in through the SDK's user manager with signIn, which can first register
 * the account by a form POST and then fills the static Content.currUser and Content.userInfo that
 * the screens read. Screens are driven by finding views and calling performClick or setText.
 * Results are read back through userInfo, the cloud's mail outbox, or plain HTTP GETs. The cloud,
 * the SDK session and Content are shared static state, so every test relies on signedOut running
 * first.
 */
package com.branoro.ai.aircondition.activities;

import static com.branoro.testing.CloudSession.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branoro.ai.aircondition.activities.gdpr.GdprActivity;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.example.mideaoem.model.User;
import com.example.mideaoem.model.UserInfo;
import com.example.mideatest.network.Content;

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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Passwords, profile and settings, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * One server lives across all tests of the class, so each test signs in with its own email
     * address.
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
    public void signedOut() {
        // Logs the SDK out and clears both static caches the screens read, so a test never starts
        // with the previous test's user.
        MSmartSDKHelper.getUserManager().logout();
        Content.currUser = null;
        Content.userInfo = null;
    }

    /** A photo from the gallery is uploaded and shown; the nickname changes, or says why not. */
    @Test
    public void j17PhotoAndNickname() throws Exception {
        // With register set to true, the account is created at the cloud before the sign-in.
        signIn("j17@example.com", "secret12", true);
        AboutMeActivity me = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // The gallery result handed back is a 640x480 JPEG, which starts the screen's upload.
        pickPhoto(me);

        // The picked picture is 640 wide but is shown at width 320, so this checks that the screen
        // scales the image before showing it.
        Bitmap shown = ((BitmapDrawable) ((ImageView) me.findViewById(R.id.userIcon)).getDrawable()).getBitmap();
        assertEquals(320, shown.getWidth());
        // The upload is asynchronous, so the test waits until the cached URL points at this cloud
        // and then checks that the cloud reports the same URL.
        await(() -> Content.userInfo.getProfilePicUrl().startsWith(cloud.getUrl()));
        assertEquals(Content.userInfo.getProfilePicUrl(), userInfo().getString("profilePicUrl"));
        // The screen keeps the image it uploads as test2.jpg in a folder named by the
        // photo_file_name string on external storage, and the bytes the cloud serves at the new
        // URL must match that file exactly.
        File uploaded = new File(Environment.getExternalStorageDirectory(), me.getString(R.string.photo_file_name) + "/test2.jpg");
        assertArrayEquals(Files.readAllBytes(uploaded.toPath()), get(Content.userInfo.getProfilePicUrl()));

        tap(me, R.id.update_nickname);
        // Building the screen from the intent the profile screen recorded keeps any extras it
        // passed.
        ChangeNickNameActivity nick = Robolectric.buildActivity(ChangeNickNameActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        assertEquals("j17", text(nick, R.id.nickname_txt));
        // An emptied field is refused with the full-name toast, and a 39-character name is refused
        // with the 20-character toast. Only "Sunny" is accepted and finishes the screen.
        tap(nick, R.id.icon_delete);
        tap(nick, R.id.ok);
        assertEquals(nick.getString(R.string.Pleaseinputfullname), ShadowToast.getTextOfLatestToast());
        type(nick, R.id.nickname_txt, "a nickname that is far too long to keep");
        tap(nick, R.id.ok);
        assertEquals(nick.getString(R.string.Usernamecantexceed20characters), ShadowToast.getTextOfLatestToast());
        type(nick, R.id.nickname_txt, "Sunny");
        tap(nick, R.id.ok);
        // Finishing follows the cloud's reply, and the cloud is then asked directly for the stored
        // nickname.
        await(nick::isFinishing);
        assertEquals("Sunny", userInfo().getString("userNickName"));
    }

    /** Without the cached user info (not read yet) the photo and the nickname still save. */
    @Test
    public void profileSavesWithoutCachedUserInfo() throws Exception {
        signIn("nocache@example.com", "secret12", true);
        // Drops the cache that signIn just filled, so the profile screen has to work without it.
        Content.userInfo = null;
        AboutMeActivity me = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        pickPhoto(me);
        await(() -> !SharedPreferencesTool.getStringBySharedPreferences(me, "nocache@example.com_photo", "0").isEmpty());
        // Reads the URL from the cloud, because Content.userInfo is null in this test.
        assertTrue(userInfo().getString("profilePicUrl").startsWith(cloud.getUrl()));

        // Here the nickname is edited in place on the profile screen and saved with the right_part
        // button, not through ChangeNickNameActivity.
        type(me, R.id.et_nicheng, "Rainy");
        tap(me, R.id.right_part);
        await(me::isFinishing);
        assertEquals("Rainy", userInfo().getString("userNickName"));
    }

    /** The password changed in the profile signs in; a signed-out user gets a reset mail. */
    @Test
    public void j5ChangeAndResetPassword() throws Exception {
        signIn("j5@example.com", "secret12", true);
        // The change form takes the old password, the new one and a matching confirmation, and the
        // screen finishes after the cloud replies.
        ResetPasswordActivity change = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(change, R.id.old_password, "secret12");
        type(change, R.id.new_password, "better34");
        type(change, R.id.confirm_password, "better34");
        tap(change, R.id.reset_ok);
        await(change::isFinishing);
        // Signs out so that the next sign-ins go to the cloud with the given password instead of
        // reusing the session.
        MSmartSDKHelper.getUserManager().logout();
        // The old password is now refused with sub-error code 3102, and the new one signs in with
        // code 0.
        assertEquals(3102, signIn("j5@example.com", "secret12", false));
        assertEquals(0, signIn("j5@example.com", "better34", false));

        MSmartSDKHelper.getUserManager().logout();
        // Password retrieval runs while signed out and needs only the email address.
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(retrieve, R.id.retrieve_email, "j5@example.com");
        tap(retrieve, R.id.retrieve_send);
        String sent = retrieve.getString(R.string.retrieve_password_sent);
        // The success text appears in a dialog after the cloud replies, so dialogMessage is polled
        // until it equals the sent string.
        await(() -> sent.equals(dialogMessage()));
        // The cloud's outbox lists the mails sent to the address and the last one listed is taken.
        // Fetching its link returns a result that holds the new password, which must then sign in.
        JSONArray mails = json(get(cloud.getUrl() + "mail/outbox?to=j5@example.com")).getJSONArray("list");
        JSONObject reset = json(get(mails.getJSONObject(mails.size() - 1).getString("link")));
        assertEquals(0, signIn("j5@example.com", reset.getString("password"), false));
    }

    /** Version, about, introduction, terms, sign-out, and the deleted account no longer signs in. */
    @Test
    public void j18Settings() throws Exception {
        signIn("j18@example.com", "secret12", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version label must read 1.1.610, and the about screen shows the same number after
        // the app name.
        assertEquals("1.1.610", text(settings, R.id.current_version));
        // Each settings row is checked by the class of the activity it starts. Only the about
        // screen is built, so that its terms link can be followed.
        tap(settings, R.id.layout_intruduction);
        assertEquals(IntroductionActivity.class.getName(), startedClass(settings));
        tap(settings, R.id.about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Air Condition 1.1.610", text(about, R.id.version_about));
        tap(about, R.id.to_terms_and_privacy);
        assertEquals(GdprActivity.class.getName(), startedClass(about));

        // Sign-out clears the SDK user id at once, without waiting, and starts the login screen.
        tap(settings, R.id.logout);
        assertEquals(null, MSmartSDKHelper.getUserManager().getUserID());
        assertEquals(LoginActivity.class.getName(), startedClass(settings));

        signIn("j18@example.com", "secret12", true);
        // Auto-login is turned on so the test can see that deleting the account turns it off.
        SharedPreferencesTool.saveBooleanBySharedPreferences(settings, "login_auto", true);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.layout_written_off);
        // Confirms the deletion in the dialog that the written_off row opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        SettingActivity deleting = settings;
        await(deleting::isFinishing);
        assertEquals(LoginActivity.class.getName(), startedClass(deleting));
        // After the deletion, auto-login reads false and signing in to the deleted account fails
        // with sub-error code 3101.
        assertEquals(false, SharedPreferencesTool.getBooleanBySharedPreferences(deleting, "login_auto", "0"));
        assertEquals(3101, signIn("j18@example.com", "secret12", false));
    }

    /**
     * Signs in through MSmartUserManager as the sign-in screen does (an account made at the cloud when
     * asked); answers the cloud's code, 0 when signed in.
     */
    private static int signIn(String email, String password, boolean register) throws Exception {
        // The account is registered by a form POST sent with needActive=0 before the sign-in.
        if (register) {
            post("user/register/email", "email=" + email + "&password=" + password + "&needActive=0");
        }
        // The value -1 means no reply yet. The callbacks write 0 or the error's sub-code, and the
        // wait below ends on either.
        int[] code = {-1};
        MSmartSDKHelper.getUserManager().loginWithAccount(email, password, new Bundle(), new MSmartCallback() {
            @Override
            public void onComplete() {
                code[0] = 0;
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                code[0] = errorMessage.getSubErrorCode();
            }
        });
        await(() -> code[0] >= 0);
        // On success, the SDK user id and the cloud's email, nickname and photo URL are copied
        // into Content, and the email and password are saved under userLogin and userLoginpass, so
        // the screens opened next see a signed-in user.
        if (code[0] == 0) {
            User user = new User();
            user.setUserId(MSmartSDKHelper.getUserManager().getUserID());
            Content.currUser = user;
            Bundle info = userInfo();
            Content.userInfo = new UserInfo();
            Content.userInfo.setEmail(info.getString("userEmail"));
            Content.userInfo.setNickName(info.getString("userNickName"));
            Content.userInfo.setProfilePicUrl(info.getString("profilePicUrl"));
            Context context = RuntimeEnvironment.getApplication();
            SharedPreferencesTool.saveStringBySharedPreferences(context, "userLogin", email);
            SharedPreferencesTool.saveStringBySharedPreferences(context, "userLoginpass", password);
        }
        return code[0];
    }

    /**
     * Asks the SDK for the signed-in user's info and waits until the callback fills the one-slot
     * array. An error reply throws an AssertionError from inside the callback.
     */
    private static Bundle userInfo() throws Exception {
        Bundle[] info = new Bundle[1];
        MSmartSDKHelper.getUserManager().getUserInfo(new MSmartDataCallback<Bundle>() {
            @Override
            public void onComplete(Bundle data) {
                info[0] = data;
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                throw new AssertionError(errorMessage.toString());
            }
        });
        await(() -> info[0] != null);
        return info[0];
    }

    /** Picks a 640x480 picture from the gallery on the profile page; its file is where the media store says. */
    private static void pickPhoto(AboutMeActivity me) throws Exception {
        // Tapping the icon opens a dialog whose album button starts the gallery picker for a
        // result, and that intent is captured so the result can be sent back to it.
        tap(me, R.id.userIcon);
        ShadowDialog.getLatestDialog().findViewById(R.id.From_the_album).performClick();
        Intent pick = shadowOf(me).getNextStartedActivityForResult().intent;
        ContentValues inGallery = new ContentValues();
        inGallery.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.jpg");
        // Inserting a row into the media store gives a content Uri, and its DATA column gives the
        // file path the screen will open, so the picture is written at that path.
        Uri picked = me.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inGallery);
        File picture;
        try (Cursor cursor = me.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            picture = new File(cursor.getString(0));
        }
        // The parent folders may not exist yet in the test file system, and ImageIO.write needs
        // them.
        picture.getParentFile().mkdirs();
        // A black RGB image is enough, because only the picture's size and bytes are checked.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Delivers RESULT_OK with the Uri as the data, as the gallery would.
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static String startedClass(Activity activity) {
        // Takes the next intent from the shadow's queue of started activities, so each call
        // returns a later one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns null when no dialog has been shown, when the latest dialog is hidden, or when it has
     * no message view, which keeps a polling wait going.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void tap(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so tapping an unwired
        // view fails the test.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JSONObject json(byte[] reply) {
        // Cloud replies wrap their payload in a result object, and this returns that object after
        // decoding the bytes with the platform charset.
        return JSON.parseObject(new String(reply)).getJSONObject("result");
    }

    private static byte[] get(String url) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static void post(String path, String form) throws Exception {
        // The form is sent url-encoded to a path under the cloud's base URL. The values are joined
        // as given, so they must not contain & or =.
        HttpURLConnection conn = (HttpURLConnection) new URL(cloud.getUrl() + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Reading the reply completes the request, and an error status makes getInputStream throw,
        // which fails the caller.
        read(conn);
    }

    private static byte[] read(HttpURLConnection conn) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            // Copies until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
