/*
 * Backs a list view with the caller's list of MainListItem, using each position as the item id.
 * getView reuses a recycled row or inflates main_list_item, then sets the icon, the name, and
 * whether the tick and arrow show, all from the item at that position.
 */
package com.branoro.ai.aircondition.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branoro.aircondition.R;

import java.util.List;

/**
 * Rows of MainListItem: icon, name, tick, arrow.
 */
public class MainListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * This is the caller's list itself, not a copy, so adding, removing or ticking items there
     * changes what the adapter shows at the next redraw.
     */
    private final List<MainListItem> mItems;

    public MainListAdapter(Context context, List<MainListItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MainListItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_list_item, parent, false);
        }
        MainListItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.main_list_icon)).setImageResource(item.getIconRes());
        ((TextView) convertView.findViewById(R.id.main_list_name)).setText(item.getStrName());
        // Both flags set visibility every time, in both directions, so a reused row never keeps
        // another item's tick or arrow.
        convertView.findViewById(R.id.main_list_check).setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.main_list_arrow).setVisibility(item.isShowArrow() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
