/*
 * Signs in through CloudSession and binds a HeatPump to that user. It then opens Air2WaterActivity
 * from the home list and works through its controls. Each step first waits for the change to show
 * in the HeatPump's fields. poll then moves the main looper past the page's refresh until the page
 * shows the change. Every helper reads its views from page, so the test sets page before calling
 * any of them.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.ai.aircondition.model.MenuBean;
import com.branoro.ai.aircondition.view.atw.CircularSeekBar;
import com.branoro.ai.aircondition.view.atw.utils.ChartUtils;
import com.branoro.aircondition.R;
import com.branoro.stub.appliance.HeatPump;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Air2WaterTest {
    private static CloudServer cloud;
    /**
     * Assigned once the page opens. All helpers below need it set.
     */
    private Air2WaterActivity page;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /**
     * A signed-in user taps a heat pump on the home list; its page shows what the unit holds,
     * each command reaches the unit and shows on the next poll; the settings page leads on.
     */
    @Test
    public void heatPumpPage() throws Exception {
        String userId = signIn(cloud, "atw@example.com");
        HeatPump hp = new HeatPump("3001", "SN3001", "Heat pump");
        DeviceRoutes.bind(userId, hp);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.device_list_view);
        // The list fills in after the cloud answers, so the test waits for a device row before
        // clicking it.
        await(() -> row(list) >= 0);
        list.performItemClick(null, row(list), 0);
        page = Robolectric.buildActivity(Air2WaterActivity.class, awaitStart(Air2WaterActivity.class)).setup().get();

        // The unit starts powered off: the closed layout shows its stored setpoints, 50 for DHW
        // and 45 for heating.
        await(() -> shows(R.id.close_layout) && text(R.id.tv_dhw_set_temp).equals("DHW: 50℃"));
        assertEquals("HEAT: 45℃", text(R.id.tv_ac_set_temp));
        tap(R.id.close_device);
        await(() -> hp.power);
        // Power-on shows only after a refresh, so the test polls instead of checking at once.
        poll(() -> shows(R.id.device_open) && !shows(R.id.close_layout));
        // Dial 0 shows the heating setpoint and dial 1 the DHW setpoint. 38 and 44 are the unit's
        // current readings.
        assertEquals("45", dialText(0, R.id.tv_change_temp));
        assertEquals("50", dialText(1, R.id.tv_change_temp));
        assertTrue(dialText(0, R.id.tv_water_or_dhw_temp).endsWith(" 38℃"));
        assertTrue(dialText(1, R.id.tv_water_or_dhw_temp).endsWith(" 44℃"));
        // Changing only the unit's field and seeing it on the page proves that each refresh reads
        // the unit.
        hp.dhwTemperature = 47;
        poll(() -> dialText(1, R.id.tv_water_or_dhw_temp).endsWith(" 47℃"));

        tap(R.id.home_turbo);
        await(() -> hp.turbo);
        poll(() -> on(R.id.home_turbo));

        tap(R.id.home_mode);
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        modes.getContentView().findViewById(R.id.mode_cool).performClick();
        // Choosing cool (mode 2) also clears turbo on the unit.
        await(() -> hp.mode == 2 && !hp.turbo);
        poll(() -> text(R.id.tv_ac_set_temp).equals("COOL: 45℃") && !on(R.id.home_turbo));

        tap(R.id.home_eco);
        await(() -> hp.eco);
        poll(() -> on(R.id.home_eco));

        drag(0, 50);
        await(() -> hp.setTemperature == 50);
        poll(() -> text(R.id.tv_ac_set_temp).equals("COOL: 50℃"));
        ((ViewPager) page.findViewById(R.id.center_control_viewPager)).setCurrentItem(1);
        drag(1, 40);
        await(() -> hp.dhwSetTemperature == 40);
        poll(() -> text(R.id.tv_dhw_set_temp).equals("DHW: 40℃") && dialText(1, R.id.tv_change_temp).equals("40"));

        tap(R.id.home_fahrenheit);
        await(() -> hp.fahrenheit);
        // The unit keeps Celsius setpoints; only the display converts them: 50 gives 122℉ and 40
        // gives 104℉.
        assertEquals(50, hp.setTemperature, 0);
        assertEquals(40, hp.dhwSetTemperature, 0);
        poll(() -> text(R.id.tv_ac_set_temp).equals("COOL: 122℉") && text(R.id.tv_dhw_set_temp).equals("DHW: 104℉"));
        drag(1, 113);
        // 113℉ arrives as 45: (113 − 32) / 1.8 = 45.
        await(() -> hp.dhwSetTemperature == 45);

        tap(R.id.home_start);
        await(() -> !hp.power);
        poll(() -> shows(R.id.close_layout));

        // Opens the settings page; its info row and share row each start the next page.
        tap(R.id.right_part);
        ATWSettingActivity settings = Robolectric.buildActivity(ATWSettingActivity.class,
                awaitStart(ATWSettingActivity.class)).setup().get();
        settings.findViewById(R.id.right_part).performClick();
        awaitStart(ATWInfoActivity.class);
        settings.findViewById(R.id.rl_share_device).performClick();
        awaitStart(ShareDeviceActivity.class);
    }

    /**
     * Waits past the page's 10-second refresh, then for the condition; a refresh answered just
     * before a command may still show the old state, so up to three refreshes are waited for.
     */
    private void poll(Callable<Boolean> condition) throws Exception {
        for (int round = 0; round < 3; round++) {
            // idleFor moves the looper's clock 10 s ahead, so the refresh timer fires without real
            // waiting. Each round then checks up to 80 times, 25 ms apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            for (int i = 0; i < 80; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(25);
            }
        }
        await(condition);
    }

    private boolean shows(int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private boolean on(int menuId) {
        return ((MenuBean) page.findViewById(menuId).getTag()).isOn();
    }

    private void tap(int id) {
        assertTrue(page.findViewById(id).performClick());
    }

    private View dialPage(int index) {
        ViewPager pager = (ViewPager) page.findViewById(R.id.center_control_viewPager);
        // The view of the fragment that the pager's adapter gives for that index.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private String dialText(int index, int id) {
        return ((TextView) dialPage(index).findViewById(id)).getText().toString();
    }

    /** Drags the dial of a page to a value and lets go there. */
    private void drag(int index, int value) throws Exception {
        // The touch point is computed from the dial's size, so the test waits until it has been
        // laid out.
        await(() -> dialPage(index).findViewById(R.id.circular_seek_bar).getWidth() > 0);
        CircularSeekBar dial = (CircularSeekBar) dialPage(index).findViewById(R.id.circular_seek_bar);
        // For each dial: minimum and maximum in ℃, then minimum and maximum in ℉.
        int[][] ranges = {{25, 60, 77, 140}, {35, 55, 95, 131}};
        int[] range = ranges[index];
        // A value above the ℃ maximum selects the ℉ range: 113 > 55 picks 95–131 for dial 1.
        boolean fahrenheit = value > range[1];
        int min = fahrenheit ? range[2] : range[0];
        int max = fahrenheit ? range[3] : range[1];
        // Gives the share of SWEEP_ANGLE for the value. 113 in 95–131 is (113 − 95) / 36 = one
        // half.
        float sweep = CircularSeekBar.SWEEP_ANGLE * (value - min) / (max - min);
        // The point on a circle of radius one third of the width, at START_ANGLE plus that sweep.
        PointF p = ChartUtils.calcArcEndPointXY(dial.getWidth() / 2f, dial.getHeight() / 2f,
                dial.getWidth() / 3f, CircularSeekBar.START_ANGLE, sweep);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Down, move and up land on the same point, 1 ms apart, so the release happens at the
            // target.
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], p.x, p.y, 0));
        }
        // The dial's progress must equal the value exactly, or the computed point missed.
        assertEquals(value, dial.getProgress());
    }

    /** The home list's row of the appliance, -1 while there is none. */
    private static int row(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The first row whose view type is the device-data type.
            if (list.getAdapter().getItemViewType(i) == HomeDeviceAdapter.TYPE_ITEM_DEVICE_DATA) {
                return i;
            }
        }
        return -1;
    }

    /** The intent that started the page, skipping other pages started before it. */
    private static Intent awaitStart(Class<?> cls) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent next;
            // Drains every started intent on each check and keeps the last one of the wanted
            // class, so earlier pages don't get in the way.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }
}
