/*
 * Adapts the flat list of DeviceItemData into two kinds of rows, section headers and group rows,
 * for a SwipeMenuListView. Each item's type sets its view type, which decides both the layout that
 * is inflated and whether the row can be swiped. Group rows show the group name with its device
 * count, and headers show their title.
 */
package com.branoro.ai.aircondition.activities.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.branoro.aircondition.R;
import com.branoro.api.model.GroupInfo;

import java.util.List;

public class GroupInfoAdapter extends BaseSwipListAdapter {
    /**
     * These values double as the view types returned by getItemViewType, so they must stay below
     * getViewTypeCount.
     */
    public static int TYPE_SECTION = 0;
    public static int TYPE_ITEM_DATA = 1;

    LayoutInflater inflater;
    /**
     * The caller's own list is held here, so the caller changes it and then calls
     * notifyDataSetChanged.
     */
    List<DeviceItemData> list;

    public GroupInfoAdapter(Context context, List<DeviceItemData> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        if (getItemViewType(position) == TYPE_ITEM_DATA)
            return true;
        return false;
    }

    @Override
    public int getCount() {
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

    /**
     * View holder kept in the row's tag so that a recycled row skips findViewById.
     */
    private class Hondler {
        TextView tv_name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hondler hondler = null;
        int type = getItemViewType(position);
        // ListView hands back a recycled view only of the same view type, so the holder in its tag
        // points to the matching TextView.
        if (convertView == null) {
            if (type == TYPE_ITEM_DATA) {
                convertView = inflater.inflate(R.layout.device_listview_group_item, null);
                hondler = new Hondler();
                hondler.tv_name = (TextView) convertView.findViewById(R.id.tv_device_group_name);
                convertView.setTag(hondler);
            } else {
                convertView = inflater.inflate(R.layout.layout_group_section_item, null);
                hondler = new Hondler();
                hondler.tv_name = (TextView) convertView.findViewById(R.id.tv_group_type);
                convertView.setTag(hondler);
            }
        } else {
            hondler = (Hondler) convertView.getTag();
        }
        if (type == TYPE_ITEM_DATA) {
            GroupInfoAdapter.DeviceItemData data = list.get(position);
            // For a group named Office whose appliance ids GroupUtil counts as 3, the row reads
            // Office(3).
            hondler.tv_name.setText(data.getGroupInfo().getGroupName() + "(" + GroupUtil.getDevicesCount(data.getGroupInfo().getApplianceIds()) + ")");
        } else {
            GroupInfoAdapter.DeviceItemData data = list.get(position);
            hondler.tv_name.setText(data.getTitle());
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {

        // The modulo keeps any type value at 0 or 1; with the two constants, it returns the type
        // unchanged.
        return list.get(position).type % getViewTypeCount();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * One row of the list. Headers use title and groupType, while group rows use groupInfo; the
     * field that the other constructor sets stays at its default, null or 0.
     */
    public static class DeviceItemData {
        private int type;
        private int groupType;
        private String title;
        private GroupInfo groupInfo;

        public DeviceItemData(int type, String title, int groupType) {
            this.type = type;
            this.title = title;
            this.groupType = groupType;
        }

        public DeviceItemData(int type, String title, GroupInfo groupInfo) {
            this.type = type;
            this.title = title;
            this.groupInfo = groupInfo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public GroupInfo getGroupInfo() {
            return groupInfo;
        }

        public void setGroupInfo(GroupInfo groupInfo) {
            this.groupInfo = groupInfo;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }
    }

}
