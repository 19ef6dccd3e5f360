package com.evratix.thinksnsplus.data.beans;

/** One option of a toggle list: its value (type or sex code), icon (0 for none), title and whether it is checked. */
public class OptionToggleItemBean {
    private int value;
    private int icon;
    private String title;
    private boolean checked;

    public OptionToggleItemBean(int value, String title, boolean checked, int icon) {
        this.value = value;
        this.title = title;
        this.checked = checked;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

