/*
 * Fills the second screen of the add-device setup guide using the device type string held in the
 * config bean of the DataBase singleton. onCreateView inflates the layout and hands it to
 * initView. initView binds the views, then picks one of four type branches to set the
 * illustration, the formatted tip text and the step indicator image. The "0xAC" and "0xA1"
 * branches also call setAircWarning and show the warning layout. A type that matches no branch
 * leaves every view as the layout defines it.
 */
package com.branoro.ai.aircondition.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.mideaoem.utils.DeviceConnectUtil;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.aircondition.R;

public class AddDeviceConfigSecondFragment extends BaseFragment {
    private ImageView configHintImg;
    private TextView configHintText;
    private ImageView configStepTwo;
    private View mWarningLayout;
    private TextView warningTextHint1;

    public static AddDeviceConfigSecondFragment newInstance() {
        Bundle args = new Bundle();
        AddDeviceConfigSecondFragment fragment = new AddDeviceConfigSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i("JUNE", "AddDeviceConfigSecondFragment");
        View view = inflater.inflate(R.layout.fragment_config_layout_two, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        configHintImg = view.findViewById(R.id.add_device_config_img);
        configHintText = view.findViewById(R.id.config_hint_one);
        configStepTwo = view.findViewById(R.id.add_device_hint_img);
        warningTextHint1 = view.findViewById(R.id.warning_text_hint1);
        mWarningLayout = view.findViewById(R.id.add_device_warning_layout);

        // These options are shared by the Glide loads below. Images are center-cropped, and a
        // failed load shows the platform error icon. The memory cache is skipped while the disk
        // cache stays automatic, so no decoded bitmap is reused from memory.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(android.R.drawable.stat_notify_error)
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Each condition reads the type from the singleton again, so the config bean must already
        // hold a device type before this view is created. The match is exact and case-sensitive:
        // "0xac" matches no branch.
        if ("0xAC".equals(DataBase.getInstance().getDeviceConfigBean().getDeviceType())) {
            setAircWarning();
            mWarningLayout.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(R.drawable.add_device_config_airc_two)
                    .apply(options)
                    .into(configHintImg);
            DeviceConnectUtil.showConfigTip(getContext(), configHintText, R.string.text_hint_airc_2);
            configStepTwo.setImageResource(R.drawable.add_device_img_4_2);
        } else if ("0xA1".equals(DataBase.getInstance().getDeviceConfigBean().getDeviceType())) {
            setAircWarning();
            mWarningLayout.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(R.drawable.add_device_config_dehu_two)
                    .apply(options)
                    .into(configHintImg);
            DeviceConnectUtil.showConfigTip(getContext(), configHintText, R.string.text_hint_dehu_2);
            configStepTwo.setImageResource(R.drawable.add_device_img_4_2);
        } else if ("0xFD".equals(DataBase.getInstance().getDeviceConfigBean().getDeviceType())) {
            Glide.with(this)
                    .load(R.drawable.add_device_config_humi_two)
                    .apply(options)
                    .into(configHintImg);
            DeviceConnectUtil.showConfigTip(getContext(), configHintText, R.string.text_hint_humi_2);
            configStepTwo.setImageResource(R.drawable.add_device_img_4_2);
        } else if ("0xAD".equals(DataBase.getInstance().getDeviceConfigBean().getDeviceType())) {
            // This branch sets the drawable directly, so none of the Glide options above apply. It
            // also uses its own step indicator image.
            configHintImg.setImageResource(R.drawable.add_device_config_airb_three);
            DeviceConnectUtil.showConfigTip(getContext(), configHintText, R.string.text_hint_airb_2);
            configStepTwo.setImageResource(R.drawable.add_device_img_5_2);
        }
    }

    /**
     * Picks the warning string for the current device type, enlarges part of it and shows it in
     * warningTextHint1. initView must have bound that view first.
     */
    private void setAircWarning() {
        String addDeviceWarningHit="";
        // Types "0xAC" and "0xFD" share the same string resource, while "0xA1" has its own.
        if ("0xAC".equals(DataBase.getInstance().getDeviceConfigBean().getDeviceType())) {
            addDeviceWarningHit = getString(R.string.airc_two_warning);
        } else if ("0xFD".equals(DataBase.getInstance().getDeviceConfigBean().getDeviceType())) {
            addDeviceWarningHit = getString(R.string.airc_two_warning);
        } else if ("0xA1".equals(DataBase.getInstance().getDeviceConfigBean().getDeviceType())) {
            addDeviceWarningHit = getString(R.string.dehu_two_warning);
        }

        Spannable text = new SpannableString(addDeviceWarningHit);
        // The span starts at index 11, so the chosen string must have at least 11 characters,
        // otherwise setSpan throws. For a 30-character string, characters 0 to 10 keep their size
        // and characters 11 to 29 are drawn 1.2 times larger.
        text.setSpan(new RelativeSizeSpan(1.2f), 11, addDeviceWarningHit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        warningTextHint1.setText(text);
    }
}
