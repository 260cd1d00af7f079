/*
 * Holds page views owned by the caller; it never inflates or recreates them. instantiateItem
 * attaches the stored view and returns it as the page key, isViewFromObject matches by identity,
 * and destroyItem detaches it, so a page keeps its view across swipes.
 */
package com.branoro.ai.aircondition.activities.gdpr.ariston.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branoro.aircondition.R;

import java.util.List;

/**
 * Pages over ready-made views, one per language. A page's title is the heading of its text (its
 * first non-empty line), so each tab names its page in that page's language.
 */
public class AristonAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<View> mViews;

    public AristonAdapter(Context context, List<View> views) {
        mContext = context;
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent; destroyItem removes it before the pager may add it
        // again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TextView content = (TextView) mViews.get(position).findViewById(R.id.content);
        if (content == null) {
            return String.valueOf(position + 1);
        }
        // Example: text "\n  Termini\nArt. 1" gives "Termini". With no content view, or only blank
        // lines, position 2 gives "3".
        for (String line : content.getText().toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                return line.trim();
            }
        }
        return String.valueOf(position + 1);
    }
}
