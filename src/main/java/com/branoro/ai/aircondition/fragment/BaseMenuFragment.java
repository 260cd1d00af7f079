package com.branoro.ai.aircondition.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.branoro.ai.aircondition.model.MenuBean;
import com.branoro.aircondition.R;
import com.example.mideaoem.data.BaseDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of menu buttons, one per MenuBean of the list the arguments carry under "param3". Each
 * button has the bean's view id and the bean as its tag, and its clicks go to the activity's
 * onClick. refresh() redraws the on/off state of every button from its bean.
 */
public class BaseMenuFragment extends Fragment implements View.OnClickListener {
    private ArrayList<MenuBean> mBeanList;
    private final List<TextView> mButtons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBeanList = getArguments().getParcelableArrayList("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = (GridLayout) inflater.inflate(R.layout.fragment_base_menu, container, false);
        mButtons.clear();
        if (mBeanList != null) {
            for (MenuBean bean : mBeanList) {
                TextView button = (TextView) inflater.inflate(R.layout.item_menu_button, grid, false);
                button.setId(bean.getvId());
                button.setTag(bean);
                button.setText(bean.getName());
                button.setOnClickListener(this);
                grid.addView(button);
                mButtons.add(button);
            }
        }
        refresh();
        return grid;
    }

    public List<MenuBean> getBeanList() {
        return mBeanList;
    }

    /**
     * Redraws each button from its bean; does nothing before the view exists.
     */
    public void refresh() {
        for (TextView button : mButtons) {
            MenuBean bean = (MenuBean) button.getTag();
            button.setCompoundDrawablesWithIntrinsicBounds(0, bean.isOn() ? bean.getOnIcon() : bean.getOffIcon(), 0, 0);
            button.setSelected(bean.isOn());
        }
    }

    /**
     * Takes a new device status into the beans, then redraws.
     */
    public void update(BaseDevice status) {
        updateButtonStatus(status);
        refresh();
    }

    /**
     * Sets the beans' on states from a device status; the menu of each device kind overrides it.
     */
    public void updateButtonStatus(BaseDevice status) {
    }

    @Override
    public void onClick(View v) {
        if (getActivity() instanceof View.OnClickListener) {
            ((View.OnClickListener) getActivity()).onClick(v);
        }
    }
}
