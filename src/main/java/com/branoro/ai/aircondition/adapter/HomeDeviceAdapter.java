/*
 * The caller's list decides which rows appear and in what order. Each row's type picks its layout:
 * a bare gap, a section row, or a device row shared by appliances and groups. A Holder stored in
 * the view's tag saves the view lookups on reuse. Because getItemViewType returns the row type,
 * the ListView hands back only views of the same type, and getView relies on that.
 */
package com.branoro.ai.aircondition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branoro.aircondition.R;
import com.branoro.api.model.GroupInfo;
import com.example.mideaoem.model.ApplianceInfo;

import java.util.List;

/**
 * The home list: gaps, the add-device and add-shared-device entries, group section titles, the
 * appliances (name and online state) and the groups.
 */
public class HomeDeviceAdapter extends BaseAdapter {
    /**
     * These values are also the view types, so they must stay within 0 to getViewTypeCount() - 1.
     */
    public static final int TYPE_SECTION_EMPTY = 0;
    public static final int TYPE_SECTION_ADD_DEVICE = 1;
    public static final int TYPE_SECTION_SHARE_DEVICE = 2;
    public static final int TYPE_SECTION_GROUP = 3;
    public static final int TYPE_ITEM_DEVICE_DATA = 4;
    public static final int TYPE_ITEM_GROUP_DATA = 5;

    private final Context context;
    private final LayoutInflater inflater;
    private final List<DeviceItemData> list;

    public HomeDeviceAdapter(Context context, List<DeviceItemData> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The caller's list is used directly, not copied; after changing it, call
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public DeviceItemData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // One view type for each constant 0..5.
        return 6;
    }

    private static class Holder {
        ImageView icon;
        TextView name;
        TextView state;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceItemData data = list.get(position);
        int type = data.getType();
        if (type == TYPE_SECTION_EMPTY) {
            // Gap rows have no holder; a recycled gap view is returned unchanged.
            return convertView != null ? convertView : inflater.inflate(R.layout.home_section_empty_item, parent, false);
        }
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            if (type == TYPE_ITEM_DEVICE_DATA || type == TYPE_ITEM_GROUP_DATA) {
                convertView = inflater.inflate(R.layout.home_device_item, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.home_device_icon);
                holder.name = (TextView) convertView.findViewById(R.id.home_device_name);
                holder.state = (TextView) convertView.findViewById(R.id.home_device_state);
            } else {
                convertView = inflater.inflate(R.layout.home_section_item, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.home_section_icon);
                holder.name = (TextView) convertView.findViewById(R.id.home_section_text);
                // Set only when the view is inflated. That holds because a group title view is
                // only ever recycled for another group title.
                holder.icon.setVisibility(type == TYPE_SECTION_GROUP ? View.GONE : View.VISIBLE);
            }
            convertView.setTag(holder);
        } else {
            // A recycled view comes from the same type, so its holder has the fields this type
            // needs.
            holder = (Holder) convertView.getTag();
        }
        if (type == TYPE_ITEM_DEVICE_DATA) {
            ApplianceInfo info = data.getApplianceInfo();
            holder.icon.setImageResource(R.drawable.home_device_icon);
            holder.name.setText(info.getName());
            // Text and colour both follow isOnlineStatus.
            holder.state.setText(info.isOnlineStatus() ? R.string.home_online : R.string.home_offline);
            holder.state.setTextColor(context.getResources().getColor(info.isOnlineStatus() ? R.color.home_online : R.color.home_offline));
        } else if (type == TYPE_ITEM_GROUP_DATA) {
            holder.icon.setImageResource(R.drawable.home_group_icon);
            holder.name.setText(data.getGroupInfo().getGroupName());
            // Group rows reuse the device layout and clear its status text.
            holder.state.setText("");
        } else {
            // Section rows set only their title; the icon comes from the layout.
            holder.name.setText(data.getTitle());
        }
        return convertView;
    }

    /**
     * One row: a section (its title) or an appliance or a group.
     */
    public static class DeviceItemData {
        /**
         * getView reads the field that matches type, so each row must be made with the constructor
         * for its kind; the other fields stay null.
         */
        private final int type;
        private String title;
        private ApplianceInfo applianceInfo;
        private GroupInfo groupInfo;

        public DeviceItemData(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public DeviceItemData(int type, ApplianceInfo applianceInfo) {
            this.type = type;
            this.applianceInfo = applianceInfo;
        }

        public DeviceItemData(int type, GroupInfo groupInfo) {
            this.type = type;
            this.groupInfo = groupInfo;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public ApplianceInfo getApplianceInfo() {
            return applianceInfo;
        }

        public GroupInfo getGroupInfo() {
            return groupInfo;
        }
    }
}
