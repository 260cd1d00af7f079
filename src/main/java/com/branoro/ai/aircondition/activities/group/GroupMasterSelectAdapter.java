/*
 * Shows appliances as a single-choice checkbox list. selectIndex holds the one checked row, or -1
 * for none. getView draws each checkbox from selectIndex. Toggling a box rewrites selectIndex,
 * tells the optional listener, and redraws every row, so a previously checked row is cleared.
 * Callers can read or set the choice through getSelectIndex and setSelectIndex. Each row wraps an
 * ApplianceInfo in DeviceItemData.
 */
package com.branoro.ai.aircondition.activities.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mideaoem.model.ApplianceInfo;
import com.branoro.aircondition.R;

import java.util.List;

public class GroupMasterSelectAdapter extends BaseAdapter {
    List<DeviceItemData> list;
    LayoutInflater inflater;
    /**
     * Only one index is kept, so at most one checkbox is drawn checked at a time.
     */
    int selectIndex = -1;
    OnItemSelectChangeInterface onItemSelectChangeInterface;

    public GroupMasterSelectAdapter(Context context, List<DeviceItemData> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_create_group_device_item, null);
            holder.tv_Name = (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.cbxState = (CheckBox) convertView.findViewById(R.id.cbx_device_select);
            holder.iv_device = (ImageView) convertView.findViewById(R.id.iv_device_icon);
            // The holder is cached in the view's tag, so recycled rows reuse their looked-up views
            // instead of searching again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApplianceInfo info = list.get(position).applianceInfo;
        String name = info.getName();
        holder.tv_Name.setText(name);
        // A recycled view still carries the listener of the row it showed before. Calling
        // setChecked with that listener attached would fire it and write the old row's position
        // into selectIndex, so the listener is detached first.
        holder.cbxState.setOnCheckedChangeListener(null);
        holder.cbxState.setChecked(selectIndex == position);
        holder.cbxState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking row 3 sets selectIndex to 3, and unchecking it sets -1. The listener
                // gets 3 both times, so it must call getSelectIndex to tell a check from an
                // uncheck.
                selectIndex = isChecked ? position : -1;
                if (onItemSelectChangeInterface != null) {
                    onItemSelectChangeInterface.onItemSelectChange(position);
                }
                // Redrawing resets every other row's box from the new selectIndex, which unchecks
                // the row that was selected before.
                notifyDataSetChanged();
            }
        });

        // Only exact matches on these two type strings get their own icon. Any other type,
        // including null, gets the default icon.
        if (TextUtils.equals(info.getApplianceType(), "0xA1")) {
            holder.iv_device.setImageResource(R.drawable.applince_device_3);
        } else if (TextUtils.equals(info.getApplianceType(), "0xFD")) {
            holder.iv_device.setImageResource(R.drawable.applince_device_4);
        } else {
            holder.iv_device.setImageResource(R.drawable.applince_device_2);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView tv_Name;
        CheckBox cbxState;
        ImageView iv_device;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * A programmatic selection redraws the rows but does not call onItemSelectChangeInterface.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setOnItemSelectChangeInterface(OnItemSelectChangeInterface onItemSelectChangeInterface) {
        this.onItemSelectChangeInterface = onItemSelectChangeInterface;
    }

    interface OnItemSelectChangeInterface {
        void onItemSelectChange(int position);
    }

    public static class DeviceItemData {

        private boolean select;

        private ApplianceInfo applianceInfo;

        public DeviceItemData(ApplianceInfo applianceInfo) {
            this.applianceInfo = applianceInfo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public ApplianceInfo getApplianceInfo() {
            return applianceInfo;
        }

        public void setApplianceInfo(ApplianceInfo applianceInfo) {
            this.applianceInfo = applianceInfo;
        }
    }
}
