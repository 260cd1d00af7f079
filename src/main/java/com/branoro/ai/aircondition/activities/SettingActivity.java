/*
 * Drives the settings screen: it shows the installed version name and opens the about,
 * introduction, group, notification and account-deletion entries, and it runs the update check.
 * The update flow is asynchronous. A click on the check-for-update row calls api.checkForUpdate,
 * and its callback posts a message to UIHandler. handleMsg compares the highest server version
 * code with the installed one and may show a confirm dialog. That dialog's positive button fetches
 * the latest app info, and the result posts another message that opens its download URL. Messages
 * use what 0 for error text, 1 for a version list and 2 for app info.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.config.OemConfig;
import com.example.mideaoem.api.response.CheckForUpdateResponse;
import com.example.mideaoem.api.response.GetLastestAppInfoResponse;
import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.model.AppInfo;
import com.example.mideaoem.model.VersionInfo;
import com.branoro.ai.aircondition.activities.group.GroupInfoActivity;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.util.List;

public class SettingActivity extends JBaseActivity {
    private View about_tv;
    private View logout_tv;
    private TextView current_version;
    /**
     * Highest version code seen from the server. It starts at -100 so any real code wins, and it
     * is never reset, so a later check can only raise it. getLatestApp sends it as the version to
     * fetch.
     */
    int versioncode = -100;
    private AlertDialog mDialog;
    /**
     * Shared by both buttons of the update dialog. which is -1 (DialogInterface.BUTTON_POSITIVE)
     * for confirm, which starts the download lookup; the negative button only cancels the dialog.
     */
    private android.content.DialogInterface.OnClickListener myonclick = new android.content.DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case -1:
                    getLatestApp();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.cancel();
                    break;
            }
        }
    };

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Hides the loading indicator shown by the update click before any branch runs, including
        // the error branch.
        hideLoad();
        switch (msg.what) {
            // Error path: obj is the BaseMessage text posted by an API callback.
            case 0:
                Toast.makeText(this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                List<VersionInfo> versionInfos = (List<VersionInfo>) msg.obj;
                // Keeps the largest code, parsing each one as an integer. For example, codes "12",
                // "15" and "9" with a start of -100 leave the field at 15.
                for (VersionInfo versionInfo : versionInfos) {
                    versioncode = Integer.parseInt(versionInfo.getVersionCode()) > versioncode ? Integer.parseInt(versionInfo.getVersionCode())
                            : versioncode;
                }

                PackageManager pm = getPackageManager();
                String packageName = getPackageName();
                PackageInfo info;
                try {
                    info = pm.getPackageInfo(packageName, 0);
                    final int code = info.versionCode;
                    // Only a strictly newer server build prompts. With 15 against an installed 14
                    // the dialog shows; with 15 against 15 nothing happens and the user gets no
                    // message.
                    if (versioncode > code) {

                        String message = getResources().getString(R.string.suretodownloadlastestApp);
                        String confirm = getResources().getString(R.string.ok);
                        String cancel = getResources().getString(R.string.Cancel);
                        mDialog = new AlertDialog.Builder(this)
                                .setMessage(message)
                                .setPositiveButton(confirm, myonclick)
                                .setNegativeButton(cancel, myonclick).create();
                        mDialog.show();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 2:

                // obj is the AppInfo posted by getLatestApp. Its download URL is opened with
                // ACTION_VIEW, so the system picks the app that handles it.
                AppInfo appInfo = (AppInfo) msg.obj;
                Log.d("tag", "AppDetails=" + appInfo.toString());
                Uri uri = Uri.parse(appInfo.getDownloadURL());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void loadData() {
        super.loadData();

    }

    @Override
    public void initBar() {
        super.initBar();

        // Back icon on the left and no right-hand action.
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.setting);
        initTopRight(false, 0, 0);
    }

    @Override
    public void initView() {
        super.initView();
        about_tv = findViewById(R.id.about);
        about_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });


        // This id comes from the com.branoro R class, not the app's own R.
        logout_tv = findViewById(com.branoro.R.id.logout);
        // Logs out through LoginActivity and closes this screen.
        logout_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.logout(SettingActivity.this);
                finish();
            }
        });

        // Shows the installed versionName. On NameNotFoundException the text is left unchanged.
        current_version = (TextView) findViewById(R.id.current_version);
        PackageManager pm = getPackageManager();
        String packageName = getPackageName();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(packageName, 0);
            String version = info.versionName;
            current_version.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.layout_intruduction).setOnClickListener(this);
        findViewById(R.id.layout_checkforupdate).setOnClickListener(this);
        findViewById(R.id.layout_notification).setOnClickListener(this);
        // The account-deletion row is shown and clickable only when OemConfig.isGdprEnable is set.
        // Otherwise it is hidden and its click listener is cleared.
        findViewById(R.id.layout_written_off).setVisibility(OemConfig.isGdprEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_written_off).setOnClickListener(OemConfig.isGdprEnable ? this : null);

        // The group-information row follows OemConfig.isGroupControlEnable in the same way.
        if (OemConfig.isGroupControlEnable) {
            findViewById(R.id.layout_group_information).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_group_information).setOnClickListener(this);
        } else {
            findViewById(R.id.layout_group_information).setVisibility(View.GONE);
        }
    }

    private void getLatestApp() {
        // Requests details of the build with the highest seen version code, for example "15". A
        // zero result code posts the AppInfo as what 2; any other code posts the error text as
        // what 0.
        api.getLastestAppInfo(String.valueOf(versioncode),
                new GetLastestAppInfoResponse() {

                    @Override
                    public void notifyData(BaseMessage baseMessage,
                                           final AppInfo appInfo) {
                        if (baseMessage.getCode() == 0) {
                            UIHandler.obtainMessage(2, appInfo).sendToTarget();
                        } else {
                            UIHandler.obtainMessage(0, baseMessage.toString()).sendToTarget();
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar back button opens HomeActivity explicitly and finishes this screen, as
            // onBackPressed does.
            case R.id.layout_top_left:
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.layout_checkforupdate:
                // The loading indicator shown here is hidden in handleMsg once the callback posts
                // either a version list (what 1) or error text (what 0).
                showLoad();
                api.checkForUpdate(new CheckForUpdateResponse() {

                    @Override
                    public void getVersionList(BaseMessage baseMessage,
                                               final List<VersionInfo> versionInfos) {
                        if (baseMessage.getCode() == 0) {
                            UIHandler.obtainMessage(1, versionInfos)
                                    .sendToTarget();
                        } else {

                            UIHandler.obtainMessage(0, baseMessage.toString()).sendToTarget();
                        }
                    }

                });
                break;

            case R.id.layout_group_information:
                startActivity(new Intent(this, GroupInfoActivity.class));
                break;


            case R.id.layout_intruduction:
                // Packages whose name contains this prefix get a separate introduction activity;
                // all other packages get IntroductionActivity.
                if (getPackageName().contains("com.olimpia.ac")){
                    startActivity(new Intent(this, IntroductionOlimpiaActivity.class));
                }else {
                    startActivity(new Intent(this, IntroductionActivity.class));
                }
                break;
            case R.id.layout_written_off:
                showDialog();
                break;
            case R.id.layout_notification:
                // Opens the system notification settings for this app's package.
                startActivity(new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeActivity rather than to the previous screen.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 销户
     */
    public void showDialog() {
        // Asks for confirmation before deleting the account. Cancel has no listener and only
        // closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.delete_account);

        builder.setMessage(R.string.ask_you);

        builder.setNegativeButton(R.string.Cancel, null);

        builder.setPositiveButton(R.string.yes_but,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Reads the saved login account and password, defaulting to "0" when none
                        // is stored, and passes both to the SDK's unRegisterAccount.
                        String account =  SharedPreferencesTool.getStringBySharedPreferences(SettingActivity.this
                                .getBaseContext(), "userLogin", "0");
                        String password =  SharedPreferencesTool.getStringBySharedPreferences(SettingActivity.this
                                .getBaseContext(), "userLoginpass", "0");
                        MSmartUserManager userManager = (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");
                        userManager.unRegisterAccount(account, password, new MSmartCallback() {
                            @Override
                            public void onComplete() {
                                // On success the stored credentials are blanked and auto-login is
                                // turned off, so later logins cannot reuse them. LoginActivity is
                                // then opened and this screen finished.
                                SharedPreferencesTool.saveStringBySharedPreferences(SettingActivity.this
                                                .getBaseContext(),
                                        "userLogin", "");
                                SharedPreferencesTool.saveStringBySharedPreferences(SettingActivity.this
                                                .getBaseContext(),
                                        "userLoginpass", "");
                                // A Facebook/Twitter account is not signed in again by itself.
                                SharedPreferencesTool.saveBooleanBySharedPreferences(SettingActivity.this
                                        .getBaseContext(), "login_auto", false);
                                navigate(LoginActivity.class);
                                finish();
                            }

                            @Override
                            public void onError(MSmartErrorMessage msMartErrorMessage) {
                                // On failure the credentials stay stored, and the user stays on
                                // this screen with an error toast.
                                printLog(msMartErrorMessage);
                                showToast(R.string.delete_account_failed);
                            }
                        });
                        // The dialog closes as soon as the request is sent, before its result
                        // arrives.
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }
}
