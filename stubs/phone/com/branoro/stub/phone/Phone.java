/*
 * Stand-in for the phone's screen and touch. Robolectric is the host: it creates the Application
 * first and then the launcher activity the manifest names, as a phone does. Steps come from
 * standard input, one a line; after each the screen is printed (top activity, visible texts with
 * their view id names, open popups and dialogs, the latest toast, notifications the app posts).
 * A view is named by its id (<id>#<n> for the n-th of several with that id) or its text; the
 * buttons of an open swipe menu are named menu_<row>_<button>. Steps:
 *   tap <id>|<text>|positive|negative   type <id> <text>   back   tapitem <id> <pos>   longtap <id> <pos>
 *   wait <seconds>   shot <file.png>   wifi <ssid>[,<ssid>...]   push <json>   scan <code>
 *   cloud <path or url> (a GET to the cloud stand-in: its console, mail outbox, a mail's link)
 *   openmail <e-mail> (opens the link of the latest mail the cloud sent there)
 *   swipe <id> <dx> <dy> [<list position>] (a finger moved across the view)   quit
 * Not a test (no *Test name): PhoneMain runs it through JUnitCore.
 */
package com.branoro.stub.phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import com.branoro.iot.sdk.openapi.MSmartSDK;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in one process. Robolectric's paused main looper runs only inside settle, so
 * between steps, while standard input is read, no handler, timer or animation advances, unlike a
 * phone whose clock never stops. The back stack is this class's own deque of controllers, not the
 * system's task. After each slice of looper time, follow brings that deque in line with the
 * activities and services the app has started or finished.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Phone {

    /** One activity on the back stack, with how it was started. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
        Activity caller;
        boolean resumed = true;

        Activity activity() {
            return controller.get();
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>(); // top first
    private Application app;
    private int toasts;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;
    private final List<Notification> notified = new ArrayList<>();
    /** The texts of the notification last posted under each key. */
    private final Map<String, String> lastShown = new HashMap<>();

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The user has allowed what the app asks for in its manifest.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
        // The phone plays sounds (the scanner's beep from res/raw): 150 ms each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        main.setClassName(app.getPackageName(), launchers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launch(main, -1);
        settle(300);
        if (stack.isEmpty()) throw new IllegalStateException("the launcher did not start");
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            if (w[0].equals("quit")) break;
            long millis = 300;
            try {
                millis = step(w, line);
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException | ClassCastException | StringIndexOutOfBoundsException bad) {
                System.out.println("(bad step: " + bad + ")");
            }
            settle(millis);
            if (stack.isEmpty()) {
                System.out.println("(no activity left: the app is closed)");
            } else {
                print();
            }
        }
        System.out.flush();
    }

    /** Carries out one step; returns how long the looper then runs, in milliseconds. */
    private long step(String[] w, String line) throws Exception {
        switch (w[0]) {
            case "tap":
                View v = find(line.substring(4).trim());
                // A view that takes no tap passes it to what holds it: a clickable parent or a list's row.
                while (v != null && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
                    v = (View) v.getParent();
                }
                if (v != null && !v.isClickable() && v.getParent() instanceof AdapterView) {
                    AdapterView<?> rows = (AdapterView<?>) v.getParent();
                    int row = rows.getPositionForView(v);
                    rows.performItemClick(v, row, rows.getItemIdAtPosition(row));
                } else if (v != null) {
                    v.performClick();
                }
                break;
            case "type":
                TextView t = (TextView) find(w[1]);
                // The whole text is set in one call, with no keyboard or key events, so a
                // TextWatcher sees a single change where typing on a phone gives one per
                // character.
                if (t != null) t.setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                if (!popups().isEmpty()) {
                    for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                        popups().get(0).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                    }
                    break;
                }
                Dialog dialog = dialogs().isEmpty() ? null : dialogs().get(0);
                // A dialog's or activity's onBackPressed is called directly, with none of the key
                // events a phone sends, so onKeyDown and onKeyUp overrides for the back key are
                // not reached; only popups get the key events.
                if (dialog != null) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "tapitem":
            case "longtap":
                AdapterView<?> list = (AdapterView<?>) find(w[1]);
                if (list == null) break;
                int pos = Integer.parseInt(w[2]);
                View child = list.getChildAt(pos - list.getFirstVisiblePosition());
                if (child == null && list.getAdapter() != null) child = list.getAdapter().getView(pos, null, list);
                long id = list.getItemIdAtPosition(pos);
                if (w[0].equals("tapitem")) {
                    list.performItemClick(child, pos, id);
                } else if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, child, pos, id);
                } else {
                    System.out.println("(" + w[1] + " takes no long tap)");
                }
                break;
            case "swipe":
                String[] a = line.split("\\s+");
                View target = find(a[1]);
                if (target == null) break;
                swipe(target, Float.parseFloat(a[2]), Float.parseFloat(a[3]), a.length > 4 ? Integer.parseInt(a[4]) : -1);
                break;
            case "wait":
                return (long) (Double.parseDouble(w[1]) * 1000);
            case "shot":
                shot(new File(line.substring(5).trim()));
                break;
            case "wifi":
                wifi(line.substring(5).trim().split(","));
                break;
            case "push":
                push(new JSONObject(line.substring(5).trim()));
                break;
            case "cloud":
                System.out.println(cloud(line.substring(6).trim()));
                break;
            case "openmail":
                JSONArray mails = new JSONObject(cloud("mail/outbox?to=" + w[1])).getJSONObject("result").getJSONArray("list");
                System.out.println(mails.length() == 0 ? "(no mail for " + w[1] + ")"
                        : cloud(mails.getJSONObject(mails.length() - 1).getString("link")));
                break;
            case "scan":
                scan(line.substring(5).trim());
                break;
            default:
                System.out.println("(unknown step: " + w[0] + ")");
        }
        return 300;
    }

    /** Runs the main looper while real (and looper) time passes, following started/finished activities. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long nextPull = 0;
        do {
            // Looper time moves 50 ms per slice while real time sleeps alongside, so a 2 s
            // postDelayed fires in the slice that crosses 2 s. The cloud's pushes are fetched only
            // here, at most once a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            if (System.currentTimeMillis() >= nextPull) {
                pullPushes();
                nextPull = System.currentTimeMillis() + 1000;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            ShadowActivity.IntentForResult next;
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
            }
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                launch(next.intent, next.requestCode);
                changed = true;
            }
            for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
                Screen s = it.next();
                Activity a = s.activity();
                if (!a.isFinishing() && !a.isDestroyed()) continue;
                it.remove();
                changed = true;
                // The caller gets its result while still stopped, before onRestart and onStart. A
                // phone delivers onActivityResult after onStart, just before onResume.
                if (s.requestCode >= 0 && s.caller != null && !s.caller.isFinishing()) {
                    shadowOf(s.caller).receiveResult(s.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                if (a.isDestroyed()) continue;
                if (s.resumed) s.controller.pause().stop();
                s.controller.destroy();
            }
            Screen top = stack.peek();
            if (top != null && !top.resumed) {
                top.controller.restart().resume().topActivityResumed(true);
                top.resumed = true;
                changed = true;
            }
        }
    }

    /** A started service of the app runs: created once, then each start reaches its onStartCommand. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        ComponentName cn = intent.getComponent();
        try {
            // Services stay in this map for the whole run and are never destroyed, so stopSelf or
            // stopService does not end them, and each later start reaches the same instance with
            // the next start id.
            ServiceController<? extends Service> controller = services.get(cn.getClassName());
            if (controller == null) {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(cn.getClassName()), intent).create();
                services.put(cn.getClassName(), controller);
            }
            controller.withIntent(intent).startCommand(0, ++serviceStarts);
        } catch (ClassNotFoundException | NullPointerException notHere) {
            System.out.println("(service not in this build: " + intent + ")");
        }
    }

    private void launch(Intent intent, int requestCode) {
        ComponentName cn = intent.getComponent();
        Intent start = intent;
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            if (cn != null) start = new Intent(intent).setComponent(cn);
        }
        Class<? extends Activity> cls = null;
        try {
            if (cn != null) cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException notHere) {
            // reported below
        }
        if (cls == null) {
            System.out.println("(" + (cn == null ? "leaves the app: " + intent : "not in this build: " + cn.getClassName()) + ")");
            return;
        }
        // Only CLEAR_TASK and CLEAR_TOP (with SINGLE_TOP) are followed, and no manifest launchMode
        // is read, so an intent that would reuse an activity on a phone stacks a new instance
        // here.
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) s.activity().finish();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            Screen found = null;
            for (Screen s : stack) if (s.activity().getClass() == cls && !s.activity().isFinishing()) { found = s; break; }
            if (found != null) {
                for (Screen s : stack) { if (s == found) break; s.activity().finish(); }
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) { found.controller.newIntent(start); return; }
                found.activity().finish();
            }
        }
        Screen top = stack.peek();
        if (top != null && top.resumed) top.controller.pause();
        Screen s = new Screen();
        s.intent = intent;
        s.requestCode = requestCode;
        s.caller = top == null ? null : top.activity();
        s.controller = Robolectric.buildActivity(cls, start).setup();
        // The covered activity is always stopped, even under a translucent or dialog-themed
        // activity, where a phone would only pause it.
        if (top != null && top.resumed) {
            top.controller.stop();
            top.resumed = false;
        }
        stack.push(s);
    }

    private Activity top() {
        return stack.peek().activity();
    }

    /** Dialogs showing over the current activity, the latest first. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity owner = activityOf(d.getContext());
            if (d.isShowing() && (owner == null || owner == top())) out.add(0, d);
        }
        return out;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Popup windows open over the current activity, the latest first. */
    private List<View> popups() {
        List<View> out = new ArrayList<>();
        Object token = top().getWindow().getDecorView().getWindowToken();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams && v.isShown() && ((WindowManager.LayoutParams) lp).token == token
                    && ((WindowManager.LayoutParams) lp).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                out.add(0, v);
            }
        }
        return out;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>(popups());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** A shown view by the app's id name (or android's, or positive/negative/neutral), else by its text. */
    private View find(String name) {
        int nth = 1;
        if (name.matches(".+#\\d+")) {
            nth = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
            name = name.substring(0, name.lastIndexOf('#'));
        }
        String wanted = name;
        int id;
        switch (name) {
            case "positive": id = android.R.id.button1; break;
            case "negative": id = android.R.id.button2; break;
            case "neutral": id = android.R.id.button3; break;
            default:
                id = app.getResources().getIdentifier(name, "id", app.getPackageName());
                if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        }
        int viewId = id;
        List<View> found = new ArrayList<>();
        for (View root : roots()) all(root, c -> c.getId() == viewId && viewId != 0, found);
        if (found.isEmpty()) {
            for (View root : roots()) {
                all(root, c -> c instanceof TextView && wanted.equals(((TextView) c).getText().toString())
                        || wanted.equals(menuButton(c)), found);
            }
        }
        if (found.size() >= nth) return found.get(nth - 1);
        System.out.println("(no view " + name + (nth > 1 ? "#" + nth : "") + " on the screen)");
        return null;
    }

    /** The first shown view in the tree that matches. */
    private static View first(View v, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        all(v, match, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views in the tree that match, in drawing order. */
    private static void all(View v, Predicate<View> match, List<View> found) {
        if (!v.isShown()) return;
        if (match.test(v)) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), match, found);
        }
    }

    /** menu_<row>_<button> for a button of a list row's swipe menu, else null. */
    private static String menuButton(View v) {
        View menu = v.getParent() instanceof View ? (View) v.getParent() : null;
        View row = menu != null && menu.getParent() instanceof View ? (View) menu.getParent() : null;
        if (row == null || !row.getClass().getName().equals("com.baoyz.swipemenulistview.SwipeMenuListView$Row")
                || !(row.getParent() instanceof AdapterView)) return null;
        int position = ((AdapterView<?>) row.getParent()).getPositionForView(row);
        return "menu_" + position + "_" + ((ViewGroup) menu).indexOfChild(v);
    }

    private void print() {
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        describe(top().getWindow().getDecorView(), out);
        for (Dialog d : dialogs()) {
            out.append("== dialog\n");
            describe(d.getWindow().getDecorView(), out);
        }
        for (View popup : popups()) {
            out.append("== popup\n");
            describe(popup, out);
        }
        // Only the latest toast is printed; earlier toasts raised in the same step are counted but
        // not shown.
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            if (text == null && toast.getView() != null) {
                StringBuilder texts = new StringBuilder();
                describe(toast.getView(), texts);
                text = texts.toString().trim();
            }
            out.append("== toast ").append(quote(text)).append('\n');
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : nm.getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (notified.contains(n)) continue;
            notified.add(n);
            String shown = quote(n.extras.getCharSequence(Notification.EXTRA_TITLE)) + " "
                    + quote(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            // A service's ongoing notification posted again unchanged looks the same: not printed again.
            boolean ongoing = (n.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_FOREGROUND_SERVICE)) != 0;
            if (shown.equals(lastShown.put(posted.getKey(), shown)) && ongoing) continue;
            out.append("== notification ").append(shown).append('\n');
        }
        System.out.print(out);
        System.out.flush();
    }

    private void describe(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        if (id == null) id = menuButton(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String kind = v instanceof EditText ? " [edit]"
                    : v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [on]" : " [off]")
                    : v instanceof Button || v.isClickable() ? " [tap]" : "";
            if (t.length() > 0 || id != null) {
                out.append("  ").append(id == null ? "-" : id).append(kind).append(' ').append(quote(t.getText()));
                if (t.length() == 0 && t.getHint() != null) out.append(" hint ").append(quote(t.getHint()));
                out.append('\n');
            }
        } else if (v instanceof AdapterView) {
            out.append("  ").append(id == null ? "-" : id).append(" [list of ").append(((AdapterView<?>) v).getCount()).append("]\n");
        } else if (id != null && v.isClickable()) {
            out.append("  ").append(id).append(" [tap]\n");
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            describe(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            String pkg = v.getResources().getResourcePackageName(v.getId());
            String name = v.getResources().getResourceEntryName(v.getId());
            return pkg.equals("android") ? "android:" + name : name;
        } catch (RuntimeException generated) {
            return null;
        }
    }

    private static String quote(CharSequence text) {
        return text == null ? "null" : "\"" + text.toString().replace("\n", "\\n") + "\"";
    }

    /** Draws the activity and the dialogs over it with Robolectric's native graphics. */
    private void shot(File file) throws Exception {
        // Only the activity and its dialogs are drawn, with no popups, toasts or status bar. Each
        // dialog is centred under its own dim layer, whatever its gravity.
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View d = dialogs.get(i).getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("(saved " + file.getAbsolutePath() + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** The networks the phone's Wi-Fi scan sees; the phone is joined to the first. */
    private void wifi(String[] ssids) {
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<>();
        // Every network gets the same security and 2412 MHz, and its strength falls 5 dBm per
        // place, so "home,office" gives -40 and -45. The phone joins the first with no password
        // check.
        for (int i = 0; i < ssids.length; i++) {
            ScanResult r = new ScanResult();
            r.SSID = ssids[i].trim();
            r.BSSID = String.format("02:00:00:00:00:%02x", i + 1);
            r.capabilities = "[WPA2-PSK-CCMP][ESS]";
            r.level = -40 - 5 * i;
            r.frequency = 2412;
            results.add(r);
        }
        shadowOf(wm).setScanResults(results);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(results.get(0).SSID);
        shadowOf(info).setBSSID(results.get(0).BSSID);
        shadowOf(wm).setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /** Delivers a push message (the JSON's fields are its data) to the app's messaging service. */
    @SuppressWarnings("unchecked")
    private void push(JSONObject json) throws Exception {
        Class<?> service;
        Class<?> message;
        try {
            service = Class.forName("com.branoro.fcm.MyFirebaseMessagingService");
            message = Class.forName("com.google.firebase.messaging.RemoteMessage");
        } catch (ClassNotFoundException e) {
            System.out.println("(no push service in this build)");
            return;
        }
        Map<String, String> data = new HashMap<>();
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, json.getString(key));
            bundle.putString(key, json.getString(key));
        }
        Constructor<?> make = message.getConstructors()[0];
        Object remote = make.newInstance(make.getParameterTypes()[0] == Bundle.class ? bundle : data);
        ServiceController<? extends Service> controller = Robolectric.buildService((Class<? extends Service>) service).create();
        // The message goes straight to onMessageReceived on the harness's main thread, on a
        // service created and destroyed for this one message; a phone's messaging service handles
        // it on a worker thread.
        service.getMethod("onMessageReceived", message).invoke(controller.get(), remote);
        controller.destroy();
    }

    /**
     * A finger put down on the view (on a list's row when a position is given), moved by dx, dy
     * pixels in ten steps and lifted: wheels turn, dials move, swipe menus open.
     */
    private static void swipe(View view, float dx, float dy, int position) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        if (position >= 0 && view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            if (row != null) y = row.getTop() + row.getHeight() / 2f;
        }
        long t = SystemClock.uptimeMillis();
        // Each of the ten moves covers a tenth of dx and dy 16 ms apart, and the lift lands where
        // the last move did, so a 300 px swipe moves 30 px every 16 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** A GET of a path of the cloud stand-in (its console, its mail outbox, a mail's link): the reply. */
    private static String cloud(String path) throws Exception {
        URL url = new URL(path.startsWith("http") ? path
                : System.getProperty("cloud_server_url") + (path.startsWith("/") ? path.substring(1) : path));
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** The push service: the cloud's pushes for the signed-in user go to the app's messaging service. */
    private void pullPushes() {
        String session = MSmartSDK.getInstance().getSessionId();
        if (session == null) return;
        try {
            JSONObject reply = new JSONObject(cloud("push/pull?sessionId=" + session));
            JSONArray list = reply.getJSONObject("result").getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                push(list.getJSONObject(i));
            }
        } catch (Exception e) {
            System.out.println("(push service: " + e.getMessage() + ")");
        }
    }

    /** Hands a code to the scanner view on the screen, as if its camera had read it. */
    private void scan(String code) throws Exception {
        View scanner = first(top().getWindow().getDecorView(), v -> v.getClass().getName().equals("ezbar.ccx.com.ezbarlib.ScannerView"));
        if (scanner == null) {
            System.out.println("(no scanner on the screen)");
            return;
        }
        for (Class<?> c = scanner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getType().getName().equals("ezbar.ccx.com.ezbarlib.ParsingCompleteListener")) continue;
                f.setAccessible(true);
                Object listener = f.get(scanner);
                if (listener == null) continue;
                Method onComplete = f.getType().getMethod("onComplete", String.class, String.class);
                // Every code is reported as QR_CODE, whatever it holds, and the listener runs at
                // once on the harness thread, with no camera frame behind it.
                onComplete.invoke(listener, code, "QR_CODE");
                return;
            }
        }
        System.out.println("(the scanner has no listener)");
    }
}
