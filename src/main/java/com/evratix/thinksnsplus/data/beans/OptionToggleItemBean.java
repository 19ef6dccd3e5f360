package com.evratix.thinksnsplus.data.beans;

/** One option of a toggle list: its icon (0 for none), title and whether it is checked. */
public class OptionToggleItemBean {
    private int icon;
    private String title;
    private boolean checked;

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

