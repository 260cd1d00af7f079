/*
 * Shows a bottom-sheet dialog with three wheels for mode, temperature and fan speed, and keeps a
 * Schedule object in step with them. The constructor calls init, which picks the wheel labels from
 * the global capability flags and the temperature unit. builderDialog then inflates the layout,
 * fills the wheels, moves them to the current schedule's values and shows the dialog. Each wheel
 * change is converted to a server value and written straight into the Schedule, so the caller's
 * object already holds the choice when its confirm listener runs. setSchedule and
 * setOnClickListener must be called before builderDialog, because the wheel handlers read the
 * schedule and the confirm button is wired only once.
 */
package com.branoro.ai.aircondition.activities.timer;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class ScheduleDialog implements OnWheelChangedListener {

    private Context mContext;
    private Display mDisplay;
    private Dialog mDialog;
    private WheelView mModeWheel;
    private WheelView mTempWheel;
    private WheelView mFanWheel;
    private View mView;
    private String[] mModeContent;
    private String[] mTempContent;
    private String[] mFanContent;
    private View.OnClickListener mOnClickListener;
    private Schedule mSchedule;
    /**
     * Reused across init calls; it is filled only with the modes the device reports, in a fixed
     * order.
     */
    private List<String> mModeList = new ArrayList<>();
    /**
     * Celsius labels from 17 to 30, one per degree, so a temperature maps to wheel index
     * temperature - 17 (24 gives index 7).
     */
    private String[] sTemC = {"17\u2103", "18\u2103", "19\u2103", "20\u2103",
            "21\u2103", "22\u2103", "23\u2103", "24\u2103",
            "25\u2103", "26\u2103", "27\u2103", "28\u2103",
            "29\u2103", "30\u2103"};
    /**
     * Fahrenheit labels from 62 to 86, so the index is temperature - 62 (75 gives index 13).
     */
    private String[] sTemF = new String[]{"62\u2109", "63\u2109", "64\u2109", "65\u2109",
            "66\u2109", "67\u2109", "68\u2109", "69\u2109",
            "70\u2109", "71\u2109", "72\u2109", "73\u2109",
            "74\u2109", "75\u2109", "76\u2109", "77\u2109",
            "78\u2109", "79\u2109", "80\u2109", "81\u2109",
            "82\u2109", "83\u2109", "84\u2109", "85\u2109",
            "86\u2109"};
    /**
     * Full mode list, in the same dry, auto, cool, heat, fan order that init uses when filtering;
     * it is the fallback when no capability data is available.
     */
    private String[] sModeContent;

    public ScheduleDialog(Context context) {
        this.mContext = context;

        // Built before init runs, because init falls back to this array.
        sModeContent = new String[]{getContext().getResources().getString(R.string.dry_),
                getContext().getResources().getString(R.string.auto_), getContext().getResources().getString(R.string.cool_),
                getContext().getResources().getString(R.string.heat_), getContext().getResources().getString(R.string.fan_)};

        init();
    }

    public void init() {
        if (getModeList() == null) {
            setModeList(new ArrayList<String>());
        }
        // Cleared first so that calling init again does not add duplicate labels.
        getModeList().clear();

        // Adds a mode label only when its capability flag is set, keeping the dry, auto, cool,
        // heat, fan order.
        if (Content.acCmdB5 != null) {
            if(Content.acCmdB5.dry) {
                getModeList().add(getContext().getResources().getString(R.string.dry_));
            }
            if(Content.acCmdB5.auto) {
                getModeList().add(getContext().getResources().getString(R.string.auto_));
            }
            if(Content.acCmdB5.cool) {
                getModeList().add(getContext().getResources().getString(R.string.cool_));
            }
            if(Content.acCmdB5.hot) {
                getModeList().add(getContext().getResources().getString(R.string.heat_));
            }
            if(Content.acCmdB5.wind) {
                getModeList().add(getContext().getResources().getString(R.string.fan_));
            }
        }

        // With no capability data, or with every flag off, the wheel shows all five modes rather
        // than an empty list.
        if (Content.acCmdB5 == null || getModeList() == null || getModeList().isEmpty()) {
            mModeContent = sModeContent;
        }else {
            mModeContent = getModeList().toArray(new String[getModeList().size()]);
        }

        //获取屏幕信息
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Kept for initView, which stretches the dialog content to the display width.
        mDisplay = windowManager.getDefaultDisplay();

        mTempContent = sTemC;
        // Later code detects Fahrenheit by reference equality with sTemF, so any other array
        // passed to setTempContent is read as Celsius.
        if (Content.currstatus != null && Content.currstatus.tempUnit == 1) {
            mTempContent = sTemF;
        }

        // The order matters for the wind mapping: index 0 corresponds to server value 4, and
        // indices 1 to 3 pass through unchanged.
        mFanContent = new String[]{getContext().getResources().getString(R.string.Auto), getContext().getResources().getString(R.string.Low),
                getContext().getResources().getString(R.string.schedule_medium), getContext().getResources().getString(R.string.High)};
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_schedule, null);

        mView.setMinimumWidth(mDisplay.getWidth()); // 设置Dialog最小宽度为屏幕宽度

        mModeWheel = (WheelView) mView.findViewById(com.branoro.R.id.mode);
        mTempWheel = (WheelView) mView.findViewById(com.branoro.R.id.temperature);
        mFanWheel = (WheelView) mView.findViewById(R.id.fan);

        mView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        // The listener is read now, so a listener set after builderDialog does not reach this
        // button.
        mView.findViewById(R.id.confirm_btn).setOnClickListener(getOnClickListener());

        updateWheelView();
    }

    private void updateWheelView() {
        mModeWheel.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mModeContent));
        mModeWheel.setVisibleItems(5);
        mModeWheel.setCyclic(false);
        mModeWheel.setVisibility(View.VISIBLE);

        mTempWheel.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mTempContent));
        mTempWheel.setVisibleItems(5);
        // Cyclic, so scrolling past the last label wraps to the first (30 back to 17 in Celsius).
        mTempWheel.setCyclic(true);
        mTempWheel.setVisibility(View.VISIBLE);

        mTempWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Under mode 5 the handler returns true and consumes the touch, so the temperature
                // wheel cannot scroll. The toast is shown only on ACTION_DOWN, so a drag produces
                // one toast rather than one per move event.
                if (getSchedule().getMode() == 5) {
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ToastUtil.show(getContext(), R.string.function_not_be_used_under_current_mode);
                    }
                    return true;
                }
                return false;
            }
        });

        mFanWheel.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mFanContent));
        mFanWheel.setVisibleItems(5);
        mFanWheel.setCyclic(false);
        mFanWheel.setVisibility(View.VISIBLE);

        mFanWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The fan wheel is locked in the same way while the schedule is in mode 1 or 3.
                if(getSchedule().getMode() == 1 ||
                    getSchedule().getMode() == 3) {
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ToastUtil.show(getContext(), R.string.function_not_be_used_under_current_mode);
                    }
                    return true;
                }
                return false;
            }
        });

        // The listeners are attached before initData, so moving the wheels there may call
        // onChanged, which writes the mapped values back into the schedule.
        mModeWheel.addChangingListener(this);
        mTempWheel.addChangingListener(this);
        mFanWheel.addChangingListener(this);
        initData();
    }

    /** 根据schedule中的状态值显示到界面对应的位置
     *  处理模式、风速和温度
     */
    private void initData() {
        // Without a schedule, the wheels stay on their first items.
        if (getSchedule() == null) {
            return;
        }

        mModeWheel.setCurrentItem(toLocalModeValue(getSchedule().getMode()));
        mFanWheel.setCurrentItem(toLocalWindValue(getSchedule().getWind()));
        // Example: 24 in Celsius selects index 7, and 75 in Fahrenheit selects index 13.
        if (mTempContent == sTemF) {
            mTempWheel.setCurrentItem(getSchedule().getTemperature() - 62);
        }else {
            mTempWheel.setCurrentItem(getSchedule().getTemperature() - 17);
        }
    }

    public void builderDialog() {
        // The view must exist before the Dialog is created, because setContentView takes it.
        initView();
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(mView);
        Window dialogWindow = mDialog.getWindow();

        // The content is already as wide as the display, so the dialog sits across the bottom
        // edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public Schedule getSchedule() {
        return mSchedule;
    }

    public void setSchedule(Schedule schedule) {
        this.mSchedule = schedule;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public Display getDisplay() {
        return mDisplay;
    }

    public void setDisplay(Display display) {
        this.mDisplay = display;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void setDialog(Dialog dialog) {
        this.mDialog = dialog;
    }

    public WheelView getModeWheel() {
        return mModeWheel;
    }

    public void setModeWheel(WheelView modeWheel) {
        this.mModeWheel = modeWheel;
    }

    public WheelView getTempWheel() {
        return mTempWheel;
    }

    public void setTempWheel(WheelView tempWheel) {
        this.mTempWheel = tempWheel;
    }

    public WheelView getFanWheel() {
        return mFanWheel;
    }

    public void setFanWheel(WheelView fanWheel) {
        this.mFanWheel = fanWheel;
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        this.mView = view;
    }

    public String[] getModeContent() {
        return mModeContent;
    }

    public void setModeContent(String[] modeContent) {
        this.mModeContent = modeContent;
    }

    public String[] getTempContent() {
        return mTempContent;
    }

    public void setTempContent(String[] tempContent) {
        this.mTempContent = tempContent;
    }

    public String[] getFanContent() {
        return mFanContent;
    }

    public void setFanContent(String[] fanContent) {
        this.mFanContent = fanContent;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public List<String> getModeList() {
        return mModeList;
    }

    public void setModeList(List<String> modeList) {
        this.mModeList = modeList;
    }

    @Override
    public void onChanged(WheelView view, int oldValue, int newValue) {
        Log.i("JUNE", "newValue=" + newValue);
        // The wheel is identified by reference. Each change overwrites a field of the shared
        // schedule immediately, and cancel only dismisses, so changes made before cancel remain in
        // the object.
        if (view == mModeWheel) {
            Log.i("JUNE", "mModeWheel newValue=" + newValue);
            getSchedule().setMode(toServerModeValue(newValue));
        }else if(view == mTempWheel) {
            Log.i("JUNE", "mTempWheel newValue=" + newValue);
            // Inverse of the mapping in initData: index 7 becomes 24 in Celsius, or 69 in
            // Fahrenheit.
            if (mTempContent == sTemF) {
                getSchedule().setTemperature(newValue + 62);
            } else {
                getSchedule().setTemperature(newValue + 17);
            }
        }else if(view == mFanWheel) {
            Log.i("JUNE", "mFanWheel newValue=" + newValue);
            getSchedule().setWind(toServerWindValue(newValue));
        }
    }

    /**
     * Maps a mode wheel index to the server codes 1 auto, 2 cool, 3 dry, 4 heat, 5 fan by matching
     * labels in the mode wheel content. An index the content does not hold, or a label that matches
     * none, yields 2.
     */
    public int toServerModeValue(int localValue) {
        int mode = 2;
        try {
            // Example: with content {dry, cool}, index 1 gives the cool label and therefore 2. An
            // index outside the array throws, is caught, and leaves the value at 2.
            String modeStr = mModeContent[localValue];
            if (modeStr.equals(getContext().getString(R.string.auto_))) {
                mode = 1;
            } else if (modeStr.equals(getContext().getString(R.string.cool_))) {
                mode = 2;
            } else if (modeStr.equals(getContext().getString(R.string.dry_))) {
                mode = 3;
            } else if (modeStr.equals(getContext().getString(R.string.heat_))) {
                mode = 4;
            } else if (modeStr.equals(getContext().getString(R.string.fan_))) {
                mode = 5;
            }
        }catch (Exception ec) {
            ec.printStackTrace();
        }
        return mode;
    }

    /**
     * Inverse of toServerModeValue. An unknown code is treated as cool, and a mode missing from
     * the mode wheel content falls back to index 0.
     */
    public int toLocalModeValue(int serverValue) {
        int modeValue = R.string.cool_;
        if (serverValue == 1) {
            modeValue = R.string.auto_;
        } else if (serverValue == 2) {
            modeValue = R.string.cool_;
        } else if (serverValue == 3) {
            modeValue = R.string.dry_;
        } else if (serverValue == 4) {
            modeValue = R.string.heat_;
        } else if (serverValue == 5) {
            modeValue = R.string.fan_;
        }

        int localValue = 0;
        try {
            // indexOf returns -1 when the label is not in the filtered content, and the next check
            // turns that into 0.
            localValue = Arrays.asList(mModeContent).indexOf(getContext().getResources().getString(modeValue));
            if(localValue < 0) {
                localValue = 0;
            }
        }catch (Exception ec) {
            ec.printStackTrace();
        }
        return localValue;
    }

    /**
     * Server value 4 maps to wheel index 0, and every other value passes through unchanged, so 2
     * stays 2.
     */
    public int toLocalWindValue(int serverValue) {
        int windValue = serverValue;
        if(serverValue == 4) {
            windValue = serverValue - 4;
        }
        return windValue;
    }

    /**
     * Inverse of toLocalWindValue: index 0 becomes 4, and indices 1 to 3 are sent as they are.
     */
    public int toServerWindValue(int localValue) {
        int windValue = localValue;
        if(localValue == 0) {
            windValue = localValue + 4;
        }
        return windValue;
    }
}
