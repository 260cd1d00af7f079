/*
 * Drives the dehumidifier and humidifier pages end to end under Robolectric, against a stub cloud
 * that is started once for the class and stopped after it. The single test binds two stub
 * appliances to a signed-in user and opens each page the way the home list does. It then taps
 * controls and picks dialog items, checking both the stub appliance's fields and the page's text.
 * Helpers open a page from the home list, set the target humidity through its dialog, find list
 * rows, read text views and fetch saved schedules through the app's own request code.
 */
package com.branoro.ai.aircondition.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.ai.aircondition.activities.timer.ScheduleDHActivity;
import com.branoro.ai.aircondition.activities.timer.ScheduleListDHActivity;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.stub.appliance.Dehumidifier;
import com.branoro.stub.appliance.Humidifier;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;
import com.example.mideatest.network.Content;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DehumidifierTest {
    /**
     * Lives for the whole class run: set in startCloud before the test and stopped in stopCloud
     * after it.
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

    /** A dehumidifier and a humidifier opened from the home list and controlled; about page, delete, schedules. */
    @Test
    public void dehumidifierAndHumidifier() throws Exception {
        String userId = signIn(cloud, "dh@example.com");
        // The 32-character SN lets the about page's short form be checked later; the expected
        // short SN is this string without its first six and last four characters.
        Dehumidifier dh = new Dehumidifier("5001", "000000A15001B2C3D4E5F6A7B8C91234", "Basement");
        // A dirty filter is expected to make the dh_filter view visible on this page; the
        // humidifier is left as built and its filter view is expected hidden.
        dh.filterDirty = true;
        Humidifier hu = new Humidifier("5002", "SN5002", "Nursery");
        // Both units are bound to the same user, so the home list shows two rows and the delete
        // further down leaves only 5002.
        DeviceRoutes.bind(userId, dh);
        DeviceRoutes.bind(userId, hu);

        DehumidifierActivity page = open("5001", DehumidifierActivity.class);
        TextView power = (TextView) page.findViewById(R.id.dh_power_value);
        // The power label is awaited because the status reaches the page from the stub through the
        // cloud after setup; the stub starts off, at 68%.
        await(() -> "OFF".contentEquals(power.getText()));
        assertEquals("68%", text(page, R.id.dh_humidity));
        assertEquals(View.VISIBLE, page.findViewById(R.id.dh_filter).getVisibility());

        page.findViewById(R.id.dh_power).performClick();
        await(() -> dh.power && "ON".contentEquals(power.getText()));
        page.findViewById(R.id.dh_mode).performClick();
        // Index 2 of the mode dialog is expected to set the stub's mode to 3 and show Smart.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> dh.mode == 3 && "Smart".equals(text(page, R.id.dh_mode_value)));
        page.findViewById(R.id.dh_fan).performClick();
        // Index 2 of the fan dialog is expected to give fan speed 80, shown as High.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> dh.fanSpeed == 80 && "High".equals(text(page, R.id.dh_fan_value)));
        // Setting a target humidity also switches the mode to 1, shown as Target, while the fan
        // speed chosen before stays at 80.
        setHumidity(page, 60);
        await(() -> dh.humiditySetpoint == 60 && dh.mode == 1 && "60%".equals(text(page, R.id.dh_target)));
        assertEquals("Target", text(page, R.id.dh_mode_value));
        assertEquals(80, dh.fanSpeed);
        page.findViewById(R.id.dh_power).performClick();
        await(() -> !dh.power && "OFF".contentEquals(power.getText()));

        // Schedules: a new one set to target 50 % at high fan, listed.
        page.findViewById(R.id.dh_schedule).performClick();
        // The schedule list is built from the intent the device page started, so it gets whatever
        // extras the page put there.
        ScheduleListDHActivity list = Robolectric.buildActivity(ScheduleListDHActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // right_part on the list opens a new schedule; on the schedule page the same id saves it.
        list.findViewById(R.id.right_part).performClick();
        ScheduleDHActivity schedule = Robolectric.buildActivity(ScheduleDHActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        schedule.findViewById(R.id.settings_layout).performClick();
        // Wheel picks of mode index 0, humidity index 3 and fan index 3 are expected to give the
        // label Target 50% High and a cloud record of mode 1, temperature 50 and wind 3.
        Dialog settings = ShadowDialog.getLatestDialog();
        ((WheelView) settings.findViewById(com.branoro.R.id.mode)).setCurrentItem(0);
        ((WheelView) settings.findViewById(com.branoro.R.id.temperature)).setCurrentItem(3);
        ((WheelView) settings.findViewById(R.id.fan)).setCurrentItem(3);
        settings.findViewById(R.id.confirm_btn).performClick();
        assertEquals("Target 50% High", text(schedule, R.id.settings_repeat_day));
        // Saving goes to the cloud; the page finishing is the sign that the save was accepted.
        schedule.findViewById(R.id.right_part).performClick();
        await(schedule::isFinishing);
        // With one schedule saved, it is entry 0 of what the cloud returns for 5001; its switcher
        // field is expected to be 4.
        JSONObject saved = schedules("5001").getJSONObject(0);
        assertEquals(4, saved.getIntValue("switcher"));
        assertEquals(1, saved.getIntValue("mode"));
        assertEquals(50, saved.getIntValue("temperature"));
        assertEquals(3, saved.getIntValue("wind"));
        // A new list page built without an intent must still find the one schedule by reading the
        // cloud.
        ScheduleListDHActivity shown = Robolectric.buildActivity(ScheduleListDHActivity.class).setup().get();
        ListView rows = (ListView) shown.findViewById(R.id.schedule_list);
        await(() -> rows.getAdapter().getCount() == 1);

        // About: name, short SN, rename through the name list, delete.
        page.findViewById(R.id.right_part).performClick();
        AboutDHActivity about = Robolectric.buildActivity(AboutDHActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("Basement", text(about, R.id.about_dh_name));
        assertEquals("A15001B2C3D4E5F6A7B8C9", text(about, R.id.about_dh_SN));
        about.findViewById(R.id.device_name_modify).performClick();
        // Rename uses startActivityForResult, so the intent is read from the for-result record; it
        // must name DeviceNameListActivity and carry ApplianceInfo_key.
        Intent rename = shadowOf(about).getNextStartedActivityForResult().intent;
        assertEquals(DeviceNameListActivity.class.getName(), rename.getComponent().getClassName());
        assertTrue(rename.hasExtra("ApplianceInfo_key"));
        about.findViewById(R.id.deletedh).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Sure_to_delete).performClick();
        // Deleting ends by starting HomeActivity; each poll consumes one recorded start, so other
        // starts are passed over until that one shows up.
        await(() -> {
            Intent next = shadowOf(about).getNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Only the humidifier is still bound after the delete.
        assertEquals("[5002]", DeviceRoutes.boundIds(userId).toString());

        // The humidifier, in short.
        HumidifierActivity humi = open("5002", HumidifierActivity.class);
        TextView humiPower = (TextView) humi.findViewById(R.id.dh_power_value);
        // The humidifier stub starts off, at 35%.
        await(() -> "OFF".contentEquals(humiPower.getText()) && "35%".equals(text(humi, R.id.dh_humidity)));
        humi.findViewById(R.id.dh_power).performClick();
        await(() -> hu.power && "ON".contentEquals(humiPower.getText()));
        humi.findViewById(R.id.dh_mode).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> hu.mode == 2 && "Continuous".equals(text(humi, R.id.dh_mode_value)));
        humi.findViewById(R.id.dh_fan).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> hu.fanSpeed == 40 && "Low".equals(text(humi, R.id.dh_fan_value)));
        setHumidity(humi, 70);
        await(() -> hu.humiditySetpoint == 70 && hu.mode == 1 && "70%".equals(text(humi, R.id.dh_target)));
        // Content.currHumi is app-wide state, so the setpoint is checked there as well as on the
        // stub.
        assertTrue(Content.currHumi.humidity_set == 70);
        humi.findViewById(R.id.dh_power).performClick();
        await(() -> !hu.power);
        // This unit has no dirty filter, so the filter view must not be visible.
        assertFalse(humi.findViewById(R.id.dh_filter).getVisibility() == View.VISIBLE);

        // A schedule save that the cloud refuses keeps the page open and says why.
        cloud.endSessions(userId);
        // Earlier toasts are cleared so the awaited toast can only come from this save.
        ShadowToast.reset();
        ScheduleDHActivity refused = Robolectric.buildActivity(ScheduleDHActivity.class).setup().get();
        refused.findViewById(R.id.right_part).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(refused.isFinishing());
    }

    /** Taps the unit's row on a new home list and builds the page the home list starts. */
    private static <T extends DehumidifierActivity> T open(String applianceId, Class<T> page) throws Exception {
        // A new home page each call, so the list is read fresh from the cloud.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.device_list_view);
        // Rows arrive asynchronously; position returns -1 until the unit's row is in the adapter.
        await(() -> position(list, applianceId) >= 0);
        list.performItemClick(null, position(list, applianceId), 0);
        // Starts are read from the application's record rather than the home page's. Each poll
        // drains every recorded intent and keeps the last one naming the wanted page class; the
        // rest are dropped.
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array so the lambda below can set it.
        final Intent[] started = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && page.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        // Built with the started intent, so the page receives the appliance it was opened for.
        return Robolectric.buildActivity(page, started[0]).setup().get();
    }

    /** Target humidity through MineDialog: the bar moved, then its switch turned on. */
    private static void setHumidity(DehumidifierActivity page, int value) {
        // The bar and switch are set while the dialog is open, then it is dismissed; callers then
        // await the new setpoint on the stub.
        page.findViewById(R.id.dh_set_humidity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekbar)).setProgress(value);
        ((CheckBox) dialog.findViewById(R.id.check_switch)).setChecked(true);
        dialog.dismiss();
    }

    /**
     * Returns the index of the row whose ApplianceInfo has this id, skipping rows without
     * ApplianceInfo, or -1 when there is none yet.
     */
    private static int position(ListView list, String applianceId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            HomeDeviceAdapter.DeviceItemData data = (HomeDeviceAdapter.DeviceItemData) list.getAdapter().getItem(i);
            if (data.getApplianceInfo() != null && applianceId.equals(data.getApplianceInfo().getApplianceId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The id must name a TextView on that page.
     */
    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The appliance's schedules, as the app asks them. */
    private static JSONArray schedules(String applianceId) throws Exception {
        // A one-slot array filled by the callback and polled by the await below.
        final ResultModel[] reply = new ResultModel[1];
        // The body is built by hand with the id unquoted, so 5001 gives {"applianceId":5001}.
        RequestUtils.request("/schedule/getList", "{\"applianceId\":" + applianceId + "}", new MSmartDataCallback<android.os.Bundle>() {
            @Override
            public void onComplete(android.os.Bundle bundle) {
                // The bundle's data string parses to a ResultModel whose result holds the schedule
                // array as JSON text, parsed on return.
                reply[0] = JSONObject.parseObject(bundle.getString("data"), ResultModel.class);
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                // An error reply fails the test.
                fail(String.valueOf(error));
            }
        });
        await(() -> reply[0] != null);
        return JSONArray.parseArray(reply[0].getResult());
    }
}
