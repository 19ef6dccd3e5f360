/*
 * One result property: a key, a value and a display label, with a note that can only be read.
 */
package com.renvenix.physics.utils.frame;

/**
 * 结果集属性
 */
public interface StringProperties{
    public String getKey();
    public void setKey(String key);
    public String getValue();
    public void setValue(String value);
    public String getLabel();
    public void setLabel(String label);
    public String getNote();
}
