/*
 * Checks the privacy-consent screens and the base activity's reply handling under Robolectric,
 * against a cloud started once for the class. The consent test registers an account through the
 * SDK and follows the link in the cloud's mail outbox. It then signs in on the login screen and
 * follows the started intents from login to home to GdprActivity. Accepting is checked by asking
 * the cloud directly, and rejecting by the return to login and an empty SDK session. A second test
 * feeds raw replies to JBaseActivity.onComplete to see which callback an error code reaches.
 */
package com.branoro.ai.aircondition.activities.gdpr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branoro.ac.oversea.beans.GDPR;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.activities.LoginActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprAristonNoticeActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprAristonServiceActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprOlimpiaNoticeActivity;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.config.OemConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GdprTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /**
     * A signed-in user who has not agreed is shown the consent screen; accepting records the
     * consent on the cloud, rejecting signs out; the notice and terms pagers page through their
     * languages.
     */
    @Test
    public void consent() throws Exception {
        String email = "gdpr@example.com";
        MSmartUserManager users = (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");
        final boolean[] done = new boolean[1];
        users.registerWithEmail(email, "secret12", email, new MSmartCallback() {
            @Override
            public void onComplete() {
                done[0] = true;
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                throw new AssertionError(error.toString());
            }
        });
        await(() -> done[0]);
        // Fetches the link of the first mail listed for this address, as a user following the mail
        // would, before signing in.
        JSONObject outbox = JSON.parseObject(get(cloud.getUrl() + "mail/outbox?to=" + email)).getJSONObject("result");
        get(outbox.getJSONArray("list").getJSONObject(0).getString("link"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_text)).setText(email);
        ((EditText) login.findViewById(R.id.password_text)).setText("secret12");
        login.findViewById(R.id.sign_in).performClick();
        // Home is built from the intent that login started, and it must in turn start GdprActivity
        // marked as signed in, since this user has not agreed yet.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, awaitStarted(login, HomeActivity.class)).setup().get();
        Intent consent = awaitStarted(home, GdprActivity.class);
        assertTrue(consent.getBooleanExtra(GdprActivity.HAS_LOGIN_KEY, false));

        GdprActivity accept = Robolectric.buildActivity(GdprActivity.class, consent).setup().get();
        accept.findViewById(R.id.btn_accept_privacy).performClick();
        await(accept::isFinishing);
        // The cloud must then report isAgree as "1" for this email.
        assertEquals("1", queryAgree(email));

        // Rejecting runs on a fresh screen built from the same intent, and it must lead back to
        // login with no SDK session left.
        GdprActivity reject = Robolectric.buildActivity(GdprActivity.class, consent).setup().get();
        reject.findViewById(R.id.btn_reject_privacy).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(reject, LoginActivity.class).getComponent().getClassName());
        assertNull(MSmartSDK.getInstance().getSessionId());

        pages(GdprAristonNoticeActivity.class, 7);
        pages(GdprOlimpiaNoticeActivity.class, 5);
        pages(GdprAristonServiceActivity.class, 5);
    }

    /** What the cloud says of the user's consent, asked as the home screen asks. */
    private static String queryAgree(String userName) throws Exception {
        // The reply's data string is a ResultModel whose result is itself JSON for a GDPR bean, so
        // the reply is parsed twice to reach isAgree.
        GDPR gdpr = new GDPR();
        gdpr.setAppId(OemConfig.APPID);
        gdpr.setUserName(userName);
        gdpr.setPrivacyVersion("2.0");
        final Bundle[] reply = new Bundle[1];
        RequestUtils.request("/privacy/queryAgree", gdpr, new MSmartDataCallback<Bundle>() {
            @Override
            public void onComplete(Bundle data) {
                reply[0] = data;
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                throw new AssertionError(error.toString());
            }
        });
        await(() -> reply[0] != null);
        ResultModel model = JSON.parseObject(reply[0].getString("data"), ResultModel.class);
        return JSON.parseObject(model.getResult(), GDPR.class).getIsAgree();
    }

    private static Intent awaitStarted(Activity activity, Class<?> cls) throws Exception {
        final Intent[] started = new Intent[1];
        // Polls and consumes the activity's started intents until one targets cls. Intents for
        // other classes, or without a component, are dropped along the way.
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        return started[0];
    }

    private void pages(Class<? extends JBaseActivity> cls, int languages) {
        JBaseActivity activity = Robolectric.buildActivity(cls).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager_control);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(languages, tabs.getTabCount());
        Set<CharSequence> titles = new HashSet<>();
        // Starting from the last tab makes every selection change the page, since the pager begins
        // on page 0. Duplicate titles would leave the set smaller than the tab count.
        for (int i = languages - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            titles.add(pager.getAdapter().getPageTitle(i));
        }
        assertEquals(languages, titles.size());
    }

    /** A reply of the app's own paths with an error code is a failure, not a success. */
    @Test
    public void errCodeIsFailure() {
        final String[] heard = new String[1];
        // This JBaseActivity is never started. onComplete is called on it directly and it records
        // which callback ran and with what errCode.
        JBaseActivity activity = new JBaseActivity() {
            @Override
            public void onSucceed(String url, ResultModel resultModel) {
                heard[0] = "succeed " + resultModel.getErrCode();
            }

            @Override
            public void onFailure(String url, ResultModel resultModel) {
                heard[0] = "failure " + resultModel.getErrCode();
            }
        };
        Bundle bundle = new Bundle();
        // errCode 3106 with an empty result must reach onFailure, while errCode 0 with an object
        // result must reach onSucceed.
        bundle.putString("data", "{\"errCode\":\"3106\",\"result\":\"\"}");
        activity.onComplete(bundle);
        assertEquals("failure 3106", heard[0]);
        bundle.putString("data", "{\"errCode\":\"0\",\"result\":\"{}\"}");
        activity.onComplete(bundle);
        assertEquals("succeed 0", heard[0]);
    }
}
