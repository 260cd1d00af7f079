/*
 * Application subclass that starts the SDKs at launch and holds state for the whole process.
 * onCreate stores the instance and then, in order, sets up Firebase, the Glide options, the
 * SD-card utility, Umeng, the appliance SDK, ACRA, the XPG API, Facebook and Twitter. Static
 * fields give other classes shared access: BaseActivity adds each activity to activityList, which
 * exit() walks, and reads api. The instance also holds the appliance list, the single and multi
 * group lists, the GDPR flags and SharedPreferences through getters and setters; the group helpers
 * match entries by group type and group id.
 */
package com.branoro.ai.aircondition.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.config.OemConfig;
import com.example.mideaoem.api.BaseAPI;
import com.example.mideaoem.api.XPGApplianceApi;
import com.example.mideaoem.api.security.SecurityBuilder;
import com.example.mideaoem.model.ApplianceInfo;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.branoro.ac.oversea.beans.GDPR;
import com.branoro.ai.aircondition.tools.SDCardUtils;
import com.branoro.aircondition.R;
import com.branoro.api.model.GroupInfo;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.event.MSmartEvent;
import com.branoro.iot.sdk.openapi.event.MSmartEventListener;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.annotation.ReportsCrashes;

/**
 * ACRA sends the listed fields; the mail target set here is replaced at runtime from a string
 * resource in onCreate.
 */
@ReportsCrashes(mailTo = "crashreports@support.example",
        customReportContent = {ReportField.APP_VERSION_CODE,
                ReportField.APP_VERSION_NAME,
                ReportField.ANDROID_VERSION,
                ReportField.PHONE_MODEL,
                ReportField.CUSTOM_DATA,
                ReportField.STACK_TRACE,
                ReportField.LOGCAT
        }
)
public class App extends MultiDexApplication {

    private GDPR mGDPR;
    private boolean isReadGDPR = false;
    public static ArrayList<Activity> activityList = new ArrayList<Activity>();
    public static Context context;
    private static App sApplication;
    private ArrayList<Activity> mActivities = new ArrayList<Activity>();
    public RequestOptions mGlideOptions;

    // Call only after Application.onCreate has run; before then this builds a bare App with no
    // base context, so resource access on it would not work.
    public static App getInstance() {
        if (sApplication == null) {
            sApplication = new App();
        }
        return sApplication;
    }

    private SharedPreferences mSettings;


    public static XPGApplianceApi api;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext so classes in secondary dex files can be
        // loaded when onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first so that getInstance returns this object during the init
        // calls below.
        sApplication = this;
        initFirebase();
        initGlide();
        initSDUtil();
        initUM();
        // initSlk sets the BaseAPI app id, key and source before the XPG API object is created a
        // few lines later.
        initSlk();
        ACRA.init(this);
        ACRA.getConfig().setMailTo(getResources().getString(R.string.crashReportEmail));
        api = XPGApplianceApi.getInstance(SecurityBuilder.getInstance());
        context = getApplicationContext();
        initFacebook();
        initTwitter();
        // On API 26 and above, a VM policy built from a new builder is installed in place of the
        // default one.
        if (Build.VERSION.SDK_INT >= 26) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(getApplicationContext());
    }

    private void initGlide() {
        // These options apply center crop, low priority, no memory cache and full disk caching;
        // AirConditionMirageActivity uses them for its mode backgrounds.
        mGlideOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.LOW)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private void initFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    private void initTwitter() {
        Twitter.initialize(new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(getResources().getString(R.string.twitter_key), getResources().getString(R.string.twitter_secret)))
                .debug(true)
                .build());
    }

    private void initSDUtil() {
        SDCardUtils.getInstance().initUtils(getApplicationContext());
    }

    private void initUM() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    // Every tracked activity is finished, and then the process is ended with status 0.
    public static void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        System.exit(0);
    }

    public void initSlk() {
        OemConfig.APPID = getResources().getString(R.string.appId);
        // OemConfig.isDebug chooses between the debug and release app key resources.
        OemConfig.APPKEY = OemConfig.isDebug ? getResources().getString(R.string.appKey_debug) : getResources().getString(R.string.appKey);
        OemConfig.SRC = getResources().getString(R.string.src);
        BaseAPI.appId = OemConfig.APPID;
        BaseAPI.appKey = OemConfig.APPKEY;
        BaseAPI.src = OemConfig.SRC;

        // The SDK gets the same three values as BaseAPI; the event listener is registered only
        // after initialisation.
        MSmartSDK.getInstance().initSDKWithAppID(getApplicationContext(), OemConfig.APPID, OemConfig.APPKEY, OemConfig.SRC);
        MSmartSDK.getInstance().registerSDKEventListener(statusNotifyListener);
        MSmartSDK.getInstance().enableLog(false);
        MSmartSDK.getInstance().setNeedActiveEmail(getResources().getBoolean(R.bool.isNeedActiveEmailEnable));
    }

    public SharedPreferences getSettings() {
        return mSettings;
    }

    public void setSettings(SharedPreferences mSettings) {
        this.mSettings = mSettings;
    }


    public ArrayList<Activity> getActivities() {
        return mActivities;
    }

    // The getters return the live lists and the setters replace the reference, so callers share
    // and change the same list objects.
    private List<ApplianceInfo> applianceInfoList = new ArrayList<>();

    public List<ApplianceInfo> getApplianceInfoList() {
        return applianceInfoList;
    }

    public void setApplianceInfoList(List<ApplianceInfo> applianceInfos) {
        this.applianceInfoList = applianceInfos;
    }

    private List<GroupInfo> singleGroupInfos = new ArrayList<>();
    private List<GroupInfo> multiGroupInfos = new ArrayList<>();

    public List<GroupInfo> getSingleGroupInfos() {
        return singleGroupInfos;
    }

    public void setSingleGroupInfos(List<GroupInfo> singleGroupInfos) {
        this.singleGroupInfos = singleGroupInfos;
    }

    public List<GroupInfo> getMultiGroupInfos() {
        return multiGroupInfos;
    }

    public void setMultiGroupInfos(List<GroupInfo> multiGroupInfos) {
        this.multiGroupInfos = multiGroupInfos;
    }

    // Gathers ids from the single groups and then the multi groups, skipping groups whose id list
    // is null and keeping duplicates; for example, single [a, b] and multi [b] give [a, b, b].
    public List<String> getAllGroupDeviceIds() {
        List<String> deviceSns = new ArrayList<>();
        for (GroupInfo groupInfo : singleGroupInfos) {
            if (groupInfo.getApplianceIds() != null) {
                deviceSns.addAll(groupInfo.getApplianceIds());
            }
        }

        for (GroupInfo groupInfo : multiGroupInfos) {
            if (groupInfo.getApplianceIds() != null) {
                deviceSns.addAll(groupInfo.getApplianceIds());
            }
        }
        return deviceSns;
    }

    public void updateGroupInfo(GroupInfo groupInfo) {
        if (groupInfo == null) return;
        // A group type of 1 selects the single list; any other value selects the multi list.
        List<GroupInfo> groupInfoList = groupInfo.getGroupType() == 1 ? singleGroupInfos : multiGroupInfos;
        for (GroupInfo info : groupInfoList) {
            if (TextUtils.equals(info.getGroupId(), groupInfo.getGroupId())) {
                // The incoming group is copied into every stored entry with the same id.
                // TextUtils.equals counts two null ids as equal.
                groupInfo.copyTo(info);
            }
        }
    }

    // This works in the opposite direction to updateGroupInfo, copying stored data into the given
    // object; if several entries match, the last one copied wins.
    public void sysGroupInfoTo(GroupInfo to) {
        if (to == null) return;
        List<GroupInfo> groupInfoList = to.getGroupType() == 1 ? singleGroupInfos : multiGroupInfos;
        for (GroupInfo info : groupInfoList) {
            if (TextUtils.equals(info.getGroupId(), to.getGroupId())) {
                info.copyTo(to);
            }
        }
    }

    //SDK 事件监听器
    MSmartEventListener statusNotifyListener = new MSmartEventListener() {
        @Override
        public void onSDKEventNotify(MSmartEvent event) {
            // The event code is read and then ignored, so SDK events have no effect here.
            event.getEventCode();
        }
    };

    public GDPR getGDPR() {
        return mGDPR;
    }

    public void setGDPR(GDPR GDPR) {
        this.mGDPR = GDPR;
    }

    public boolean isReadGDPR() {
        return isReadGDPR;
    }

    public void setReadGDPR(boolean readGDPR) {
        isReadGDPR = readGDPR;
    }
}
