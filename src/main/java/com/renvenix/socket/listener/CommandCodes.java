/*
 * Groups the protocol's constants: command names, numeric command codes, connection states, JSON
 * keys and message types. It also declares three methods an implementer supplies for sending
 * commands, handling coded results and naming a type. Fields in an interface are implicitly public
 * static final, so the entries declared only static are constants as well.
 */
package com.renvenix.socket.listener;

/**
 * 定义一些常用参数
 */
public interface CommandCodes {
    /**
     * 命令码
     */
    static String LOGIN = "login";
    static String GET_SERVER_ADDRESS = "getServerAddress";
    static String SEND_OBD_STATE = "sendObdState";
    static String SYNCHRONIZE_TIME = "synchronizeTime";
    static String SEND_VEHICLE_INFO = "sendVehicleInfoAndObdData";
    static String SEND_FAULT_CODE_INFO = "sendFaultCodeInfo";
    static String SEND_READY_STATE_INFO = "sendReadyStateInfo";
    static String SEND_IUPR_DATA = "sendIUPRData";
    static String SEND_FREEZE_DATA = "sendFreezeData";
    static String SEND_REALTIME_DATA_STREAM = "sendRealtimeDataStream";
    static String CLOSE_CONNECTION = "closeConnection";
    static String UPLOAD_REPORT_RESULT = "uploadReportResult";
    static String UPLOAD_APPEARANCE_RESULT = "uploadAppearanceResult";

    /**
     * These decimal codes continue the hex range below, where 0x2711 to 0x2715 is 10001 to 10005,
     * so 10006 follows 0x2715.
     */
    public final static int CODE_SYNC_TIME = 10006;
    public final static int CODE_SEND_STATE = 10007;
    public final static int CODE_SEND_VEHICLE = 10008;
    public final static int CODE_SEND_FAULT = 10009;
    public final static int CODE_SEND_READY = 10010;
    public final static int CODE_SEND_IUPR = 10011;

    // 服务器连接
    static final int STATE_IDLE = 0x00;
    static final int STATE_CONNECTING = 0x01;
    static final int STATE_CONNECTED = 0x02;
    static final int STATE_ERROR = 0x03;

    /**
     * Key names for reading the type and message fields of a JSON object.
     */
    public final static String KEY_TYPE = "type";
    public final static String KEY_MESSAGE = "message";

    // 请求指令 消息类型定义
    public final static int TYPE_LOGIN = 0x01;   // 登录消息
    public final static int TYPE_HEARTBEAT = 0x02;   // 心跳消息
    public final static int TYPE_DATA = 0x03;   // 数据传输消息
    public final static int TYPE_ACK = 0x04;   // 确认消息
    public final static int TYPE_NOTIFY = 0x05;   // 通知消息
    public final static int TYPE_REQUEST = 0x06;   // 请求消息
    public final static int TYPE_RESPONSE = 0x07;   // 应答消息
    public final static int TYPE_CLOSE = 0x08;   // 断开连接消息
    public final static int TYPE_ERROR = 0x09;   // 错误消息

    // 应用层消息
    public final static int TYPE_CONTROL = 0x0A;
    public final static int TYPE_STATUS = 0x0B;
    public final static int TYPE_RESULT = 0x0C;
    public final static int TYPE_EVENT = 0x0D;
    public final static int TYPE_EXTRA = 0x0E;

    // 服务器返回 命令码
    public final static int CODE_UPLOAD = 0x21;  // 上传数据
    /**
     * 0x2711 is 10001, the same value ServerDiscovery puts in the type field of its broadcast
     * announcement.
     */
    public final static int CODE_SERVER_INFO = 0x2711;  // 服务器地址
    public final static int CODE_LOGIN_RESULT = 0x2712;  // 登录校验结果
    public final static int CODE_HEARTBEAT = 0x2713;  // 心跳信息
    public final static int CODE_DATA_STREAM = 0x2714;  // 接收数据流
    public final static int CODE_CLOSE = 0x2715;     // 对方断开连接
    /**
     * Callers send a command as a string, receive an int code with an untyped argument, and can
     * map a type number to a name.
     */
    void sendCommand(String arg);

    void onCommand(int code, Object arg);

    String getCommandName(int type);

}
