/*
 * Feeds a ListView with scanned Wi-Fi networks, one row per Wifi item, showing its SSID and a mark
 * when that item is selected. Rows are recycled through a Holder kept in each view's tag.
 * setScanResultList swaps in a new list and redraws.
 */
package com.branoro.ai.aircondition.activities.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branoro.ai.aircondition.beans.Wifi;
import com.branoro.aircondition.R;

import java.util.List;

public class WifiAdapter extends BaseAdapter {
    Context mContext;
    List<Wifi> mWifiList;
    LayoutInflater mInflater;
    View.OnClickListener mOnClickListener;

    public WifiAdapter(Context context, List<Wifi> wifi) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The list is kept as given, so later changes to it appear after the next
        // notifyDataSetChanged.
        mWifiList = wifi;
    }

    public void setScanResultList(List<Wifi> wifiList) {
        mWifiList = wifiList;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWifiList.size();
    }

    @Override
    public Wifi getItem(int position) {
        return mWifiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (null == convertView) {
            // A new row caches its child views in a Holder on the tag; recycled rows reuse it and
            // skip the lookups.
            convertView = mInflater.inflate(R.layout.activity_wifi_item, null);
            holder = new Holder();
            holder.mTimeTxt = (TextView) convertView.findViewById(com.branoro.R.id.time);
            holder.mRepeatTxt = (TextView) convertView.findViewById(R.id.repeat);
            holder.mLabelTxt = (TextView) convertView.findViewById(R.id.label);
            holder.mSwitchButton = (ImageView) convertView.findViewById(R.id.switch_button);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Wifi wifi = getItem(position);
        // The time view holds the network SSID.
        holder.mTimeTxt.setText(wifi.getScanResult().SSID);
        // Visibility is set both ways, so a recycled row never keeps an earlier row's mark.
        holder.mSwitchButton.setVisibility(wifi.isSelected() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class Holder {
        TextView mTimeTxt;
        TextView mRepeatTxt;
        TextView mLabelTxt;
        ImageView mSwitchButton;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
