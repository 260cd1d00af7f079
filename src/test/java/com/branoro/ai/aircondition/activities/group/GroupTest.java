/*
 * Tests multi-zone groups of air conditioners under Robolectric against a stub cloud that is
 * started once for the class. The end-to-end test drives the group list, create, edit, control and
 * master-select pages in turn. Each page is built from the intent the previous page queued, and
 * results are handed back by hand. It checks both the stub units' state and the group the cloud
 * stores. Three further tests call GroupControl directly: one on a unit that answers a fixed
 * two-byte frame and on an empty group, two on the mode conflict rules over units whose mode and
 * power are set in place.
 */
package com.branoro.ai.aircondition.activities.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.aircondition.R;
import com.branoro.api.model.GroupInfo;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;
import com.branoro.stub.cloud.GroupRoutes;
import com.example.mideaoem.model.ApplianceInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    /**
     * All tests in the class share this stub cloud, which is started before the first test and
     * stopped after the last.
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

    /** Create a group of two units, rename, add and remove a member, control it, pick a master, delete it. */
    @Test
    public void groups() throws Exception {
        String userId = signIn(cloud, "groups@example.com");
        AirConditioner living = new AirConditioner("4001", "SN4001", "Living");
        AirConditioner kitchen = new AirConditioner("4002", "SN4002", "Kitchen");
        AirConditioner office = new AirConditioner("4003", "SN4003", "Office");
        // Kitchen starts in mode 4 rather than the 1 awaited after the group is switched on, so
        // that wait shows the group command really changed it.
        kitchen.mode = 4;
        knownUnits(userId, living, kitchen, office);

        ActivityController<GroupInfoActivity> infoController = Robolectric.buildActivity(GroupInfoActivity.class).setup();
        GroupInfoActivity info = infoController.get();
        ListView groups = (ListView) info.findViewById(R.id.lv_all_group);
        // The list fills asynchronously, so the test polls. The two fixed rows are the create
        // entries, and groups follow them as "name(member count)".
        await(() -> rows(groups).equals("[Create a single-zone group, Create a multi-zone group]"));

        // Row 1 is the multi-zone create entry. Robolectric only records the started activity, so
        // the next page is built from the queued intent.
        groups.performItemClick(null, 1, 0);
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, next(info)).setup().get();
        ListView devices = (ListView) create.findViewById(R.id.lv_devices);
        // Rows 0 and 1 pick the first two listed units, living and kitchen. The ids [4002, 4003]
        // left after row 0 is later removed confirm that row 0 was living.
        devices.performItemClick(null, 0, 0);
        devices.performItemClick(null, 1, 0);
        ((EditText) create.findViewById(R.id.et_group_name)).setText("Upstairs");
        create.findViewById(R.id.btn_confirm).performClick();
        await(create::isFinishing);
        // Pausing and resuming the list page makes it fetch the groups again, which brings in the
        // new "Upstairs(2)" row.
        infoController.pause().resume();
        await(() -> rows(groups).equals("[Create a single-zone group, Create a multi-zone group, Upstairs(2)]"));

        // Row 2 is the first group after the two create rows.
        groups.performItemClick(null, 2, 0);
        EditGroupActivity edit = Robolectric.buildActivity(EditGroupActivity.class, next(info)).setup().get();
        // The edit page's right_part opens the rename dialog, which is then reached as the latest
        // dialog.
        edit.findViewById(R.id.right_part).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_input)).setText("Lounge");
        rename.findViewById(R.id.confirm_btn).performClick();
        await(() -> title(edit).equals("Lounge(2)"));

        edit.findViewById(R.id.btn_add_members).performClick();
        Intent toAdd = next(edit);
        CreateGroupActivity add = Robolectric.buildActivity(CreateGroupActivity.class, toAdd).setup().get();
        ListView candidates = (ListView) add.findViewById(R.id.lv_devices);
        // The add page offers only office, since the two current members are left out, so there is
        // exactly one candidate.
        assertEquals(1, candidates.getAdapter().getCount());
        candidates.performItemClick(null, 0, 0);
        add.findViewById(R.id.btn_confirm).performClick();
        // Robolectric does not return the add page's result by itself, so it is passed to the edit
        // page here. The master pick below does the same.
        shadowOf(edit).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        await(() -> title(edit).equals("Lounge(3)"));

        // Swiping row 0 open and tapping its first menu button removes living, leaving kitchen and
        // office in the cloud's group.
        swipeOpenAndTap((ListView) edit.findViewById(R.id.lv_devices), 0);
        await(() -> title(edit).equals("Lounge(2)"));
        assertEquals("[4002, 4003]", group(userId).getJSONArray("applianceIds").toJavaList(String.class).toString());

        // control, as the home list opens a group
        Intent toGroup = new Intent(RuntimeEnvironment.getApplication(), EditGroupActivity.class)
                .putExtra("is_control", true).putExtra("GroupInfo", App.getInstance().getMultiGroupInfos().get(0));
        // The edit page is opened with is_control set and the first cached multi-zone group, the
        // one this test made, in the way the home list opens a group.
        EditGroupActivity members = Robolectric.buildActivity(EditGroupActivity.class, toGroup).setup().get();
        members.findViewById(R.id.btn_group_control).performClick();
        GroupControlActivity control = Robolectric.buildActivity(GroupControlActivity.class, next(members)).setup().get();
        // The control page shows a dialog on opening, and the test waits until its confirm button
        // exists. That confirm is what switches both members on in mode 1, as the next wait
        // checks.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        await(() -> kitchen.power && office.power && kitchen.mode == 1 && office.mode == 1);
        // Living left the group, so the group's power-on must not have reached it.
        assertTrue(!living.power);

        // The cool button drives both members to mode 2, and the high fan button to speed 80.
        control.findViewById(R.id.ll_group_mode_cool).performClick();
        await(() -> kitchen.mode == 2 && office.mode == 2);
        control.findViewById(R.id.ll_group_fan_high).performClick();
        await(() -> kitchen.fanSpeed == 80 && office.fanSpeed == 80);
        SeekBar temperature = (SeekBar) control.findViewById(R.id.seekbar_set_temp);
        // Kitchen's set point is first moved to 20, so the wait below only passes once the
        // stop-tracking callback sent a value to both units. The bar's starting position yields
        // 24.
        kitchen.setTemperature = 20;
        shadowOf(temperature).getOnSeekBarChangeListener().onStopTrackingTouch(temperature);
        await(() -> kitchen.setTemperature == 24 && office.setTemperature == 24);
        // setProgress does not call onStopTrackingTouch, so the callback is fired by hand.
        // Progress 62 yields 25 on both units.
        temperature.setProgress(62);
        shadowOf(temperature).getOnSeekBarChangeListener().onStopTrackingTouch(temperature);
        await(() -> kitchen.setTemperature == 25 && office.setTemperature == 25);
        ((CheckBox) control.findViewById(R.id.chb_temp_units)).setChecked(true);
        await(() -> kitchen.fahrenheit && office.fahrenheit);
        // Switching the group to Fahrenheit sets the units' flag but leaves the stored set point
        // at 25.
        assertEquals(25.0, kitchen.setTemperature, 0.01);

        control.findViewById(R.id.ll_group_priority_master).performClick();
        Intent toMaster = next(control);
        GroupMasterSelectActivity select = Robolectric.buildActivity(GroupMasterSelectActivity.class, toMaster).setup().get();
        // The list is laid out so its rows exist as children. Child 1 is office (4003), the second
        // of the members [4002, 4003].
        ListView masters = layout((ListView) select.findViewById(R.id.lv_devices));
        masters.getChildAt(1).findViewById(R.id.cbx_device_select).performClick();
        select.findViewById(R.id.btn_confirm).performClick();
        shadowOf(control).receiveResult(toMaster, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        await(() -> "4003".equals(group(userId).getString("masterApplianceId")));
        // Choosing a master stores priority mode 3, the same value group() treats as master
        // priority.
        assertEquals(3, group(userId).getIntValue("priorityMode"));

        // The rows show the edited group at once (the cached groups are edited in place), so the
        // delete waits for the reload that resuming starts, lest its late answer bring the group back.
        List<GroupInfo> cached = App.getInstance().getMultiGroupInfos();
        infoController.pause().resume();
        // A new list object shows that the reload replaced the cache, which equal row texts alone
        // would not prove.
        await(() -> App.getInstance().getMultiGroupInfos() != cached
                && rows(groups).equals("[Create a single-zone group, Create a multi-zone group, Lounge(2)]"));
        // Row 2 is Lounge. Its swipe menu's first button deletes it, after which the cloud holds
        // no group for the user.
        swipeOpenAndTap(groups, 2);
        await(() -> rows(groups).equals("[Create a single-zone group, Create a multi-zone group]"));
        assertEquals(0, GroupRoutes.groupsOf(userId).size());
    }

    /** The spinner's callback comes when a member answers nonsense, and at once for a group without members. */
    @Test
    public void controlAnswersWhenMembersCannot() throws Exception {
        String userId = signIn(cloud, "broken@example.com");
        // The anonymous unit returns the same two bytes for every frame, so a status query to it
        // cannot succeed.
        knownUnits(userId, new AirConditioner("4101", "SN4101", "Broken") {
            @Override
            public synchronized byte[] answer(byte[] frame) {
                return new byte[]{(byte) 0xAA, 0x01};
            }
        });
        // The one-slot array lets the lambda keep ok, suc and err, joined by spaces.
        final String[] result = new String[1];
        GroupControl.ControlCallback callback = (ok, suc, err) -> result[0] = ok + " " + suc + " " + err;
        new GroupControl(group(2, "4101")).queryAllStatus(callback);
        await(() -> result[0] != null);
        // Read as ok, suc, err: the query failed, with zero successes and one error from the
        // single member.
        assertEquals("false 0 1", result[0]);
        result[0] = null;
        // For a group without members, control calls back before returning, so the result is
        // checked without waiting.
        new GroupControl(group(2)).control(group(2), callback);
        assertEquals("true 0 0", result[0]);
    }

    /** Master priority: a slave cannot go against a running master; a master's change turns off the other side. */
    @Test
    public void masterConflicts() {
        // Priority 3 makes m the master; m and s1 run mode 4, and s2 runs mode 2. A slave asking
        // for 2 against the running master's 4 is refused, while 4 or 1 is accepted.
        GroupControl control = control(group(3, "m", "s1", "s2"), 4, 4, 2);
        assertEquals(ModeConflictType.SLAVE_COOL_MODE_CONFLICT, control.checkModeConflict("s1", (byte) 2).getConflictType());
        assertEquals(ModeConflictType.NONE, control.checkModeConflict("s1", (byte) 4).getConflictType());
        assertEquals(ModeConflictType.NONE, control.checkModeConflict("s1", (byte) 1).getConflictType());
        // Moving the master to 3 lists only s1 (running 4) to be fixed, and moving it to 4 lists
        // only s2 (running 2).
        ModeConflictInfo fix = control.checkModeConflict("m", (byte) 3);
        assertEquals(ModeConflictType.MASTER_COOL_MODE_FIX, fix.getConflictType());
        assertEquals(Arrays.asList(control.groupDeviceDrivers.get(1)), fix.getConflictSlaveDrivers());
        fix = control.checkModeConflict("m", (byte) 4);
        assertEquals(Arrays.asList(control.groupDeviceDrivers.get(2)), fix.getConflictSlaveDrivers());

        // Here both units run mode 2: a slave asking for 4 is refused, and asking for 5 is
        // accepted.
        control = control(group(3, "m", "s1"), 2, 2);
        assertEquals(ModeConflictType.SLAVE_HEAT_MODE_CONFLICT, control.checkModeConflict("s1", (byte) 4).getConflictType());
        assertEquals(ModeConflictType.NONE, control.checkModeConflict("s1", (byte) 5).getConflictType());
        // Once the master's powerStatus is 0, the slave's request for 4 passes. The master turning
        // to 4 is also NONE while s1 runs 2.
        control.groupDeviceDrivers.get(0).getDeviceStatus().powerStatus = 0;
        assertEquals(ModeConflictType.NONE, control.checkModeConflict("s1", (byte) 4).getConflictType());
        assertEquals(ModeConflictType.NONE, control.checkModeConflict("m", (byte) 4).getConflictType());
    }

    /** Heat or cool priority: the favoured side turns the others off, the other side is refused. */
    @Test
    public void priorityConflicts() {
        // Priority 1 with a in mode 4, b in 2 and c in 1: c asking for 2 is refused. a choosing 4
        // lists only b, the unit in 2, to be turned off.
        GroupControl heat = control(group(1, "a", "b", "c"), 4, 2, 1);
        assertEquals(ModeConflictType.HEAT_PRIORITY_COOL_MODE_CONFLICT, heat.checkModeConflict("c", (byte) 2).getConflictType());
        ModeConflictInfo fix = heat.checkModeConflict("a", (byte) 4);
        assertEquals(ModeConflictType.HEAT_PRIORITY_OTHER_COOL_MODE_FIX, fix.getConflictType());
        assertEquals(Arrays.asList(heat.groupDeviceDrivers.get(1)), fix.getConflictSlaveDrivers());

        // Priority 2 with a in mode 2, b in 3 and c in 1: a asking for 5 passes, and asking for 4
        // is refused.
        GroupControl cool = control(group(2, "a", "b", "c"), 2, 3, 1);
        assertEquals(ModeConflictType.NONE, cool.checkModeConflict("a", (byte) 5).getConflictType());
        assertEquals(ModeConflictType.COOL_PRIORITY_HEAT_MODE_CONFLICT, cool.checkModeConflict("a", (byte) 4).getConflictType());
        // c is moved to mode 4, so a choosing 2 then lists c alone, while b in mode 3 is not
        // listed.
        cool.groupDeviceDrivers.get(2).getDeviceStatus().mode = 4;
        fix = cool.checkModeConflict("a", (byte) 2);
        assertEquals(ModeConflictType.COOL_PRIORITY_OTHER_HEAT_MODE_FIX, fix.getConflictType());
        assertEquals(Arrays.asList(cool.groupDeviceDrivers.get(2)), fix.getConflictSlaveDrivers());
    }

    /** A multi-zone group of these ids with this priority (3: the first id is the master). */
    private static GroupInfo group(int priority, String... ids) {
        GroupInfo group = new GroupInfo();
        group.setGroupType(2);
        group.setPriorityMode(priority);
        group.setApplianceIds(new ArrayList<>(Arrays.asList(ids)));
        // The check keeps an empty id list from failing, and such a group has no master; the
        // control test uses group(2) with no ids.
        if (ids.length > 0) group.setMasterApplianceId(ids[0]);
        return group;
    }

    /** Group control over known units, each running (on) in its given mode. */
    private static GroupControl control(GroupInfo group, int... modes) {
        List<ApplianceInfo> infos = new ArrayList<>();
        for (String id : group.getApplianceIds()) infos.add(info(id));
        // The app's appliance list is replaced with one online 0xAC entry per group id before the
        // GroupControl is built.
        App.getInstance().setApplianceInfoList(infos);
        GroupControl control = new GroupControl(group);
        // modes[i] and power on go to driver i, which the conflict tests read as the group's i-th
        // id.
        for (int i = 0; i < modes.length; i++) {
            control.groupDeviceDrivers.get(i).getDeviceStatus().mode = (byte) modes[i];
            control.groupDeviceDrivers.get(i).getDeviceStatus().powerStatus = 1;
        }
        return control;
    }

    /**
     * A minimal online appliance entry of type 0xAC; only knownUnits adds a name.
     */
    private static ApplianceInfo info(String id) {
        ApplianceInfo info = new ApplianceInfo();
        info.setApplianceId(id);
        info.setApplianceType("0xAC");
        info.setOnlineStatus(true);
        return info;
    }

    /** Binds the units to the user and lists them in the app, as the home list does. */
    private static void knownUnits(String userId, AirConditioner... units) {
        List<ApplianceInfo> infos = new ArrayList<>();
        for (AirConditioner unit : units) {
            DeviceRoutes.bind(userId, unit);
            ApplianceInfo info = info(unit.id);
            info.setName(unit.name);
            infos.add(info);
        }
        // The whole app list is replaced, so after each call only these units are known.
        App.getInstance().setApplianceInfoList(infos);
    }

    /**
     * Returns the user's first stored group, the only one the tests keep; it fails if the user has
     * none.
     */
    private static JSONObject group(String userId) {
        return GroupRoutes.groupsOf(userId).get(0);
    }

    /** Drags the row to the left until its menu shows, then taps the menu's first button. */
    private static void swipeOpenAndTap(ListView list, int position) {
        layout(list);
        // The child index is relative to the first visible row, since the list only holds views
        // for shown rows.
        ViewGroup row = (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        // x goes 400, 350, 150 and lifts at 150, a 250-pixel drag to the left at mid-row height.
        // Event times step by 1 ms from the down time.
        float[] xs = {400, 350, 150, 150};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], xs[i], y, 0));
        }
        // The row's first child is its menu, which must be visible before its first button is
        // tapped.
        ViewGroup menu = (ViewGroup) row.getChildAt(0);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.getChildAt(0).performClick();
    }

    /**
     * Measuring and laying out at an exact 480x800 gives the list real children and positions.
     * getChildAt and touch handling need these, and without them there are no children.
     */
    private static ListView layout(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The texts of the group list's rows. */
    private static String rows(ListView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = (TextView) row.findViewById(R.id.tv_device_group_name);
            // getView with a null view builds a fresh row for each item. Group rows have a name
            // view; the create rows only have a type view, which is read instead.
            shown.add(String.valueOf((name != null ? name : (TextView) row.findViewById(R.id.tv_group_type)).getText()));
        }
        return shown.toString();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.layout_top_title)).getText().toString();
    }

    private static Intent next(Activity from) {
        // Takes the next queued started intent off the queue, or null if the page started none.
        return shadowOf(from).getNextStartedActivity();
    }
}
