/*
 * Shared vocabulary for the socket protocol: connection status values, numbered protocol steps,
 * result codes, action names and JSON keys. Implementers receive display text through onMessage
 * and step or code events through onCommand, and they map steps to action names. DiscoveryServer
 * uses STEP_1 to detect a discovery request and CODE_BROADCAST_IP as the type of its reply.
 */
package socket.callback;

public interface CommandListener {
    /**
     * The status values share the numbers 1 to 3 with STEP_1 to STEP_3, so a value's meaning
     * depends on which group the caller reads it as.
     */
    int STATUS_INIT = 0;// 初始状态
    int STATUS_CONNECTING = 1;//连接中
    int STATUS_CONNECTED = 2; //已经连接 可能正在登录中
    int STATUS_FAILED = 3; //连接失败

    /**
     * 发送呼叫命令,服务器接收本地的呼叫命令
     */
    int STEP_1 = 1;
    /**
     * 返回服务器地址
     */
    int STEP_2 = 2;

    /**
     * 登陆接口
     */
    int STEP_3 = 3;

    /**
     * 校時接口
     */
    int STEP_4 = 4;
    /**
     * 退出接口
     */
    int STEP_5 = 5;
    /**
     * 连接OBD状态
     */
    int STEP_6 = 6;

    /**
     * 检测车辆信息
     */
    int STEP_7 = 7;
    /**
     * 读故障码
     */
    int STEP_8 = 8;
    /**
     * 发送车况数据
     */
    int STEP_9 = 9;

    /**
     * 发送车辆外观检查结果及拍摄照片
     */
    int STEP_10 = 10;
    /**
     * 发送并查看检测报告
     */
    int STEP_11 = 11;

    /**
     * 发送服务器心跳
     */
    int STEP_12 = 12;
    /**
     * 已经断开连接
     */
    int STEP_13 = 13;
    /**
     * 检测码
     */
    int STEP_14 = 14;


    int CODE_33 = 33;
    /**
     * 本地广播服务器地址与端口
     */
    int CODE_BROADCAST_IP = 10001;
    /**
     * 发送呼叫命令后,服务器返回的确认
     */
    int CODE_ACK = 10002;
    /**
     * CODE_ values from 10001 up never overlap the STEP_ numbers 1 to 14 when both travel through
     * onCommand's step argument.
     */
    int CODE_DATA = 10003;
    int CODE_LOGIN_RESULT = 10004;
    int CODE_ERROR = 10005;
    int CODE_SERVER_ADDRESS_ACK = 10006;
    int CODE_LOGIN_ACK = 10007;
    int CODE_OBD_ACK = 10008;
    int CODE_TIME_ACK = 10009;
    int CODE_FAULT_ACK = 10010;
    int CODE_READY_ACK = 10011;


    /*************************************************
     * 接口名定义
     ***********************************************/
    String ACTION_GET_SERVER_ADDRESS = "getServerAddress";
    String ACTION_LOGIN = "login";
    String ACTION_SEND_OBD_STATE = "sendObdState";
    String ACTION_SYNCHRONIZE_TIME = "synchronizeTime";
    String ACTION_SEND_VEHICLE_INFO = "sendVehicleInfoAndObdData";
    String ACTION_SEND_FAULT_CODE = "sendFaultCodeInfo";
    String ACTION_SEND_READY_STATE = "sendReadyStateInfo";
    String ACTION_SEND_IUPR_DATA = "sendIUPRData";
    String ACTION_SEND_FREEZE_DATA = "sendFreezeData";
    String ACTION_SEND_REALTIME_STREAM = "sendRealtimeDataStream";
    String ACTION_CLOSE_CONNECTION = "closeConnection";
    String ACTION_UPLOAD_REPORT_RESULT = "uploadReportResult";
    String ACTION_UPLOAD_APPEARANCE_RESULT = "uploadAppearanceResult";


    /**
     * This is an instance method, so each implementer supplies its own mapping from a step number
     * to one of the ACTION_ names above.
     */
    String getActionName(int step);

    /**
     * DiscoveryServer reads the literal "type" key, which matches KEY_TYPE, to recognise STEP_1
     * requests.
     */
    String KEY_TYPE = "type";
    String KEY_MESSAGE = "message";

    /**
     * socket 更新消息显示
     */
    void onMessage(String msg);

    /**
     * step:
     * STEP_1  发送呼叫命令成功
     * STEP_2  接收服务器地址
     * <p>
     * CODE_ERROR  数据错误
     * <p>
     * jsonObject:
     * CODE_DATA   ...
     */
    void onCommand(int step, Object jsonObject);
}
