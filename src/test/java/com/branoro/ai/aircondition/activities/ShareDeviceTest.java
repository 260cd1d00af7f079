/*
 * Runs the device-sharing flow between two users who take turns signing in on the same SDK,
 * against a cloud started once for the class. The owner binds an air conditioner and opens the
 * share screen, whose QR bitmap is decoded with ZXing. The guest opens the scanner from the home
 * list's share row, and the decoded text is fed straight to the scanner view's listener. The
 * pushes the cloud holds for a user are handed to the SDK only after that user signs in again, and
 * this is how the owner's request dialog and the guest's answer dialog appear. The SDK session,
 * Content.currUser and Content.currDevice are shared static state that each sign-in or setup
 * overwrites.
 */
package com.branoro.ai.aircondition.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.branoro.ai.aircondition.activities.net.ConfigNet3_1;
import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.ai.aircondition.service.PollingService;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.stub.cloud.DeviceRoutes;
import com.branoro.stub.cloud.PushRoutes;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.model.User;
import com.example.mideatest.network.Content;
import com.branoro.testing.CloudSession;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import ezbar.ccx.com.ezbarlib.ParsingCompleteListener;
import ezbar.ccx.com.ezbarlib.ScannerView;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.callback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's QR code, another user's application from the home list's share row, the owner accepts. */
@RunWith(RobolectricTestRunner.class)
public class ShareDeviceTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Test
    public void shareByQrCode() throws Exception {
        // Grants the camera permission so the scanner screen can open its preview without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The phone plays the scanner's beep (150 ms)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        String owner = CloudSession.signIn(cloud, "owner@example.com");
        // Binds device 8001 to the owner at the cloud and makes it the current device, which the
        // share screen reads when it builds its code.
        DeviceRoutes.bind(owner, new AirConditioner("8001", "SN8001", "Hall"));
        Content.currDevice = new ApplianceInfo();
        Content.currDevice.setApplianceId("8001");
        ShareDeviceActivity share = Robolectric.buildActivity(ShareDeviceActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        String code = decode(qr);
        // The code must start with the share scheme, and the decoded text is the failure message.
        assertTrue(code, code.startsWith(ShareDeviceActivity.SHARE_SCHEME));
        // Starts the polling service with command 2110, and the test later checks that its session
        // is still running.
        PollingService polling = Robolectric.buildService(PollingService.class,
                new Intent().putExtra("Command", 2110)).create().startCommand(0, 1).get();

        String guest = CloudSession.signIn(cloud, "guest@example.com");
        ActivityController<ConfigNet3_1> capture = openScanFromShareRow();
        // The guest scans the owner's code and waits for the dialog saying the request was
        // submitted.
        scan(capture.get(), code);
        await(() -> dialogText(ShadowDialog.getLatestDialog()).contains(share.getString(R.string.submitted_share_device_request)));

        signIn("owner@example.com");
        deliverPushes(owner);
        Dialog apply = ShadowDialog.getLatestDialog();
        // The request dialog shows the guest's email followed by the request text. Confirming it
        // must bind 8001 to the guest at the cloud and show the accept toast.
        assertTrue(dialogText(apply), dialogText(apply).contains("guest@example.com" + share.getString(R.string.receive_share_request_content)));
        apply.findViewById(R.id.confirm_btn).performClick();
        await(() -> DeviceRoutes.boundIds(guest).contains("8001"));
        await(() -> share.getString(R.string.accept_share_device).equals(ShadowToast.getTextOfLatestToast()));

        signIn("guest@example.com");
        capture.pause().resume(); // the applicant's screen goes off and on while waiting
        deliverPushes(guest);
        // Counts the shown dialogs that carry the accepted text. Exactly one is required, so the
        // pause and resume must not show the answer a second time.
        int answers = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (dialogText(d).contains(share.getString(R.string.accept_your_request_for_share_device))) answers++;
        }
        assertEquals(1, answers);
        assertTrue(polling.isSessionRunning());

        // A code that is not a share code
        ConfigNet3_1 other = openScanFromShareRow().get();
        scan(other, "HELLO-1234");
        assertEquals(share.getString(R.string.qr_code_is_illegal), ShadowToast.getTextOfLatestToast());
        // A code without the share scheme shows the illegal-code toast and closes the scanner.
        assertTrue(other.isFinishing());
    }

    /** The signed-in user's home list: a tap on the share row opens the scanner for a share code. */
    private static ActivityController<ConfigNet3_1> openScanFromShareRow() throws Exception {
        // A new home screen is built on each call for whoever is signed in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.device_list_view);
        int row = -1;
        // Finds the share-section row by its item type. The last match wins, and row stays -1 if
        // none match.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof HomeDeviceAdapter.DeviceItemData
                    && ((HomeDeviceAdapter.DeviceItemData) item).getType() == HomeDeviceAdapter.TYPE_SECTION_SHARE_DEVICE) {
                row = i;
            }
        }
        list.performItemClick(null, row, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ConfigNet3_1.class.getName(), started.getComponent().getClassName());
        // Returns the controller rather than the activity, so the caller can drive its lifecycle
        // as the pause and resume do.
        return Robolectric.buildActivity(ConfigNet3_1.class, started).setup();
    }

    /** The camera reads the code: it goes to the scanner view's listener. */
    private static void scan(ConfigNet3_1 capture, String code) throws Exception {
        // The scanner view is the preview container's first child. Its private
        // ParsingCompleteListener field is found by type and called with the code, as a camera
        // decode would call it.
        ScannerView scanner = (ScannerView) ((ViewGroup) capture.findViewById(R.id.cameraPreview)).getChildAt(0);
        for (Field f : ScannerView.class.getDeclaredFields()) {
            if (f.getType() == ParsingCompleteListener.class) {
                f.setAccessible(true);
                ((ParsingCompleteListener) f.get(scanner)).onComplete(code, "QR_CODE");
            }
        }
        // Runs the work posted to the main looper, so the dialogs and toasts that follow the scan
        // exist before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels into a ZXing luminance source and decodes it as a QR
        // code. decode throws if no code is found, which fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The cloud's pushes for the user reach the SDK, as the phone's push service hands them on. */
    private static void deliverPushes(String userId) throws Exception {
        // Takes the pushes the cloud holds for the user and passes each one to the SDK as a
        // string.
        for (Object push : PushRoutes.drain(userId)) {
            MSmartSDK.getInstance().handlePushMessage(push.toString());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        // An absent or hidden dialog gives an empty string, so the contains checks fail and any
        // wait keeps polling.
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Walks the view tree depth first, one line per TextView. Only a TextView's own visibility
        // is checked, not its parents'.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The user signs in again (the other user used the SDK meanwhile). */
    private static String signIn(String email) throws Exception {
        // Signs in with the password secret1 through the SDK's user manager and waits on the
        // shared callback helper. Content.currUser and the returned id both come from the SDK's
        // user id.
        MSmartUserManager users = (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");
        final boolean[] done = new boolean[1];
        users.loginWithAccount(email, "secret1", null, callback(done));
        await(() -> done[0]);
        Content.currUser = new User();
        Content.currUser.setUserId(MSmartSDK.getInstance().getUserId());
        return MSmartSDK.getInstance().getUserId();
    }
}
