/*
 * Tests an air conditioner's schedules under Robolectric against a stub cloud, with the app's
 * current device and command state set in static Content fields before pages open. The main test
 * adds a schedule through the time wheels, label dialog, settings sheet and repeat page, then
 * saves it. It then edits, switches off and on, and removes the schedule, and finally saves with
 * the cloud session ended. The list page is paused and resumed after each save so it reloads. A
 * second test opens the schedule page on a Fahrenheit schedule before any unit status exists.
 * Helpers fill the label dialog and read each list row into one string.
 */
package com.branoro.ai.aircondition.activities.timer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branoro.ac.oversea.beans.Schedule;
import com.branoro.aircondition.R;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.model.CmdB5;
import com.example.mideatest.network.Content;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import kankan.wheel.widget.WheelView;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** Add, list, edit, switch off and on, remove a schedule of an air conditioner. */
    @Test
    public void schedules() throws Exception {
        String userId = signIn(cloud, "sched@example.com");
        DeviceRoutes.bind(userId, new AirConditioner("3001", "SN3001", "Study"));
        // The current device is 3001, the bound stub unit. A fresh CmdB5 and a null status stand
        // for a unit that has not reported yet.
        Content.currDevice = new ApplianceInfo();
        Content.currDevice.setApplianceId("3001");
        Content.acCmdB5 = new CmdB5();
        Content.currstatus = null;

        ActivityController<ScheduleListActivity> listController = Robolectric.buildActivity(ScheduleListActivity.class).setup();
        ScheduleListActivity list = listController.get();
        ListView rows = (ListView) list.findViewById(R.id.schedule_list);

        // add: 12:30, label, heat 22 °C high fan, Mon Wed Fri
        list.findViewById(R.id.right_part).performClick();
        ScheduleActivity page = Robolectric.buildActivity(ScheduleActivity.class, next(list)).setup().get();
        ((WheelView) page.findViewById(R.id.hour)).setCurrentItem(12);
        ((WheelView) page.findViewById(R.id.minus)).setCurrentItem(30);
        assertEquals("Unnamed", text(page, R.id.label_repeat_day));
        name(page, "Morning");
        assertEquals("Morning", text(page, R.id.label_repeat_day));

        page.findViewById(R.id.settings_layout).performClick();
        Dialog sheet = page.getScheduleDialog().getDialog();
        WheelView mode = (WheelView) sheet.findViewById(com.branoro.R.id.mode);
        WheelView temperature = (WheelView) sheet.findViewById(com.branoro.R.id.temperature);
        // With mode item 4 the temperature cannot be used, so touching its wheel only raises a
        // toast.
        mode.setCurrentItem(4);
        temperature.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(page.getString(R.string.function_not_be_used_under_current_mode), ShadowToast.getTextOfLatestToast());
        // Item 3 shows Heat, temperature item 5 gives 22 °C, and fan item 3 gives High. They are
        // saved as mode 4, temperature 22 and wind 3, as the saved-schedule check below shows.
        mode.setCurrentItem(3);
        temperature.setCurrentItem(5);
        ((WheelView) sheet.findViewById(R.id.fan)).setCurrentItem(3);
        sheet.findViewById(R.id.confirm_btn).performClick();
        assertEquals("Heat 22\u2103 High", text(page, R.id.settings_repeat_day));

        page.findViewById(R.id.week_layout).performClick();
        Intent toRepeat = next(page);
        ScheduleRepeatActivity repeat = Robolectric.buildActivity(ScheduleRepeatActivity.class, toRepeat).setup().get();
        ListView days = (ListView) repeat.findViewById(R.id.repeat_day_list);
        // Rows 0, 2 and 4 are Monday, Wednesday and Friday. Each chosen day's name is followed by
        // a space, hence the trailing space.
        for (int day : new int[]{0, 2, 4}) {
            days.performItemClick(null, day, 0);
        }
        repeat.findViewById(R.id.right_part).performClick();
        // The repeat page's result is handed back by hand, since Robolectric does not return it.
        shadowOf(page).receiveResult(toRepeat, Activity.RESULT_OK, shadowOf(repeat).getResultIntent());
        assertEquals("Mon Wed Fri ", text(page, R.id.time_repeat_day));

        page.findViewById(R.id.right_part).performClick();
        // The page finishes only after the cloud accepts the save, and resuming the list makes it
        // fetch again.
        await(page::isFinishing);
        listController.pause().resume();
        await(() -> shown(list, "12:30|Mon Wed Fri |,Morning|on"));
        Schedule added = (Schedule) rows.getAdapter().getItem(0);
        assertEquals(Arrays.asList(4, 22, 3), Arrays.asList(added.getMode(), added.getTemperature(), added.getWind()));

        // edit: 12:45, the label emptied
        rows.performItemClick(null, 0, 0);
        page = Robolectric.buildActivity(ScheduleActivity.class, next(list)).setup().get();
        ((WheelView) page.findViewById(R.id.minus)).setCurrentItem(45);
        // An empty label shows Unnamed on the page but is saved empty, so the row's label field is
        // blank.
        name(page, "");
        assertEquals("Unnamed", text(page, R.id.label_repeat_day));
        page.findViewById(R.id.right_part).performClick();
        await(page::isFinishing);
        listController.pause().resume();
        await(() -> shown(list, "12:45|Mon Wed Fri ||on"));

        // off, then on again
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.switch_button).performClick();
        await(() -> shown(list, "12:45|Mon Wed Fri ||off"));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.switch_button).performClick();
        await(() -> shown(list, "12:45|Mon Wed Fri ||on"));

        // remove with a long-press
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        await(() -> shown(list));

        // a save that the cloud refuses keeps the page open and says why
        cloud.endSessions(userId);
        ShadowToast.reset();
        list.findViewById(R.id.right_part).performClick();
        ScheduleActivity refused = Robolectric.buildActivity(ScheduleActivity.class, next(list)).setup().get();
        refused.findViewById(R.id.right_part).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(refused.isFinishing());
    }

    /** A schedule kept in °F, opened before the unit has reported its status: shown in °C. */
    @Test
    public void fahrenheitScheduleBeforeStatus() {
        Content.currstatus = null;
        Content.acCmdB5 = new CmdB5();
        Schedule kept = new Schedule(3001);
        kept.setScheduleId(7);
        kept.setTime("10:00");
        kept.setMode(4);
        // 80 °F is about 26.7 °C, shown as 27; the fan, never set, shows Auto.
        kept.setTemperature(80);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class).putExtra("Schedule", kept);
        ScheduleActivity page = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        assertEquals("Heat 27\u2103 Auto", text(page, R.id.settings_repeat_day));
    }

    /** The label dialog: the name typed, then OK. */
    private static void name(ScheduleActivity page, String label) {
        page.findViewById(R.id.label_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText(label);
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    /** True when the list rows read "time|repeat|label|switch", in order. */
    private static boolean shown(ScheduleListActivity list, String... expected) {
        ListView rows = (ListView) list.findViewById(R.id.schedule_list);
        String[] seen = new String[rows.getAdapter().getCount()];
        for (int i = 0; i < seen.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // The row's schedule is read from the switch button's tag. Status 2 reads as on and
            // any other value as off.
            Schedule schedule = (Schedule) row.findViewById(R.id.switch_button).getTag();
            seen[i] = ((TextView) row.findViewById(com.branoro.R.id.time)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.repeat)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.label)).getText() + "|"
                    + (schedule.getStatus() == 2 ? "on" : "off");
        }
        // Arrays.equals compares both count and order, so a missing, extra or reordered row fails
        // the check.
        return Arrays.equals(expected, seen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity from) {
        // Takes the next queued started intent off the queue, or null if none was started.
        return shadowOf(from).getNextStartedActivity();
    }
}
