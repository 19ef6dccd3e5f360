/*
 * Turns a reading given as text into a number in a target unit. ParseDoubleValue parses the text
 * and gives 0 for null, empty or non-numeric input. toValue feeds that number through the
 * conversion chosen by type: a ratio scale or one of two temperature formulas.
 */
package com.renvenix.diagnose.module.diagnose;

import com.renvenix.diagnose.module.base.BaseModel;

import app.config2.StringUtils2;

/**
 * 测量单位对象
 * 
 */
public class MeasureObject extends BaseModel {
    private static final long serialVersionUID = -3133106973062599745L;
    private String type = "0";// 0 默认计算方式
    private String unit;// 单位
    private double ratio = 1.0d;// 比率

    /**
     * Ratio keeps its default of 1.0 here.
     */
    public MeasureObject(String unit, String type) {
        super();
        this.unit = unit;
        this.type = type;
    }

    /**
     * Type is forced to "0", so the ratio passed in is the one toValue applies.
     */
    public MeasureObject(String unit, double ratio) {
        super();
        this.unit = unit;
        this.type = "0";
        this.ratio = ratio;
    }

    public static double ParseDoubleValue(String value) {
        if (value == null || value.equals("")) {
            return 0;
        }

        if (StringUtils2.isNumeric(value)) {
            return Double.parseDouble(value);
        } else {
            return 0;
        }
    }

    /**
     * 返回单位
     */
    public String getUnit() {
        return unit;
    }

    /**
     * 转换为当前单位的数值
     */
    public double toValue(String value) {
        double v;
        // For "0", the value is multiplied by ratio and rounded to a whole number, e.g. "12.4"
        // with ratio 2.0 gives 25. For "2", (x-32)*5/9 is kept to two decimals, e.g. 212 gives
        // 100.0. Any other type gives x*1.8+32 rounded, e.g. 100 gives 212.
        if (type.equals("0"))
            v = Math.round(ParseDoubleValue(value) * ratio);
        else if (type.equals("2"))
            // 转为摄氏度
            v = Math.round((((ParseDoubleValue(value) - 32)) * 5 / 9) * 100) / (double) 100;
        else
            // 转为华氏度
            v = Math.round(ParseDoubleValue(value) * 1.8 + 32);

        return v;
    }

}
