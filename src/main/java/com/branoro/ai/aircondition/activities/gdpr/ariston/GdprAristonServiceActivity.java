/*
 * Builds one page view per entry of mPageContent and keeps them all in mViewList. Hands that list
 * to AristonAdapter, then binds the tab strip to the pager so the tabs come from the adapter. The
 * only click handled is the top-left back area, which closes the screen. setContentView comes
 * before super.onCreate, so the layout is already in place while the base class's creation steps
 * run.
 */
package com.branoro.ai.aircondition.activities.gdpr.ariston;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.adapter.AristonAdapter;
import com.branoro.aircondition.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the terms of use as swipeable pages under a tab strip, one page per language, as the
 * privacy notice pages do with theirs.
 */
public class GdprAristonServiceActivity extends JBaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    List<View> mViewList = new ArrayList<>();
    LayoutInflater mInflater;
    AristonAdapter mAdapter;

    // one page of terms of use per language
    private String[] mPageContent = {
            AristonString.SAit,
            AristonString.SAen,
            AristonString.SAbe,
            AristonString.SAes,
            AristonString.SApt
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_terms_and_privacy_gdpr_service_ariston);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        // A back icon on the left and no right-hand button.
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.privacy_service);
        initTopRight(false, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Other view ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.layout_top_left:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        mInflater = getLayoutInflater();
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager_control);
        for (int i = 0; i < mPageContent.length; i++) {
            // Inflated with no parent, because the pager adds each page to its own container in
            // AristonAdapter.instantiateItem.
            View view = mInflater.inflate(R.layout.ariston_gdpr_view_pager_item, null);
            TextView content = (TextView) view.findViewById(R.id.content);
            content.setText(mPageContent[i]);
            mViewList.add(view);
        }
        // The adapter gets this same list, so page i shows mPageContent[i] in array order.
        mAdapter = new AristonAdapter(this, mViewList);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
