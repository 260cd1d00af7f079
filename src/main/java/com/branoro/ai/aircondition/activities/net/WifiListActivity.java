/*
 * Lists nearby 2.4 GHz Wi-Fi networks from a scan and lets the user pick one, saving its SSID into
 * the shared device configuration. The loadData method reads the mode and device prefix from the
 * intent and starts a scan. The scan callback rebuilds the shared list, filtered by mode, and
 * posts ON_SCAN_DONE to UIHandler. In handleMsg, loading and pull-to-refresh end and the adapter
 * redraws. A tap marks one entry selected, and the top-right button stores that entry's SSID and
 * closes the screen.
 */
package com.branoro.ai.aircondition.activities.net;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.mideaoem.utils.DeviceConnectUtil;
import com.example.mideaoem.utils.WifiSearcher;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.beans.Wifi;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WifiListActivity extends JBaseActivity {

    public static final String KEY_WIFI_TYPE = "type";
    public static final String TYPE_HOME_WIFI = "HOME";
    public static final String TYPE_MIDEA_WIFI = "MIDEA";

    public static final String KEY_WIFI_SUB_TYPE = "sub_type";


    /**
     * Signal floor in dBm: results with level at or below it are dropped, so -85 is skipped and
     * -84 is kept.
     */
    private static final int MIN_LEVEL = -85;

    private List<Wifi> mWifiList;
    private WifiAdapter mAdapter;
    private String mWifiType = TYPE_HOME_WIFI;
    /**
     * Default SSID prefix used in device mode when the intent has no sub_type extra.
     */
    private String mDeviceType = "net_ac_";

    private ListView mListView;
    private SmartRefreshLayout mRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wifi_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(TYPE_MIDEA_WIFI.equals(getWifiType()) ? R.string.wifi_list_title_device : R.string.wifi_list_title_home);
        initTopRight(true, 1, R.string.ok);
    }

    @Override
    public void initView() {
        super.initView();
        mListView = (ListView) findViewById(R.id.wifi_list);

        mRefreshView = (SmartRefreshLayout) findViewById(R.id.refresh_root_layout);
        mRefreshView.setEnableAutoLoadMore(false);
        mRefreshView.setEnableLoadMore(false);
        // Pulling to refresh rescans without the loading indicator; handleMsg calls finishRefresh
        // to end the pull animation.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                scanWifiList(false);
            }
        });

        // The adapter gets the same list instance that getWifiList returns, so the scan callback's
        // clear and add calls show up once notifyDataSetChanged runs.
        mAdapter = new WifiAdapter(this, getWifiList());
        mAdapter.setOnClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every entry is cleared before the tapped position is set, so
                // at most one row stays selected.
                for (Wifi wifi : getWifiList()) {
                    wifi.setSelected(false);
                }
                getWifiList().get(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Any scan end is handled the same way: hide the loader, stop the refresh animation
            // and redraw the list.
            case ON_SCAN_FAIL:
            case ON_SCAN_DONE:
                hideLoad();
                mRefreshView.finishRefresh();
                refresh();
                break;
        }
    }

    @Override
    public void loadData() {
        super.loadData();

        // A type extra replaces the HOME default; without the key, the default stays.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(KEY_WIFI_TYPE)) {
            setWifiType(getIntent().getExtras().getString(KEY_WIFI_TYPE));
        }

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(KEY_WIFI_SUB_TYPE)) {
            setDeviceType(getIntent().getExtras().getString(KEY_WIFI_SUB_TYPE));
        }

        scanWifiList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Confirm button: each selected entry's SSID is written, in device mode as the device
            // SSID, otherwise as FAMiLY_SSID and the router SSID. The screen finishes even when
            // nothing is selected.
            case R.id.right_part:
                if (getWifiList() == null) {
                    return;
                }

                for (Wifi wifi : getWifiList()) {
                    if (wifi.isSelected()) {
                        if (TYPE_MIDEA_WIFI.equals(getWifiType())) {
                            DataBase.getInstance().getDeviceConfigBean().setDeviceSSID(wifi.getScanResult().SSID);
                        } else {
                            Content.FAMiLY_SSID = wifi.getScanResult().SSID;
                            DataBase.getInstance().getDeviceConfigBean().setRouterSSID(wifi.getScanResult().SSID);
                        }
                    }
                }
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Message codes sent through UIHandler when a scan ends.
     */
    private static final int ON_SCAN_DONE = 99;
    private static final int ON_SCAN_FAIL = 100;

    private void scanWifiList() {
        scanWifiList(true);
    }

    private void scanWifiList(boolean isShowLoading) {
        if (isShowLoading) {
            showLoad();
        }
        WifiSearcher searcher = new WifiSearcher(this, new WifiSearcher.SearchWifiListener() {
            @Override
            public void onSearchWifiFailed(WifiSearcher.ErrorType error) {
                // NO_WIFI_FOUND gets its own toast, and any other error is reported as a timeout.
                // Both cases still post ON_SCAN_DONE so the loader is dismissed.
                if (WifiSearcher.ErrorType.NO_WIFI_FOUND == error) {
                    postShowToast(R.string.no_wifi_info_is_scanned);
                } else {
                    postShowToast(R.string.scan_wifi_timeout);
                }
                UIHandler.sendEmptyMessage(ON_SCAN_DONE);
            }

            @Override
            public void onSearchWifiSuccess(List<ScanResult> scanResults) {
                // Cleared first so repeated scans do not stack duplicate rows.
                getWifiList().clear();
                for (ScanResult scanResult : scanResults) {
                    // Only results that are not 5 GHz are considered, and weak signals or blank
                    // SSIDs are skipped.
                    if (!DeviceConnectUtil.isWifi5G(scanResult.frequency)) {
                        if (scanResult.level <= MIN_LEVEL || !StringUtils.isNotEmpty(scanResult.SSID)) {
                            continue;
                        }

                        Wifi mWifi = new Wifi();
                        mWifi.setScanResult(scanResult);

                        // Rows are deduplicated by SSID, keeping the first result, so two access
                        // points broadcasting the same name give one row.
                        if (!hasSSID(getWifiList(), mWifi)) {
                            // Home mode keeps SSIDs that match none of the four device prefixes,
                            // and device mode keeps only those starting with mDeviceType. For
                            // example, "NET_AC_1234" is kept in device mode with the default
                            // prefix. Any other type value adds nothing.
                            if (TYPE_HOME_WIFI.equals(getWifiType())) {
                                if (!isMideaSSID(scanResult.SSID)) {
                                    getWifiList().add(mWifi);
                                }
                            } else if (TYPE_MIDEA_WIFI.equals(getWifiType())) {
                                if (isMideaSSID(scanResult.SSID, getDeviceType())) {
                                    getWifiList().add(mWifi);
                                }
                            }
                        }
                    }
                }
                UIHandler.sendEmptyMessage(ON_SCAN_DONE);
            }
        });

        searcher.search();
    }

    /**
     * Returns false for null input. Otherwise it reports whether any listed entry has exactly the
     * same SSID as the item.
     */
    private boolean hasSSID(List<Wifi> wifiList, Wifi item) {
        if (wifiList == null || item == null || item.getScanResult() == null) {
            return false;
        }

        for (Wifi mWifi : wifiList) {
            if (item.getScanResult().SSID.equals(mWifi.getScanResult().SSID)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True if the SSID starts with any of the four prefixes, case-insensitively. Any exception
     * yields false.
     */
    private boolean isMideaSSID(String SSID) {
        try {
            return isMideaSSID(SSID, "net_ac_") || isMideaSSID(SSID, "net_a1_") || isMideaSSID(SSID, "net_c3_") || isMideaSSID(SSID, "net_fd_");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both strings are upper-cased and trimmed before startsWith. For example, SSID " net_ac_x"
     * becomes "NET_AC_X" and matches prefix "NET_AC_". An empty or null SSID or prefix gives
     * false.
     */
    private boolean isMideaSSID(String SSID, String startWithStr) {
        try {
            return StringUtils.isNotEmpty(SSID)
                    && StringUtils.isNotEmpty(startWithStr)
                    && (SSID.toUpperCase().trim().startsWith(startWithStr.trim().toUpperCase()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setWifiList(List<Wifi> mWifiList) {
        this.mWifiList = mWifiList;
    }

    /**
     * Creates the list on first use so callers never receive null.
     */
    public List<Wifi> getWifiList() {
        if (mWifiList == null) {
            setWifiList(new ArrayList<Wifi>());
        }
        return mWifiList;
    }

    public String getWifiType() {
        return mWifiType;
    }

    public void setWifiType(String mWifiType) {
        this.mWifiType = mWifiType;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * Prefix matched against SSIDs in device mode.
     */
    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }
}
