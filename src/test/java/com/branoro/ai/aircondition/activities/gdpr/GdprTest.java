package com.branoro.ai.aircondition.activities.gdpr;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprAristonNoticeActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprAristonServiceActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.GdprOlimpiaNoticeActivity;
import com.branoro.aircondition.R;
import com.branoro.stub.cloud.CloudServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GdprTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.start(0);
        System.setProperty("cloud_server_url", cloud.getUrl());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** J19: the notice and terms pagers page through their languages. */
    @Test
    public void consent() {
        pages(GdprAristonNoticeActivity.class, 7);
        pages(GdprOlimpiaNoticeActivity.class, 5);
        pages(GdprAristonServiceActivity.class, 5);
    }

    private void pages(Class<? extends JBaseActivity> cls, int languages) {
        JBaseActivity activity = Robolectric.buildActivity(cls).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager_control);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(languages, tabs.getTabCount());
        Set<CharSequence> titles = new HashSet<>();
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
        bundle.putString("data", "{\"errCode\":\"3106\",\"result\":\"\"}");
        activity.onComplete(bundle);
        assertEquals("failure 3106", heard[0]);
        bundle.putString("data", "{\"errCode\":\"0\",\"result\":\"{}\"}");
        activity.onComplete(bundle);
        assertEquals("succeed 0", heard[0]);
    }
}
