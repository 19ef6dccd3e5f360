/*
 * Describes one vehicle data item (id, title, read frequency, unit and category) and turns raw
 * string readings into display text. getContent maps a reading through a table chosen by the
 * result type given to setResultType. getDataClass turns the numeric category into its label. Both
 * return strings and leave the object unchanged.
 */
package com.renvenix.diagnose.Activity.diagnose.model;

import java.io.Serializable;

public class VehicleData implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String title;
    private int readFrequency;
    /**
     * Defaults to empty so getUnit returns "" rather than null until setUnit is called.
     */
    private String Unit = "";
    /**
     * Boxed, so getHasUnit returns null if setHasUnit was never called.
     */
    private Boolean hasUnit;
    private int dataClass;//1 安全 2工况 3开关 4状态 5环境 6保养 7排放
    /**
     * Selects the table getContent uses. The default 0 and any value above 6 leave readings
     * unchanged.
     */
    private int resultType;

    /**
     * Returns values untouched when hasMeaning is false; otherwise the switch rewrites known
     * codes, e.g. result type 2 with "3" yields "D". Switching on a null string throws
     * NullPointerException, so values must be non-null when hasMeaning is true and the type is 1
     * to 6.
     */
    public String getContent(String values, boolean hasMeaning) {
        //hasMeaning, if true,choose the meaning by the value. for:open...;else just show  value
        if (hasMeaning) {
            switch (this.resultType) {
                // "0" becomes "关" and then matches no gear code after the fall-through, so it
                // stays "关", while an unmatched "2" ends up as "N".
                case 1:
                    switch (values) {
                        case "0":
                            values = "关";
                            break;
                        case "1":
                            values = "开";
                            break;
                        default:
                            break;
                    }
                    // other values fall through to the gear mapping
                case 2:
                    switch (values) {
                        case "0":
                            values = "P";
                            break;
                        case "1":
                            values = "R";
                            break;
                        case "2":
                            values = "N";
                            break;
                        case "3":
                            values = "D";
                            break;
                        case "4":
                            values = "D1";
                            break;
                        case "5":
                            values = "D2";
                            break;
                        default:
                            break;
                    }
                    break;
                // Codes 0 to 4 map to key position labels, and any other string passes through
                // unchanged.
                case 3:
                    switch (values) {
                        case "0":
                            values = "拔出";
                            break;
                        case "1":
                            values = "OFF";
                            break;
                        case "2":
                            values = "key1";
                            break;
                        case "3":
                            values = "key2";
                            break;
                        case "4":
                            values = "start";
                            break;

                        default:
                            break;
                    }
                    break;
                // Codes 0 to 3 map to speed level labels, and anything else passes through.
                case 4:
                    switch (values) {
                        case "0":
                            values = "关闭";
                            break;
                        case "1":
                            values = "慢";
                            break;
                        case "2":
                            values = "中速";
                            break;
                        case "3":
                            values = "高速";
                            break;
                        default:
                            break;
                    }
                    break;
                // There is no break here, so type 5 runs on into the type 6 table. "0" and "1" are
                // already rewritten to labels that match neither case there, so the type 5 result
                // is settled in this block alone.
                case 5:
                    switch (values) {
                        case "0":
                            values = "内循环";
                            break;
                        case "1":
                            values = "外循环";
                            break;
                        default:
                            break;
                    }
                // This block is also reached by fall-through from type 5, then ends at default.
                case 6:
                    switch (values) {
                        case "0":
                            values = "未校准";
                            break;
                        case "1":
                            values = "已校准";
                            break;
                        default:
                            break;
                    }
                default:
                    break;
            }
        }

        return values;

    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public int getReadFrequency() {
        return this.readFrequency;
    }

    public Boolean getHasUnit() {
        return this.hasUnit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHasUnit(Boolean hasUnit) {
        this.hasUnit = hasUnit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReadFrequency(int readFrequency) {
        this.readFrequency = readFrequency;
    }

    public String getUnit() {
        return this.Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    //获取数据分类
    public String getDataClass() {
        // Starts empty so codes outside 1 to 7, including the unset default 0, produce an empty
        // label.
        String strDataClass = "";
        switch (dataClass) {
            case 1:
                strDataClass = "安全";
                break;
            case 2:
                strDataClass = "工况";
                break;
            case 3:
                strDataClass = "开关";
                break;
            case 4:
                strDataClass = "状态";
                break;
            case 5:
                strDataClass = "环境";
                break;
            case 6:
                strDataClass = "保养";
                break;
            case 7:
                strDataClass = "排放";
                break;
            default:
                strDataClass = "";

        }
        return strDataClass;
    }

    public void setDataClass(int dataClass) {
        this.dataClass = dataClass;
    }

    /**
     * This is the only input to getContent's table choice. There is no getter, so the type is read
     * only through getContent.
     */
    public void setResultType(int type) {
        this.resultType = type;
    }

}
