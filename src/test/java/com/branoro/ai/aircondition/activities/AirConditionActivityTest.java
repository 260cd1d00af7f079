/*
 * Signs in, binds a powered-on AirConditioner and opens AirConditionActivity from the home list.
 * It checks the first display, then works each control through control(). control first waits for
 * the unit's field to change, then for the page's next poll to show it. Last, a context whose
 * package name reads "com.mirage.ac" sends JumpUtils to the mirage page, and page is reassigned to
 * that page.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.ai.aircondition.tools.JumpUtils;
import com.branoro.aircondition.R;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AirConditionActivityTest {
    private static CloudServer cloud;
    /**
     * Reassigned to the mirage page at the end; the helpers read whichever page is current.
     */
    private AirConditionActivity page;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** The page opened from the home list shows the unit, and each control reaches it. */
    @Test
    public void controlPage() throws Exception {
        String userId = signIn(cloud, "ac@example.com");
        AirConditioner ac = new AirConditioner("3001", "SN3001", "Study");
        // Set before bind, so the first read shows the unit on, with fan speed 60 shown as
        // "Mid\tFan".
        ac.power = true;
        ac.fanSpeed = 60;
        DeviceRoutes.bind(userId, ac);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.device_list_view);
        // The list can hold rows that aren't devices, so the test waits for a row that carries
        // appliance info.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1 && row(list) >= 0);
        list.performItemClick(null, row(list), 0);
        Intent opened = awaitStarted();
        assertEquals(AirConditionActivity.class.getName(), opened.getComponent().getClassName());
        page = Robolectric.buildActivity(AirConditionActivity.class, opened).setup().get();
        await(() -> text(R.id.tv_mode).equals("COOL") && text(R.id.number).equals("24")
                && text(R.id.text_Indoor_temp).equals("Indoor 27.5℃") && text(R.id.text_outdoor_temp).equals("Outdoor 32.0℃ ")
                && text(R.id.tv_wind).equals("Mid\tFan"));

        // Two upward steps take the setpoint from 24 to 26.
        swipeSetpointUp(2);
        control(() -> ac.setTemperature == 26, () -> text(R.id.number).equals("26"));
        click(R.id.home_eco);
        control(() -> ac.eco, () -> page.findViewById(R.id.home_eco).isSelected());
        click(R.id.home_mode);
        ShadowDialog.getLatestDialog().findViewById(R.id.mode_heat).performClick();
        control(() -> ac.mode == 4, () -> text(R.id.tv_mode).equals("HEAT"));
        click(R.id.home_fan);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fan_high).performClick();
        control(() -> ac.fanSpeed == 80, () -> text(R.id.tv_wind).equals("High\tFan"));
        click(R.id.home_updown);
        control(() -> ac.swingUpDown, () -> page.findViewById(R.id.home_updown).isSelected());
        click(R.id.home_leftright);
        control(() -> ac.swingLeftRight, () -> page.findViewById(R.id.home_leftright).isSelected());
        click(R.id.home_turbo);
        // Turbo clears eco, both on the unit and on the page.
        control(() -> ac.turbo && !ac.eco, () -> page.findViewById(R.id.home_turbo).isSelected()
                && !page.findViewById(R.id.home_eco).isSelected());
        click(R.id.home_fahrenheit);
        // The 26 ℃ setpoint reads 79 ℉: 26 × 1.8 + 32 = 78.8, rounded to 79.
        control(() -> ac.fahrenheit, () -> text(R.id.degree).equals("℉") && text(R.id.number).equals("79")
                && text(R.id.text_Indoor_temp).equals("Indoor 81℉") && !page.findViewById(R.id.home_mode).isSelected()
                && !page.findViewById(R.id.home_fan).isSelected());
        click(R.id.home_wind_blowing);
        // A second click on the same feature sets it back to 0.
        control(() -> ac.features.get(AirConditioner.BLOWING) == 1, () -> page.findViewById(R.id.home_wind_blowing).isSelected());
        click(R.id.home_wind_blowing);
        control(() -> ac.features.get(AirConditioner.BLOWING) == 0, () -> !page.findViewById(R.id.home_wind_blowing).isSelected());
        click(R.id.home_start);
        // Powering off swaps in the closed layout. close_device then brings the open layout back.
        control(() -> !ac.power, () -> page.findViewById(R.id.close_layout).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.device_open).getVisibility() == View.GONE);
        page.findViewById(R.id.close_device).performClick();
        control(() -> ac.power, () -> page.findViewById(R.id.device_open).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.close_layout).getVisibility() == View.GONE);

        // A mirage build opens the mirage variant of the page.
        Context mirage = new ContextWrapper(page) {
            @Override
            public String getPackageName() {
                return "com.mirage.ac";
            }
        };
        JumpUtils.goToAcControlPage(mirage);
        Intent mirageIntent = awaitStarted();
        assertEquals(AirConditionMirageActivity.class.getName(), mirageIntent.getComponent().getClassName());
        page = Robolectric.buildActivity(AirConditionMirageActivity.class, mirageIntent).setup().get();
        // The mirage page reads the same unit, so it shows the HEAT mode set earlier.
        await(() -> text(R.id.tv_mode).equals("HEAT") && page.findViewById(R.id.mode_bg).getVisibility() == View.VISIBLE);
    }

    private void click(int id) {
        View button = page.findViewById(id);
        // The message names the missing id.
        assertTrue("no button " + id, button != null);
        button.performClick();
    }

    /** The change reached the unit, and the page's next poll shows it (all its answers in). */
    private void control(Callable<Boolean> reached, Callable<Boolean> shown) throws Exception {
        await(reached);
        // The 10 s jump fires the page's poll. Ten 30 ms passes then let late answers land, and
        // the second await shows that none of them put an old state back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(shown);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(shown);
    }

    private void swipeSetpointUp(int steps) {
        View number = page.findViewById(R.id.number);
        long t = SystemClock.uptimeMillis();
        // The touch goes down at y = 200 and each move goes 40 px higher. With 2 steps the finger
        // lifts at y = 120.
        number.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int i = 1; i <= steps; i++) {
            number.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, 200 - 40 * i, 0));
        }
        number.dispatchTouchEvent(MotionEvent.obtain(t, t + steps + 1, MotionEvent.ACTION_UP, 10, 200 - 40 * steps, 0));
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int row(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only rows holding DeviceItemData with appliance info count as devices.
            if (item instanceof HomeDeviceAdapter.DeviceItemData && ((HomeDeviceAdapter.DeviceItemData) item).getApplianceInfo() != null) {
                return i;
            }
        }
        return -1;
    }

    private static Intent awaitStarted() throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Matching "AirCondition" accepts both AirConditionActivity and
                // AirConditionMirageActivity; of the intents drained, the last match wins.
                if (next.getComponent() != null && next.getComponent().getClassName().contains("AirCondition")) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }
}
