package app.serialport.command;

import physics.stream.PhysicsInputStream;

import java.io.IOException;
import java.util.Objects;

/**
 * 串口输入流类
 */
public final class SerialPortInputStream extends PhysicsInputStream {
    // 成员变量定义
    private SerialPortDevice device; // 串口设备对象

    /**
     * 构造函数
     * @param device 串口设备对象
     */
    public SerialPortInputStream(SerialPortDevice device) {
        this.device = device;
    }

    /**
     * 关闭串口输入流
     * @throws IOException 关闭流时的异常
     */
    @Override
    public void close() throws IOException {
        this.device.close();
    }

    /**
     * 读取单个字节
     * @return 读取的字节值（0-255），未读到字节时为 -1
     * @throws IOException 读取错误
     */
    @Override
    public int read() throws IOException {
        byte[] buffer = new byte[1];
        int readen = read(buffer, 0, 1);
        if (readen >= 0) {
            return readen > 0 ? buffer[0] & 0xff : -1;
        } else {
            throw new IOException();
        }
    }

    /**
     * 读取字节数组
     * @param buffer 目标字节数组
     * @return 读取的字节数
     * @throws IOException 读取错误
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    /**
     * 从串口读取字节数据
     * @param buffer 目标字节数组
     * @param offset 偏移量
     * @param length 读取长度
     * @return 读取的字节数
     * @throws IOException 读取错误
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Objects.requireNonNull(buffer, "byte array is null");
        if (length >= 0 && length <= buffer.length - offset) {
            int readen = this.device.read(buffer, offset, length);
            if (readen >= 0) {
                return readen;
            } else {
                throw new IOException();
            }
        } else {
            throw new ArrayIndexOutOfBoundsException("invalid offset or length");
        }
    }
}
