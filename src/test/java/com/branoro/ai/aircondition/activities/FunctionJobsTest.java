/*
 * Exercises the air conditioner's functions page, timer editor, sleep curve page and information
 * page under Robolectric, against a stub cloud started once for the class. Each test signs in a
 * user, binds a stub unit and fills the app-wide Content fields the pages read, because the pages
 * are built without intents. The default time zone is forced per test, so the UTC time kept in the
 * cloud differs from the local time shown; the real default is restored after the class. Cloud
 * state is read back through the app's own BusinessApi calls.
 */
package com.branoro.ai.aircondition.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.model.CmdB5;
import com.example.mideaoem.model.User;
import com.example.mideatest.network.Content;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import kankan.wheel.widget.WheelView;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunctionJobsTest {
    private static CloudServer cloud;
    /**
     * The JVM's default zone from before the tests change it, restored in stopCloud.
     */
    private static TimeZone zone;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
        zone = TimeZone.getDefault();
    }

    /**
     * Runs before each test; a test may set another zone after it, as
     * timerAcrossMidnightKeepsItsDay does.
     */
    @Before
    public void twoHoursEast() {
        // Two hours east of UTC: the cloud keeps the timers' UTC time, the page shows local time.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
        // TimeZone.setDefault is JVM-wide, so without this the zone forced here would outlast the
        // class.
        TimeZone.setDefault(zone);
    }

    /** An on-timer made in TimerNewActivity is listed and switched off in the cloud; a sleep curve starts and stops. */
    @Test
    public void timersAndSleepCurve() throws Exception {
        FunctionActivity functions = openFunctions("func@example.com", "3001");
        // 07:30 local on days 1 and 3 is expected to be stored as 05:30 UTC, two hours earlier,
        // with the same days.
        addOnTimer(functions, 7, R.id.timer_day_1, R.id.timer_day_3);

        JSONObject appoint = appoints("3001").getJSONObject(0);
        assertEquals("05:30", appoint.getString("time"));
        assertEquals("[1,3]", appoint.getJSONArray("week").toJSONString());
        // A new timer is stored with status 2; one tap on imageView1 changes it to 1, and a second
        // tap changes it back to 2.
        assertEquals(2, appoint.getIntValue("status"));

        // Curves are cleared so the awaited condition can only be met by the new page's own read.
        Content.curves = null;
        functions = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        TextView onTime = (TextView) functions.findViewById(R.id.timer11);
        TextView onWeek = (TextView) functions.findViewById(R.id.textView1);
        // The page converts back: 05:30 UTC shows as 07:30, and days 1 and 3 show as Mon Wed.
        await(() -> "07:30".equals(onTime.getText().toString()) && Content.curves != null);
        assertEquals("Mon Wed", onWeek.getText().toString().trim());

        functions.findViewById(R.id.imageView1).performClick();
        await(() -> appoints("3001").getJSONObject(0).getIntValue("status") == 1);
        functions.findViewById(R.id.imageView1).performClick();
        await(() -> appoints("3001").getJSONObject(0).getIntValue("status") == 2);

        functions.findViewById(R.id.relativeLayout3).performClick();
        SleepCurveActivity sleep = Robolectric.buildActivity(SleepCurveActivity.class,
                shadowOf(functions).getNextStartedActivity()).setup().get();
        // The curve type views are tagged with the curve objects themselves, so the second curve's
        // view is found by that tag.
        sleep.findViewById(R.id.sleep_curve_types).findViewWithTag(Content.curves[1]).performClick();
        sleep.findViewById(R.id.right_part).performClick();
        await(sleep::isFinishing);
        // After saving, the second of the four cool curves is expected to have status 2 and the
        // others 1.
        assertEquals("[1, 2, 1, 1]", statuses());

        Content.curves = null;
        functions = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        // The reloaded page must make the second curve current, compared by identity with the new
        // array's element.
        await(() -> Content.curves != null && Content.currCurve == Content.curves[1]);
        // imageView3 is expected to set the current curve's status back to 1, so all four read 1.
        functions.findViewById(R.id.imageView3).performClick();
        await(() -> Content.currCurve.getCurveStatus() == 1);
        assertEquals("[1, 1, 1, 1]", statuses());
    }

    /** Five hours west of UTC, a Monday 19:30 timer is Tuesday 00:30 in the cloud and Monday again on the page. */
    @Test
    public void timerAcrossMidnightKeepsItsDay() throws Exception {
        // Overrides the +2 zone set by twoHoursEast for this test only; the @Before sets it again
        // for the next one.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        FunctionActivity functions = openFunctions("west@example.com", "3002");
        // Worked case: Monday 19:30 at GMT-05:00 is 00:30 UTC on Tuesday, so the cloud keeps week
        // [2], and the page turns it back into Monday 19:30.
        addOnTimer(functions, 19, R.id.timer_day_1);
        JSONObject appoint = appoints("3002").getJSONObject(0);
        assertEquals("00:30", appoint.getString("time"));
        assertEquals("[2]", appoint.getJSONArray("week").toJSONString());

        Content.curves = null;
        functions = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        TextView onTime = (TextView) functions.findViewById(R.id.timer11);
        await(() -> "19:30".equals(onTime.getText().toString()) && Content.curves != null);
        assertEquals("Mon", ((TextView) functions.findViewById(R.id.textView1)).getText().toString().trim());
    }

    /** The information page shows name and SN, sets the type, renames the unit in the cloud and deletes it. */
    @Test
    public void information() throws Exception {
        String userId = signIn(cloud, "info@example.com");
        AirConditioner unit = new AirConditioner("4001", "0000AC4001A1B2C3D4E5F6A7B8C91234", "Study");
        DeviceRoutes.bind(userId, unit);
        // Content is filled by hand because InformationActivity is built without an intent and
        // reads the current user and device from there.
        Content.currUser = new User();
        Content.currUser.setUserId(userId);
        Content.currDevice = new ApplianceInfo();
        Content.currDevice.setApplianceId("4001");
        Content.currDevice.setName("Study");
        Content.currDevice.setApplianceSN(unit.sn);
        Content.acCmdB5 = new CmdB5();

        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        assertEquals("Study", ((TextView) info.findViewById(R.id.tv_device_name)).getText().toString());
        // The SN shown is the stored SN without its first six and last four characters.
        assertEquals("4001A1B2C3D4E5F6A7B8C9", ((TextView) info.findViewById(R.id.tv_device_num)).getText().toString());
        info.findViewById(R.id.layout_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        types.findViewById(R.id.fuction_only_heat).performClick();
        types.findViewById(R.id.fuction_bt_save).performClick();
        // Heat only followed by save sets hotcold on the shared CmdB5 to HOT_AC and starts the
        // home page.
        assertEquals(CmdB5.HOT_AC, Content.acCmdB5.hotcold);
        assertEquals(HomeActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // A new page is built, since the first one has moved on to the home page.
        info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        info.findViewById(R.id.device_name_modify).performClick();
        Intent rename = shadowOf(info).getNextStartedActivityForResult().intent;
        DeviceNameListActivity names = Robolectric.buildActivity(DeviceNameListActivity.class, rename).setup().get();
        ListView list = (ListView) names.findViewById(R.id.device_name_list_view);
        // Row 1 of the name list is expected to be Bedroom; saving renames the stub unit through
        // the cloud.
        list.performItemClick(null, 1, 0);
        names.findViewById(R.id.right_part).performClick();
        await(names::isFinishing);
        assertEquals("Bedroom", unit.name);
        // The name list's result intent is handed to the info page as its activity result, and the
        // page then shows the new name.
        shadowOf(info).receiveResult(rename, Activity.RESULT_OK, shadowOf(names).getResultIntent());
        assertEquals("Bedroom", ((TextView) info.findViewById(R.id.tv_device_name)).getText().toString());

        info.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Sure_to_delete).performClick();
        // A copy of info that is effectively final, for the lambda below, since info was
        // reassigned.
        InformationActivity page = info;
        await(() -> {
            Intent next = shadowOf(page).getNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The user has no bound units left.
        assertTrue(DeviceRoutes.boundIds(userId).isEmpty());
    }

    /** Signs in with a cooling unit of its own, and opens its functions page once the curves are read. */
    private static FunctionActivity openFunctions(String email, String applianceId) throws Exception {
        // Each caller uses its own email and id because the cloud and its bindings last for the
        // whole class.
        String userId = signIn(cloud, email);
        DeviceRoutes.bind(userId, new AirConditioner(applianceId, "SN" + applianceId, "Living room"));
        Content.currUser = new User();
        Content.currUser.setUserId(userId);
        Content.currDevice = new ApplianceInfo();
        Content.currDevice.setApplianceId(applianceId);
        Content.currDevice.setName("Living room");
        // Owner, power on and mode 2 are set before the page is built; curves and the current
        // curve are cleared so the await below sees this page's read.
        Content.currDevice.setDeviceOwner(true);
        Content.currstatus = new DeviceStatus();
        Content.currstatus.powerStatus = 1;
        Content.currstatus.mode = 2;
        Content.acCmdB5 = new CmdB5();
        Content.curves = null;
        Content.currCurve = null;

        FunctionActivity functions = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        await(() -> Content.curves != null);
        return functions;
    }

    /** Saves an on-timer at hour:30, local time, on the given days, through TimerNewActivity. */
    private static void addOnTimer(FunctionActivity functions, int hour, int... dayIds) throws Exception {
        // relativeLayout1 opens the timer editor, which is built from the intent the page started.
        functions.findViewById(R.id.relativeLayout1).performClick();
        Intent intent = shadowOf(functions).getNextStartedActivity();
        // The hour wheel index equals the hour and the minute wheel is set to index 30; each day
        // id names a toggle clicked once.
        TimerNewActivity timer = Robolectric.buildActivity(TimerNewActivity.class, intent).setup().get();
        ((WheelView) timer.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) timer.findViewById(R.id.minus)).setCurrentItem(30);
        for (int dayId : dayIds) {
            timer.findViewById(dayId).performClick();
        }
        // right_part saves, and the editor finishing is the sign that the cloud accepted it.
        timer.findViewById(R.id.right_part).performClick();
        await(timer::isFinishing);
    }

    /** The appliance's appointments, as the app asks them. */
    private static JSONArray appoints(String applianceId) throws Exception {
        final String[] reply = new String[1];
        // The callback gets the raw response text, whose result field holds the appointment array;
        // the tests make one timer per unit and read index 0.
        BusinessApi.getInstance().getAppointList(applianceId, response -> reply[0] = response);
        await(() -> reply[0] != null);
        return JSONObject.parseObject(reply[0]).getJSONArray("result");
    }

    /** The cool curves' statuses in type order, as the app asks them. */
    private static String statuses() throws Exception {
        final String[] reply = new String[1];
        // Fixed to appliance 3001 and curve mode byte 2, so it reads only the curves of the unit
        // in timersAndSleepCurve.
        BusinessApi.getInstance().getSleepCurveStatus("3001", (byte) 2, response -> reply[0] = response);
        await(() -> reply[0] != null);
        StringBuilder s = new StringBuilder();
        for (Object curve : JSONObject.parseObject(reply[0]).getJSONArray("result")) {
            // Joins the statuses the way List.toString does, so 1, 2, 1, 1 gives [1, 2, 1, 1]; an
            // empty result gives only ].
            s.append(s.length() == 0 ? "[" : ", ").append(((JSONObject) curve).getIntValue("status"));
        }
        return s.append("]").toString();
    }
}
