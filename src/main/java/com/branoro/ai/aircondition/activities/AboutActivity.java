/*
 * About screen that fills the top bar and shows the app name followed by the installed version. It
 * routes the terms-and-privacy link to one of four screens, picked by two boolean resources and
 * the package name. Both the link and the top-left bar area are handled in onClick.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branoro.ai.aircondition.activities.gdpr.GdprActivity;
import com.branoro.ai.aircondition.activities.gdpr.GdprWebActivity;
import com.branoro.aircondition.R;

public class AboutActivity extends BaseActivity {

    private TextView mTextViewToTermsAndPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.about);
        initTopRight(false, 0, 0);

        mTextViewToTermsAndPrivacy = (TextView) findViewById(R.id.to_terms_and_privacy);
        // Passing this works because BaseActivity is a click listener, so the tap lands in onClick
        // below.
        mTextViewToTermsAndPrivacy.setOnClickListener(this);


        TextView txv = (TextView) this.findViewById(R.id.version_about);
        PackageManager packageManager = getPackageManager();
        String packName = getPackageName();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packName, 0);
            // app_name comes from the com.branoro R class, not this module's R. For app name "AC"
            // and versionName "2.1" the text reads "AC 2.1".
            String app = getResources().getString(com.branoro.R.string.app_name) + " " + packageInfo.versionName;
            txv.setText(app);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The top-left bar area acts as back and only closes this screen.
            case R.id.layout_top_left:
                this.finish();
                break;
            case R.id.to_terms_and_privacy:
                // With GDPR enabled, isGDPRUseH5Version picks the web page or the native screen,
                // and either one gets has_login and has_accept set to true. Otherwise a package
                // name containing the checked string gets its own terms screen, and every other
                // package gets the default one.
                if(getResources().getBoolean(R.bool.isGdprEnable)){
                    Intent intent;
                    if(getResources().getBoolean(R.bool.isGDPRUseH5Version)){
                        intent = new Intent(this, GdprWebActivity.class);
                    }else {
                        intent = new Intent(this, GdprActivity.class);
                    }
                    intent.putExtra("has_login",true);
                    intent.putExtra("has_accept",true);

                    startActivity(intent);
                }else {
                    if(this.getPackageName().contains("com.olimpia.ac")){
                        startActivity(new Intent(this, TermsAndPrivacyOlimpiaActivity.class));
                    }else {
                        startActivity(new Intent(this, TermsAndPrivacyActivity.class));
                    }
                }

                break;
            default:
                break;
        }
    }
}
