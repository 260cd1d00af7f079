/*
 * Shows a bottom sheet with an on/off checkbox and a seek bar for a humidity value, and reports
 * each change to an optional OnclickConfirm callback. The constructor caches the default display
 * so builderProgress can stretch the sheet to screen width. Each builderProgress call inflates a
 * new layout and replaces the view fields and the dialog field, and the listeners read those
 * fields when an event arrives. The callback is read at event time, so it can be registered before
 * or after builderProgress, but events fired while it is null are dropped.
 */
package com.branoro.ai.aircondition.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.mideatest.network.Content;
import com.branoro.aircondition.R;

public class MineDialog {
    Context context;
    private TextView txt_title;
    private TextView txt_auto;
    private TextView txt_function;
    private TextView txt_function_num;
    private CheckBox check_switch;
    private SeekBar seekbar;
    private Display display;
    private TextView txt_sure;
    private TextView txt_cancel;
    private Dialog dialog;
    /**
     * May stay null; every path that notifies checks it first.
     */
    private OnclickConfirm onclickConfirm;

    public void setOnclickConfirm(OnclickConfirm onclickConfirm) {
        this.onclickConfirm = onclickConfirm;
    }

    public MineDialog(Context context) {
        this.context = context;
        // builderProgress needs this display for its screen width, so it must be cached before any
        // build.
        initDisplay();
    }
    private void initDisplay() {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }
    /**
     * flag is the mode reported by the toggle listener and by a drag release while the switch is
     * on; progress seeds the bar; status 6 starts the switch checked with the bar enabled, and any
     * other status starts both off.
     */
    public void builderProgress(final int flag, int progress, int status){
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_actionsheet_prograss, null);

        // 获取自定义Dialog布局中的控件
        view.setMinimumWidth(display.getWidth());

        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_auto = (TextView) view.findViewById(R.id.txt_auto);
        txt_function = (TextView) view.findViewById(R.id.txt_function);
        txt_function_num = (TextView) view.findViewById(R.id.txt_function_num);
        seekbar = (SeekBar) view.findViewById(R.id.seekbar);
        check_switch = (CheckBox) view.findViewById(R.id.check_switch);
        if (status == 6) {
            check_switch.setChecked(true);
            seekbar.setEnabled(true);
        } else {
            check_switch.setChecked(false);
            seekbar.setEnabled(false);
        }
        // setMin only exists from API 26, so on older devices the range is 0..85 rather than
        // 35..85.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekbar.setMin(35);
        }
        seekbar.setMax(85);
        // The bar clamps out-of-range values, so 20 shows as 35 on API 26+. The change listener is
        // attached only afterwards, so this initial value does not overwrite the humidity label.
        seekbar.setProgress(progress);
        txt_title.setText(R.string.personality_dehumidity);
        txt_auto.setText(R.string.on_off);
        txt_function.setText(R.string.humidity);
        // Shows the current reading, truncated to an int, so 47.8 becomes "47%". Once the bar
        // moves or the switch toggles, the label switches to the bar's value.
        if(Content.currstatus != null){
            txt_function_num.setText((int) Content.currstatus.humidity+"%");
        }

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int pro = progress >=0?progress:0;
                txt_function_num.setText(pro+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("yun","抽湿 ：mSeekBar.getProgress() =  "+seekBar.getProgress() );
                if (MineDialog.this.seekbar.getProgress()< 0) {
                    MineDialog.this.seekbar.setProgress(0);
                }
                // A checked switch reports flag as the mode and an unchecked one reports 2. With
                // the bar at 60 and the switch off, the callback receives (2, false, 60).
                if (onclickConfirm!=null) {
                    if(check_switch.isChecked()) {
                        onclickConfirm.onConfirm(flag, check_switch.isChecked(), seekbar.getProgress());
                    }else{
                        onclickConfirm.onConfirm(2, check_switch.isChecked(), seekbar.getProgress());
                    }
                }
            }
        });
        // Unlike a drag release, a toggle reports flag whatever the new state is, and it does so
        // before the label is refreshed to the bar's value.
        check_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    seekbar.setEnabled(true);
                } else {
                    seekbar.setEnabled(false);
                }
                if (onclickConfirm!=null) {
                    onclickConfirm.onConfirm(flag,check_switch.isChecked(),seekbar.getProgress());
                }
                if (MineDialog.this.seekbar.getProgress()< 0) {
                    MineDialog.this.seekbar.setProgress(0);
                }
                txt_function_num.setText(MineDialog.this.seekbar.getProgress()+"%");
            }
        });
        txt_sure = (TextView) view.findViewById(R.id.txt_sure);
        // The confirm button is hidden, so the caller only learns of changes through the
        // drag-release and toggle callbacks, even though its click handler is still wired.
        txt_sure.setVisibility(View.GONE);
        txt_sure.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (onclickConfirm!=null) {
                    onclickConfirm.onConfirm(flag,check_switch.isChecked(),seekbar.getProgress());
                }
                dialog.dismiss();
            }
        });
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; values already sent to the callback stay sent.
                dialog.dismiss();
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets, combined with the screen-wide minimum width, pins
        // the view as a full-width sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * mode is flag or 2 as chosen by the listeners, isOpen is the checkbox state, and value is the
     * raw seek progress.
     */
    public interface OnclickConfirm {
        void onConfirm(int mode,boolean isOpen,int value);
    }

}
