/*
 * Binds a list of ApplianceInfo to rows showing name, an online or offline label and an icon. The
 * list is held by reference, and each row view's holder is reused through the view tag.
 */
package com.branoro.ai.aircondition.activities.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mideaoem.model.ApplianceInfo;
import com.branoro.aircondition.R;

import java.util.List;

public class EditGroupDeviceAdapter extends BaseAdapter {

    List<ApplianceInfo> list;
    LayoutInflater inflater;
    /**
     * When false the online label is hidden; EditGroupActivity passes its control-mode flag here.
     */
    boolean showState;

    public EditGroupDeviceAdapter(Context context, List<ApplianceInfo> list, boolean showState) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.showState = showState;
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
        // Uses the position itself as the ID, so IDs do not stay with a device when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplianceInfo applianceInfo = list.get(position);
        ViewHolder viewHolder = null;
        // New rows are inflated and their views looked up once; recycled rows take the holder from
        // the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.layout_edit_group_device_item,
                    null);
            viewHolder = new ViewHolder();

            viewHolder.tv_Name = (TextView) convertView
                    .findViewById(R.id.tv_device_name);
            viewHolder.tvState = (TextView) convertView.findViewById(R.id.tv_device_state);
            viewHolder.iv_device = (ImageView) convertView
                    .findViewById(R.id.iv_device_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String name = applianceInfo.getName();
        viewHolder.tv_Name.setText(name);
        // The label text is set even when it is hidden, so a recycled row never keeps another
        // device's state.
        if (applianceInfo.isOnlineStatus()) {
            viewHolder.tvState.setText(R.string.Online);
        }else{
            viewHolder.tvState.setText(R.string.Offline);
        }
        viewHolder.tvState.setVisibility(showState ? View.VISIBLE : View.GONE);

        // The icon is picked by exact type-string match: "0xA1" gives applince_device_3, "0xFD"
        // gives applince_device_4, and any other value, including null, gives applince_device_2.
        if (TextUtils.equals(applianceInfo.getApplianceType(), "0xA1")) {
            viewHolder.iv_device
                    .setImageResource(R.drawable.applince_device_3);
        } else if (TextUtils.equals(applianceInfo.getApplianceType(), "0xFD")) {
            viewHolder.iv_device
                    .setImageResource(R.drawable.applince_device_4);
        } else {
            viewHolder.iv_device
                    .setImageResource(R.drawable.applince_device_2);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv_Name;
        TextView tvState;
        ImageView iv_device;
    }

}
