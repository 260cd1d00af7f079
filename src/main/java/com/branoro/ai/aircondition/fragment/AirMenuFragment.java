/*
 * Keeps the on/off state of menu buttons in step with device data. Each update method walks the
 * inherited MenuBean list, matches beans by their view id and sets their on flag. The
 * single-feature updates and updateBlowingAvoid then call refresh, while updateButtonStatus only
 * changes the beans.
 */
package com.branoro.ai.aircondition.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.example.mideaoem.data.BaseDevice;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.model.MenuBean;
import com.branoro.aircondition.R;

import java.util.ArrayList;

public class AirMenuFragment extends BaseMenuFragment {

    public static AirMenuFragment newInstance(ArrayList<MenuBean> beans) {
        AirMenuFragment airMenuFragment = new AirMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("param3", beans);
        airMenuFragment.setArguments(bundle);
        return airMenuFragment;
    }

    /**
     * The lint suppression covers the switch on R.id values, which lint flags because resource ids
     * are not final in library modules. A status byte of exactly 1 turns the matching bean on; any
     * other value, including 0, turns it off.
     */
    @SuppressLint("NonConstantResourceId")
    public void updateBlowingAvoid(byte blowingStatus, byte avoidStatus) {
        for (MenuBean bean : getBeanList()) {
            switch (bean.getvId()) {
                case R.id.home_wind_blowing:
                    bean.setOn((blowingStatus == 1));
                    break;
                case R.id.home_wind_avoid:
                    bean.setOn((avoidStatus == 1));
                    break;
            }
        }
        refresh();
    }

    /**
     * Returns without refreshing when the list is null or empty. Every bean carrying the
     * self-clean id is set, so duplicates stay in agreement.
     */
    public void updateSelfClean(boolean isOn) {
        if (getBeanList() == null || getBeanList().isEmpty())
            return;

        for (MenuBean bean : getBeanList()) {
            if (bean.getvId() == R.id.home_self_clean) {
                bean.setOn(isOn);
            }
        }
        refresh();
    }

    /**
     * Follows the same pattern as updateSelfClean, applied to beans with the smart-eye button id.
     */
    public void updateSmartEye(boolean isOn) {
        if (getBeanList() == null || getBeanList().isEmpty())
            return;

        for (MenuBean bean : getBeanList()) {
            if (bean.getvId() == R.id.button_smart_eye) {
                bean.setOn(isOn);
            }
        }
        refresh();
    }

    /**
     * Follows the same pattern as updateSelfClean, applied to beans with the no-wind-on-me id.
     */
    public void updateNoWindOnMe(boolean isOn) {
        if (getBeanList() == null || getBeanList().isEmpty())
            return;

        for (MenuBean bean : getBeanList()) {
            if (bean.getvId() == R.id.home_no_wind_on_me) {
                bean.setOn(isOn);
            }
        }
        refresh();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void updateButtonStatus(BaseDevice status) {
        if (getBeanList() == null)
            return;

        // A status that is not a DeviceStatus leaves every bean unchanged. Beans whose id has no
        // case below also keep their state.
        if (status instanceof DeviceStatus) {
            DeviceStatus airStatus = (DeviceStatus) status;
            for (MenuBean bean : getBeanList()) {
                switch (bean.getvId()) {
                    case R.id.home_fahrenheit:
                        bean.setOn((airStatus.tempUnit == 1));
                        break;
                    case R.id.home_eco:
                        bean.setOn((airStatus.eco == 1));
                        break;
                    case R.id.home_dehumidification:
                        // The dehumidification button shows as on only while mode equals 6.
                        bean.setOn((airStatus.mode == 6));
                        break;
                    case R.id.home_updown:
                        bean.setOn(airStatus.updownFan == 1);
                        break;
                    case R.id.home_leftright:
                        bean.setOn(airStatus.leftRightFan == 1);
                        break;
                    // Turbo shows as on only when the turbo flag is 1 and the mode pairs with the
                    // matching capability, read from the static Content.acCmdB5 at call time. The
                    // pairs are mode 2 with strongCool and mode 4 with strongHot. For example,
                    // turbo 1 in mode 4 with strongHot false shows as off.
                    case R.id.home_turbo:
                        if ((airStatus.turbo == 1) && (((airStatus.mode == 2 && Content.acCmdB5.strongCool)
                                || (airStatus.mode == 4 && Content.acCmdB5.strongHot)))) {
                            bean.setOn(true);
                        } else {
                            bean.setOn(false);
                        }
                        break;
                }
            }
        }
    }
}
