/*
 * Result of handling a data stream: a property set, a status code, a length and raw payload bytes.
 */
package com.renvenix.physics.utils.frame;

/**
 * 数据流处理结果封装
 */
public interface FrameHolder {

    // 取数据属性
    public StringProperties getProperties();

    // 设置数据属性
    public void setProperties(StringProperties properties);

    public int getStatus();

    public void setStatus(int status);

    public void setLength(int length);

    public int getLength();

    public byte[] getPayload();

}
