package com.renvenix.diagnose.module.bean.remote;

/** 远程诊断接收到的网页动作 */
public class RemoteActionConstants {

    /** 生成故障诊断报告 */
    public static final String actionReport = "ACTION_REPORT";

    /** 上传报告到专家 */
    public static final String actionAppraise = "ACTION_APPRAISE";

    /** 生成报告附件 */
    public static final String actionReportFile = "ACTION_REPORTFILE";

    /** 添加附件 */
    public static final String actionLocalFile = "ACTION_LOCALFILE";

    /** 添加文件ID */
    public static final String idKey = "id";

    /** 附件的在线播放的URL地址*/
    public static final String urlKey = "url";

    /** 播放在线视频的动作 */
    public static final String actionVideoPlay = "ACTION_VIDEO_PLAY";

    /** 打开软件 */
    public static final String actionSelectSoft = "ACTION_SELECT_SOFT";
    /**打开远程版软件*/
    public static final String actionSelectWebRemoteSoft = "ACTION_SELECT_WEB_REMOTE_SOFT";
    /** 关闭软件 */
    public static final String actionCloseSoft = "ACTION_CLOSE_SOFT";
}
