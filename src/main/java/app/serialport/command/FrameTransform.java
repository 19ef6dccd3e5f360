package app.serialport.command;

/**
 * 帧转换接口
 */
public interface FrameTransform {
    /**
     * 转换数据帧
     * @param data 原始数据
     * @param offset 偏移量
     * @param length 长度
     * @return 转换后的数据
     */
    byte[] transform(byte[] data, int offset, int length);
}
