/*
 * Holds public string constants: eight action identifiers, each an upper-case literal starting
 * with ACTION_, and two lower-case key names.
 */
package app.constants;

public class ActionConstants {

    /**
     * 报告
     */
    public static final String reportAction = "ACTION_REPORT";

    /**
     * 关闭软件
     */
    public static final String closeSoftAction = "ACTION_CLOSE_SOFT";
    /**
     * 选择软件
     */
    public static final String selectSoftAction = "ACTION_SELECT_SOFT";

    /**
     * 选择远程软件
     */
    public static final String selectWebRemoteSoftAction = "ACTION_SELECT_WEB_REMOTE_SOFT";

    /**
     * 报告文件
     */
    public static final String reportFileAction = "ACTION_REPORTFILE";

    /**
     * 评价
     */
    public static final String appraiseAction = "ACTION_APPRAISE";

    /**
     * These two key names sit among the action identifiers but take a different form, lower-case
     * and without the ACTION_ prefix, so they are not actions themselves.
     */
    public static final String urlKey = "url";
    public static final String idKey = "id";

    /**
     * 本地文件
     */
    public static final String localFileAction = "ACTION_LOCALFILE";

    /**
     * 视频播放
     */
    public static final String videoPlayAction = "ACTION_VIDEO_PLAY";

}
