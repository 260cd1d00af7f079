package com.branoro.ai.aircondition.common;

/**
 * The steps every screen goes through, and its messages to the user.
 */
public interface IBaseAction {
    void loadData();

    void initBar();

    void initView();

    void refresh();

    void showToast(String msg);

    void showToast(int resid);

    void postShowToast(String text);

    void postShowToast(int id);

    void printLog(String text);

    void printLog(String tag, String text);
}
