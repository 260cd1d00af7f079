/*
 * Backs the third screen of the add-device setup guide. onCreateView inflates its layout, and
 * initView binds the illustration, tip text, step indicator and warning views by id without
 * setting any content, so they show what the layout defines.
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

import com.branoro.aircondition.R;

public class AddDeviceConfigThirdFragment extends BaseFragment {
    private ImageView configHintImg;
    private TextView configHintText;
    private ImageView configStepThree;
    private TextView warningTextHint1;
    private View mWarningLayout;

    public static AddDeviceConfigThirdFragment newInstance() {
        Bundle args = new Bundle();
        AddDeviceConfigThirdFragment fragment = new AddDeviceConfigThirdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i("JUNE", "AddDeviceConfigThirdFragment");
        View view = inflater.inflate(R.layout.fragment_config_layout_three, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        mWarningLayout=view.findViewById(R.id.add_device_warning_layout);
        configHintImg = view.findViewById(R.id.add_device_config_img);
        configHintText = view.findViewById(R.id.config_hint_one);
        configStepThree = view.findViewById(R.id.add_device_hint_img);
        warningTextHint1=view.findViewById(R.id.warning_text_hint1);
    }
    /**
     * Loads one warning string, enlarges it from character 11 to the end to 1.2 times normal size,
     * and puts it in the warning view. The string must have at least 11 characters or setSpan
     * throws, and initView must have bound warningTextHint1 first.
     */
    private void setAircWarning(){
        String addDeviceWarningHit = getString(R.string.airc_ap_warning);
        Spannable text = new SpannableString(addDeviceWarningHit);
        text.setSpan(new RelativeSizeSpan(1.2f), 11, addDeviceWarningHit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        warningTextHint1.setText(text);
    }
}
