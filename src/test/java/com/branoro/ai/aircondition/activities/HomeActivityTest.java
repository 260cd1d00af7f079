/*
 * Tests the home list page under Robolectric against a stub cloud started once for the class, with
 * a new user signed in before each test. The tests bind stub appliances, build HomeActivity and
 * check the rows it renders, pull-to-refresh, deleting by long press and opening a unit's page.
 * They also cover the type dialog shown when a unit gives no capability answer, and the move to
 * sign-in once the cloud has ended the session. Helpers render rows, find a unit's row and drain
 * the record of started activities.
 */
package com.branoro.ai.aircondition.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.aircondition.R;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.appliance.HeatPump;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;
import com.example.mideaoem.model.CmdB5;
import com.example.mideatest.network.Content;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static CloudServer cloud;
    /**
     * Numbers the sign-in emails, as in home1 then home2, so each test gets a new user on the
     * shared cloud.
     */
    private static int count;
    /**
     * Set before each test by signedIn.
     */
    private String userId;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** A new user signed up, activated and signed in through the SDK. */
    @Before
    public void signedIn() throws Exception {
        userId = signIn(cloud, "home" + (++count) + "@example.com");
    }

    /** The list shows both appliances, pulls to refresh, deletes one, opens the other. */
    @Test
    public void homeList() throws Exception {
        AirConditioner living = new AirConditioner("1001", "SN1001", "Living room");
        AirConditioner bedroom = new AirConditioner("1002", "SN1002", "Bedroom");
        // This stub is offline, so its row is expected to read Offline.
        bedroom.online = false;
        DeviceRoutes.bind(userId, living);
        DeviceRoutes.bind(userId, bedroom);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.device_list_view);
        await(() -> rows(list, "Living room:Online", "Bedroom:Offline"));

        // Renamed on the stub only; the row shows Lounge only after the refresh reads the cloud
        // again.
        living.name = "Lounge";
        View refresh = home.findViewById(R.id.refresh_root_layout);
        long t = SystemClock.uptimeMillis();
        // A straight drag down at x 100: down at y 40, moves to 100 and then 500, up at 500, each
        // event one millisecond after the last.
        float[] ys = {40, 100, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 100, ys[i], 0));
        }
        await(() -> rows(list, "Lounge:Online", "Bedroom:Offline"));

        // The long-press listener is called directly with a null view; the confirm button of the
        // dialog it shows deletes the unit.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position(list, "1002"), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        await(() -> rows(list, "Lounge:Online"));
        assertEquals("[1001]", DeviceRoutes.boundIds(userId).toString());

        // Cleared so the await only sees a value set by this tap.
        Content.acCmdB5 = null;
        list.performItemClick(null, position(list, "1001"), 0);
        await(() -> Content.acCmdB5 != null);
        // A unit that answers normally is typed COLDHOT_AC and opens AirConditionActivity.
        assertEquals(CmdB5.COLDHOT_AC, Content.acCmdB5.hotcold);
        assertTrue(started(home).contains(AirConditionActivity.class.getName()));
    }

    /** A unit without a capability answer: the type picked in the dialog is kept for the next tap. */
    @Test
    public void typePickedByHandIsKept() throws Exception {
        DeviceRoutes.bind(userId, new AirConditioner("2001", "SN2001", "Old unit") {
            @Override
            public synchronized byte[] answer(byte[] frame) {
                // Frames whose byte at index 10 is 0xB5 get no answer, so this unit never replies
                // to that query; all other frames are answered as usual.
                return frame[10] == (byte) 0xB5 ? null : super.answer(frame);
            }
        });
        // With no answer the home page shows the type dialog, and heat only is picked there.
        pickHeatOnly("Old unit", "2001");
        assertEquals(CmdB5.HOT_AC, Content.acCmdB5.hotcold);

        Content.acCmdB5 = null;
        // On a second home page the earlier pick must be reused: the tap leads straight to the
        // page, with HOT_AC, and no dialog step.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list2 = (ListView) again.findViewById(R.id.device_list_view);
        await(() -> rows(list2, "Old unit:Online"));
        list2.performItemClick(null, position(list2, "2001"), 0);
        await(() -> Content.acCmdB5 != null);
        assertEquals(CmdB5.HOT_AC, Content.acCmdB5.hotcold);
        assertTrue(started(again).contains(AirConditionActivity.class.getName()));
    }

    /** An air-to-water unit without a capability answer: after the type is picked, its own page opens. */
    @Test
    public void heatPumpTypePickedOpensItsPage() throws Exception {
        DeviceRoutes.bind(userId, new HeatPump("2101", "SN2101", "Old heat pump") {
            @Override
            public synchronized byte[] answer(byte[] frame) {
                return frame[10] == (byte) 0xB5 ? null : super.answer(frame);
            }
        });
        HomeActivity home = pickHeatOnly("Old heat pump", "2101");
        // For a heat pump the picked type is expected to open Air2WaterActivity rather than the
        // air conditioner page.
        assertTrue(started(home).contains(Air2WaterActivity.class.getName()));
    }

    /** A session the cloud ended sends the user from the home list to the sign-in page. */
    @Test
    public void lostSessionGoesToSignIn() throws Exception {
        // Ended before the page is built, so the page's first request is refused.
        cloud.endSessions(userId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> started(home).contains(LoginActivity.class.getName()));
    }

    /** A new home page: the unit, which gives no capability answer, is tapped and heat only is picked in the type dialog. */
    private static HomeActivity pickHeatOnly(String name, String applianceId) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.device_list_view);
        await(() -> rows(list, name + ":Online"));
        list.performItemClick(null, position(list, applianceId), 0);
        // The latest dialog must be showing and hold fuction_bt_ok, so a dialog without that
        // button does not count.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fuction_bt_ok) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        types.findViewById(R.id.fuction_only_heat).performClick();
        types.findViewById(R.id.fuction_bt_ok).performClick();
        return home;
    }

    /** True when the appliance rows are these "name:state" pairs, in order. */
    private static boolean rows(ListView list, String... expected) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only device rows are compared, and rows of other view types are left out; each row
            // is rendered with getView, so the text is what the adapter draws.
            if (list.getAdapter().getItemViewType(i) == HomeDeviceAdapter.TYPE_ITEM_DEVICE_DATA) {
                View row = list.getAdapter().getView(i, null, list);
                shown.add(((TextView) row.findViewById(R.id.home_device_name)).getText() + ":"
                        + ((TextView) row.findViewById(R.id.home_device_state)).getText());
            }
        }
        // Compared as strings, so rows Lounge and Online give [Lounge:Online], which must match
        // the expected pairs in the same order.
        return shown.toString().equals(java.util.Arrays.toString(expected));
    }

    /**
     * Unlike the helper in the dehumidifier test, this throws when the unit has no row, so it is
     * only called after rows has seen the unit.
     */
    private static int position(ListView list, String applianceId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            HomeDeviceAdapter.DeviceItemData data = (HomeDeviceAdapter.DeviceItemData) list.getAdapter().getItem(i);
            if (data.getApplianceInfo() != null && applianceId.equals(data.getApplianceInfo().getApplianceId())) {
                return i;
            }
        }
        throw new AssertionError("no row for " + applianceId);
    }

    /** The class names of the activities started so far (drains the record). */
    private static List<String> started(HomeActivity home) {
        List<String> names = new ArrayList<>();
        Intent intent;
        // Reads the application's record, which also holds starts from other pages. Draining means
        // a later call sees only starts made after the previous one. Intents without a component
        // are listed by their action.
        while ((intent = shadowOf(home.getApplication()).getNextStartedActivity()) != null) {
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }
}
