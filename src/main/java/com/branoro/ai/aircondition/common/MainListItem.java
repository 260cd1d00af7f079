package com.branoro.ai.aircondition.common;

/**
 * A row of a picking list: icon, name, whether it is ticked and whether it shows the arrow.
 */
public class MainListItem {
    private final int iconRes;
    private final String strName;
    private boolean checked;
    private final boolean showArrow;

    public MainListItem(int iconRes, String strName, boolean checked, boolean showArrow) {
        this.iconRes = iconRes;
        this.strName = strName;
        this.checked = checked;
        this.showArrow = showArrow;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getStrName() {
        return strName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowArrow() {
        return showArrow;
    }
}
