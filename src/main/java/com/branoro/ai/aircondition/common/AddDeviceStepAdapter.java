/*
 * Turns each AddDeviceBean into a row of add_device_step_item, reusing recycled rows when the list
 * offers one. A single progress string, set through setProgress, is the text every row in state 1
 * shows. Because setProgress only stores the string, whoever owns the list must have it redrawn
 * after changing a bean's state or the progress.
 */
package com.branoro.ai.aircondition.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.branoro.aircondition.R;

import java.util.List;

/**
 * The add-device progress rows: step text, and by state a mark (waiting), the running progress
 * (connecting), the retry button (failed) or a tick (done).
 */
public class AddDeviceStepAdapter extends ArrayAdapter<AddDeviceBean> {
    /**
     * Starts empty, so a connecting row shows no text until setProgress is first called.
     */
    private String mProgress = "";

    public AddDeviceStepAdapter(Context context, int resource, List<AddDeviceBean> objects) {
        super(context, resource, objects);
    }

    public void setProgress(String progress) {
        mProgress = progress;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.add_device_step_item, parent, false);
        }
        AddDeviceBean bean = getItem(position);
        TextView step = (TextView) convertView.findViewById(R.id.add_device_step_text);
        TextView state = (TextView) convertView.findViewById(R.id.add_device_step_state);
        TextView retry = (TextView) convertView.findViewById(R.id.add_device_step_retry);
        step.setText(bean.getDeviceAddStep());
        // A recycled row may still have the previous row's failed-state layout, so retry is hidden
        // and state is shown before the switch. Each case then changes only what it needs.
        retry.setVisibility(View.GONE);
        state.setVisibility(View.VISIBLE);
        switch (bean.getDeviceAddState()) {
            case 1:
                state.setText(mProgress);
                break;
            case 2:
                state.setVisibility(View.GONE);
                retry.setVisibility(View.VISIBLE);
                retry.setText(bean.getDeviceAddRetry());
                // The listener comes from the bean, so a retry click runs whatever the list owner
                // set for that step.
                retry.setOnClickListener(bean.getRetryListener());
                break;
            case 3:
                state.setText(R.string.add_device_step_done);
                break;
            // State 0 and any unknown value land here, clearing any text a reused row still holds.
            default:
                state.setText("");
                break;
        }
        return convertView;
    }
}
