/*
 * Inflates fragment_action_bar_back and keeps references to its back button, title, right-hand
 * text, bottom line and root view. The hosting page uses the getters to set texts, icons,
 * visibility and clicks. Until onCreateView has run, every getter returns null and setBackLeftIcon
 * throws, so the host must touch the bar only after the fragment's view exists.
 */
package com.branoro.ai.aircondition.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branoro.aircondition.R;

/**
 * A page's top bar: back button (text with a left icon), title, right-hand text and bottom line.
 */
public class ActionBarBackFragment extends Fragment {
    private View mBarFullLayout;
    private TextView mBackButton;
    private TextView mTvTitle;
    private TextView mTvBarRight;
    private View mBotLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the container
        // itself.
        mBarFullLayout = inflater.inflate(R.layout.fragment_action_bar_back, container, false);
        mBackButton = (TextView) mBarFullLayout.findViewById(R.id.action_bar_back);
        mTvTitle = (TextView) mBarFullLayout.findViewById(R.id.action_bar_title);
        mTvBarRight = (TextView) mBarFullLayout.findViewById(R.id.action_bar_right);
        mBotLine = mBarFullLayout.findViewById(R.id.action_bar_line);
        return mBarFullLayout;
    }

    public TextView getBackButton() {
        return mBackButton;
    }

    public void setBackLeftIcon(int resId) {
        // Puts the icon in the left slot at its own size; the zeros leave the top, right and
        // bottom slots without a drawable.
        mBackButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public View getBotLine() {
        return mBotLine;
    }

    public TextView getTvBarRight() {
        return mTvBarRight;
    }

    public View getBarFullLayout() {
        return mBarFullLayout;
    }
}
