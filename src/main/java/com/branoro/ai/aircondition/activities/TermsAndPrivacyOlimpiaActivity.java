/*
 * Shows the same terms and privacy layout and title as the general terms screen, and closes on the
 * top-left back area. Sign-up opens this screen instead of the general one for one package name.
 */
package com.branoro.ai.aircondition.activities;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.branoro.aircondition.R;

public class TermsAndPrivacyOlimpiaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_privacy);
        initTopLeft(true,R.drawable.icon_back);
        initTitle(R.string.TermsandPrivacy);
        initTopRight(false,0,0);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_top_left:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Page-load, drawing and page-change hooks with empty bodies; calling them changes nothing on
     * this screen.
     */
    public void loadComplete(int nbPages) {
    }

    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }

    public void onPageChanged(int page, int pageCount) {
    }

}
