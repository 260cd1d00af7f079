/*
 * The constructor picks the mode codes from the current device's type and builds the wheel labels.
 * builderDialog inflates the view, wires the wheels, positions them from the schedule and shows
 * the dialog at the bottom. After that, each wheel move is written straight into the schedule by
 * onChanged. The Locked listeners read the schedule's current mode on every touch, so the humidity
 * and fan wheels lock and unlock as the mode wheel moves.
 */
package com.branoro.ai.aircondition.activities.timer;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.mideatest.network.Content;
import com.branoro.ac.oversea.beans.Schedule;
import com.branoro.ai.aircondition.tools.ToastUtil;
import com.branoro.aircondition.R;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * ScheduleDialog's twin for a dehumidifier or humidifier schedule: mode, target humidity and fan
 * wheels that edit the Schedule in place through onChanged. The schedule's temperature carries the
 * humidity, 35..85 % in steps of 5; its mode the unit's mode (1 target humidity, 2 continuous,
 * 3 smart, 4 dryer; a humidifier has no dryer); wind 4 auto, 1..3 low..high. Call setSchedule and
 * setOnClickListener before builderDialog.
 */
public class ScheduleDHDialog implements OnWheelChangedListener {
    /**
     * Mode codes in wheel order: a mode wheel index picks its code here.
     */
    private static final int[] DH_MODES = {1, 2, 3, 4};
    private static final int[] HUMI_MODES = {1, 2, 3};

    private Context mContext;
    private Display mDisplay;
    private Dialog mDialog;
    private WheelView mModeWheel;
    private WheelView mHumidityWheel;
    private WheelView mFanWheel;
    private View mView;
    private int[] mModes;
    private String[] mModeContent;
    private String[] mFanContent;
    private View.OnClickListener mOnClickListener;
    private Schedule mSchedule;
    /**
     * Humidity labels 35..85 % in steps of 5, 11 entries: index = humidity / 5 - 7.
     */
    private String[] mDehumidify = {"35%", "40%", "45%", "50%", "55%", "60%", "65%", "70%", "75%", "80%", "85%"};

    public ScheduleDHDialog(Context context) {
        this.mContext = context;
        // The type check ignores case. Without a current device the dehumidifier codes are used.
        boolean humidifier = Content.currDevice != null && "0xFD".equalsIgnoreCase(Content.currDevice.getApplianceType());
        mModes = humidifier ? HUMI_MODES : DH_MODES;
        int[] names = {R.string.dh_mode_set, R.string.dh_mode_continuous, R.string.dh_mode_smart, R.string.dh_mode_dryer};
        mModeContent = new String[mModes.length];
        for (int i = 0; i < mModes.length; i++) {
            // Labels are looked up by code minus one: code 4 takes dh_mode_dryer, and a
            // humidifier's codes 1..3 take the first three names.
            mModeContent[i] = context.getString(names[mModes[i] - 1]);
        }
        // Index order is Auto, Low, Medium, High; toLocalWindValue maps server codes onto it.
        mFanContent = new String[]{context.getString(R.string.Auto), context.getString(R.string.Low),
                context.getString(R.string.schedule_medium), context.getString(R.string.High)};
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_schedule, null);
        // The sheet spans the whole screen width.
        mView.setMinimumWidth(mDisplay.getWidth());

        mModeWheel = (WheelView) mView.findViewById(com.branoro.R.id.mode);
        mHumidityWheel = (WheelView) mView.findViewById(com.branoro.R.id.temperature);
        mFanWheel = (WheelView) mView.findViewById(R.id.fan);

        mView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        // The listener is read here, so one set after builderDialog never reaches this button.
        mView.findViewById(R.id.confirm_btn).setOnClickListener(getOnClickListener());

        mModeWheel.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mModeContent));
        mModeWheel.setVisibleItems(5);
        mModeWheel.setCyclic(false);

        mHumidityWheel.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDehumidify));
        mHumidityWheel.setVisibleItems(5);
        mHumidityWheel.setCyclic(false);
        // The target humidity belongs to the target-humidity mode (1) only.
        mHumidityWheel.setOnTouchListener(new Locked() {
            @Override
            boolean locked(int mode) {
                // Example: continuous mode (2) blocks the humidity wheel.
                return mode != 1;
            }
        });

        mFanWheel.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mFanContent));
        mFanWheel.setVisibleItems(5);
        mFanWheel.setCyclic(false);
        // The dryer runs its own fan.
        mFanWheel.setOnTouchListener(new Locked() {
            @Override
            boolean locked(int mode) {
                return mode >= 4;
            }
        });

        mModeWheel.addChangingListener(this);
        mHumidityWheel.addChangingListener(this);
        mFanWheel.addChangingListener(this);
        // Without a schedule the wheels stay on their first entries.
        if (getSchedule() != null) {
            mModeWheel.setCurrentItem(toLocalModeValue(getSchedule().getMode()));
            mFanWheel.setCurrentItem(toLocalWindValue(getSchedule().getWind()));
            // Example: 60 gives 60 / 5 - 7 = 5, which is "60%". Integer division maps 62 to the
            // same entry.
            mHumidityWheel.setCurrentItem(getSchedule().getTemperature() / 5 - 7);
        }
    }

    /** Consumes the touches of a wheel while the schedule's mode locks it, with a toast on down. */
    private abstract class Locked implements View.OnTouchListener {
        abstract boolean locked(int mode);

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returning true consumes the touch so the wheel cannot scroll. The toast fires on the
            // down event only, so a drag does not repeat it.
            if (locked(getSchedule().getMode())) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ToastUtil.show(mContext, R.string.function_not_be_used_under_current_mode);
                }
                return true;
            }
            return false;
        }
    }

    public void builderDialog() {
        initView();
        // A bottom sheet with no offset that closes when touched outside.
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(mView);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    @Override
    public void onChanged(WheelView view, int oldValue, int newValue) {
        if (view == mModeWheel) {
            // newValue is a wheel index; for example a humidifier's index 2 stores mode 3.
            getSchedule().setMode(mModes[newValue]);
        } else if (view == mHumidityWheel) {
            // The inverse of the index formula in initView: index 5 gives (5 + 7) * 5 = 60.
            getSchedule().setTemperature((newValue + 7) * 5);
        } else if (view == mFanWheel) {
            getSchedule().setWind(toServerWindValue(newValue));
        }
    }

    /** The mode wheel's index of a schedule's mode; an unknown mode shows the first entry. */
    public int toLocalModeValue(int serverValue) {
        // A code missing from the current set, such as 4 on a humidifier, falls back to index 0.
        for (int i = 0; i < mModes.length; i++) {
            if (mModes[i] == serverValue) {
                return i;
            }
        }
        return 0;
    }

    /** Server fan code 4 (Auto) is shown at index 0, and codes 1..3 equal their index. */
    public int toLocalWindValue(int serverValue) {
        return serverValue == 4 ? 0 : serverValue;
    }

    public int toServerWindValue(int localValue) {
        // The inverse of toLocalWindValue: index 0 sends 4, and indexes 1..3 send themselves.
        return localValue == 0 ? 4 : localValue;
    }

    public Schedule getSchedule() {
        return mSchedule;
    }

    public void setSchedule(Schedule schedule) {
        this.mSchedule = schedule;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public String[] getModeContent() {
        return mModeContent;
    }

    public String[] getFanContent() {
        return mFanContent;
    }

    public String[] getDehumidify() {
        return mDehumidify;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
