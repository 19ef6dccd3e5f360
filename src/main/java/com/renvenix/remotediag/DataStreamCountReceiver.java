/*
 * Single callback that hands a data stream item count to its implementer.
 */
package com.renvenix.remotediag;

/**
 * @description 设置数值流项数
 */
public interface DataStreamCountReceiver {
    void setDataStreamCount(int count);
}
