/*
 * Shows the static terms-of-service layout and hides its top text view when that view has no text,
 * so an empty header takes no space.
 */
package com.branoro.ai.aircondition.activities.gdpr;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;

public class GdprServiceActivity extends JBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_terms_and_privacy_gdpr_service);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.privacy_service);
        initTopRight(false, 0, 0);
    }

    @Override
    public void initView() {
        super.initView();
        TextView top = (TextView) findViewById(com.branoro.R.id.top);
        // The text comes from the layout. VISIBLE is set explicitly so the view shows whenever the
        // layout gives it text.
        if (StringUtils.isNullorEmpty(top.getText().toString())) {
            top.setVisibility(View.GONE);
        } else {
            top.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The bar's back arrow closes the screen, and other ids are ignored.
            case R.id.layout_top_left:
                finish();
                break;
        }
    }
}
