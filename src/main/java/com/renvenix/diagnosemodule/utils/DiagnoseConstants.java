/*
 * Holds process-wide diagnosis session state as public static fields, a large set of fixed string
 * command and feedback codes, and a few helpers that read or write that state. Study-diagnosis
 * mode is driven by isStudyDiag together with mapbtnItem2NextLevel and lstInputDefaultString:
 * dosthForDiagBtnInDialog turns a pressed button index into the next UI level and raises
 * bcurrentDiagUILevelChange, and dosthForDiagInputDialog pre-fills and locks an input box.
 * isReqAllChoiceData combines two flags into one answer. ResetAllDiagnoseConstantsData writes
 * declared defaults back into many, but not all, session fields, and resetStudyDiagData separately
 * empties the two study collections.
 */
package com.renvenix.diagnosemodule.utils;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, so each value is shared across the whole process and lasts as long as
 * the class stays loaded. The initializers in the declarations run once, at class initialization;
 * after that, only direct assignment, the setters, and the two reset methods below change them,
 * and any default that one of the reset methods also writes must be kept identical in both places.
 */
public class DiagnoseConstants {

    /**
     * 车商
     */
    public static String CAR_VENDER = "";
    /**
     * 车品牌
     */
    public static String CAR_BRAND = "";
    /**
     * 当前诊断车型
     */
    public static String CURRENT_DIAG_CAR = "DemoA";
    /**
     * 诊断当前SO路径
     */
    public static String DIAGNOSE_CURRENT_PATH;
    // 诊断当前SO版本
    public static String DIAGNOSE_VERSION;
    // 旧版诊断库标识
    public static boolean DIAG_LIB_OLD = false;
    /**
     * 市场车型
     */
    public static String MARKET_CAR_MODEL = "";
    /**
     * 车牌号 -SPT
     */
    public static String LICENSEPLATE = "";
    /**
     * 车牌照片路径 -SPT
     */
    public static String LICENSEPLATE_PIC_PATH = "";
    /**
     * 重置保养、机油灯关联的系统id - SPT
     */
    public static String SWPID_SOFT_ID = "";
    /**
     * 车型代码库对应的软件id
     */
    public static String SOFTPACKAGEID_FORM_LIYANG = "";
    /**
     * 诊断软件根目录
     */
    public static String DIAGNOSE_LIB_PATH;
    /**
     * Starts as null, and ResetAllDiagnoseConstantsData does not touch it, so it keeps the last
     * assigned path across sessions.
     */
    public static String APP_VEHICLE_VERSION_PATH;
    /**
     * 诊断库版本
     */
    public static int SO_DIAG_VERSION;
    /**
     * 读取VIN码
     */
    public static String READ_VIN = "";
    /**
     * The initializer 11 is also what ResetAllDiagnoseConstantsData writes back, so a new default
     * has to be changed in both places.
     */
    public static int STA_DIAGMODE = 11;
    /**
     * Starts at the int default 0, and ResetAllDiagnoseConstantsData sets it back to 0.
     */
    public static int MulitInputSelection;
    /**
     * ResetAllDiagnoseConstantsData does not clear this flag, so once set it stays true until
     * something assigns it again.
     */
    public static boolean isLoadStded = false;
    /**
     * Cleared to an empty string by ResetAllDiagnoseConstantsData, which matches its initializer.
     */
    public static String LOAD_SO_LIST = "";
    /**
     * Defaults to false and is not among the fields ResetAllDiagnoseConstantsData restores.
     */
    public static boolean IsDSSelectFragmentReqDSCMD;
    /**
     * ResetAllDiagnoseConstantsData puts this back to false, matching its initializer.
     */
    public static boolean IS_VW_DATASTREAM_CHANGECHANNGEL = false;
    /**
     * Also reset to false by ResetAllDiagnoseConstantsData; it is separate from datastreamRecord
     * and IS_START_RECORD_DATASTREAM, which have their own defaults.
     */
    public static boolean IS_RECORD_DATASTREAM = false;
    /**
     * 当前电压值
     */
    public static String CurrentVehicleVoltage = "";
    /**
     * Holds a string, not a number, with default "0"; ResetAllDiagnoseConstantsData leaves it
     * unchanged.
     */
    public static String CurrentDEVICE_DISTRICT = "0";
    /**
     * Starts as null but ResetAllDiagnoseConstantsData writes an empty string, so code that checks
     * for null sees a different value after the first reset than before it.
     */
    public static String DIAGNOSE_LANGUAGE;
    public static String REMOTEDATATYPE;
    /**
     * Unlike the final FEEDBACK_ codes further down, this one can be reassigned at run time;
     * ResetAllDiagnoseConstantsData does not restore "-1".
     */
    public static String FEEDBACK_ACTIVE_TEST_NORMAL = "-1";
    /**
     * Cleared to false by ResetAllDiagnoseConstantsData.
     */
    public static boolean datastreamRecord = false;
    /**
     * This flag and the others that follow without initializers start at false through Java
     * defaults; of them, ResetAllDiagnoseConstantsData clears only autoConcecting and
     * diagDataGather.
     */
    public static boolean isWebRemote;
    public static boolean isAutoDiagnose;
    public static boolean isCloudDiagnose;
    /**
     * Reset to false by ResetAllDiagnoseConstantsData.
     */
    public static boolean autoConcecting;
    /**
     * One of the two inputs to isReqAllChoiceData; ResetAllDiagnoseConstantsData sets it back to
     * false, so after a reset only isStudyDiag can make that method return true.
     */
    public static boolean diagDataGather;
    public static boolean isCloudNoHistory;
    public static boolean driviceConnStatus;
    public static boolean isEnterTraditionalDiagnose;
    public static boolean isEnterOnlineProgramming;
    public static boolean isEnterResetDiagnose;
    public static boolean isEnterVehicleScan;
    public static boolean isEnterCheckAllResult;
    public static boolean isDiagAlertDiaglog2UI;
    public static boolean isDiagInputDiaglog2UI;
    /**
     * Defaults to true, and ResetAllDiagnoseConstantsData restores true rather than false.
     */
    public static boolean OLD_DIAG_WAIT = true;

    /**
     * 数据流掩码
     */
    public static String DATASTREAM_MASK = "";
    /**
     * ResetAllDiagnoseConstantsData empties this together with DATASTREAM_MASK, so the two always
     * return to the same empty state at a reset.
     */
    public static String DATASTREAM_TEMP_MASK = "";
    /**
     * Starts as null and is not cleared by ResetAllDiagnoseConstantsData, so a byte array from an
     * earlier session remains referenced.
     */
    public static byte[] OLD_DIAG_FEEDBACK;
    /**
     * Each of these four strings goes back to exactly its initializer in
     * ResetAllDiagnoseConstantsData: empty for the serial and input VIN, "0" for the input type
     * and odometer.
     */
    public static String DEVICE_SERIALNO = "";
    public static String INPUT_VIN = "";
    public static String DIAG_INPUT_TYPE = "0";
    public static String DIAG_ODO_DATA = "0";
    /**
     * ResetAllDiagnoseConstantsData sets this back to 0.
     */
    public static int DIAG_SHOW_DATA_STREAM_TYPE = 0;  //是否显示额外的数据流波形信息，0，不显示，1-显示
    /**
     * Restored to true by ResetAllDiagnoseConstantsData.
     */
    public static boolean ACTIVE_TEST_REFRESH = true;  // 主动测试，是否刷新
    /**
     * Restored to true by ResetAllDiagnoseConstantsData, which is the opposite default from
     * IS_RECORD_DATASTREAM.
     */
    public static boolean IS_START_RECORD_DATASTREAM = true;

    /**
     * 是否需要刷新数据流
     */
    public static boolean DATASTREAM_REFRESH_CONTROL = true;
    /**
     * Changed together with DATASTREAM_REFRESH_CONTROL by setDatastream_refresh_control; for
     * example, setDatastream_refresh_control(false, 500) leaves this at 500 until
     * ResetAllDiagnoseConstantsData brings it back to 300.
     */
    public static int DATASTREAM_REFRESH_DELAY = 300;
    /**
     * Written by setProgressDialogDelay and returned to 300 by ResetAllDiagnoseConstantsData.
     */
    public static int PROGRESS_DIALOG_DELAY = 300;

    /**
     * 是否需要刷新故障码
     */
    public static boolean FAULTCODE_REFRESH = true;
    /**
     * 是否需要刷新特殊功能
     */
    public static boolean SPECIAFUNCTIONCODE_REFRESH = true;
    /**
     * Restored to true by ResetAllDiagnoseConstantsData.
     */
    public static boolean IS_SORT = true;                              // 维持故障码和数据流排序
    /**
     * Emptied by ResetAllDiagnoseConstantsData.
     */
    public static String STR_DiagUndefineDTC = "";                     // 诊断未定义码
    /**
     * 特殊功能详细界面是否显示服务信息
     */
    public static boolean SF_IS_SHOW_REPORT = false;

    /**
     * Neither this nor CurrentOBD_CFG_Version is touched by ResetAllDiagnoseConstantsData, so OBD
     * configuration values survive a reset.
     */
    public static String CurrentOBD_CFG_VIN = "";
    /**
     * The version is kept as the string "-1", not an int, and keeps that default until assigned.
     */
    public static String CurrentOBD_CFG_Version = "-1";
    /**
     * Defaults to false and is not reset by either reset method.
     */
    public static boolean isEnterObd;
    /**
     * ResetAllDiagnoseConstantsData sets both level strings back to "0".
     */
    public static String currentDiagUILevel = "0";
    /**
     * dosthForDiagBtnInDialog writes this from mapbtnItem2NextLevel, and only in study mode.
     */
    public static String nextCurrentDiagUILevel = "0";
    /**
     * Raised by dosthForDiagBtnInDialog whenever it updates nextCurrentDiagUILevel; neither reset
     * method lowers it, so whatever reads it has to clear it.
     */
    public static boolean bcurrentDiagUILevelChange = false;
    /**
     * Maps a button index to the UI level string that pressing it leads to;
     * dosthForDiagBtnInDialog reads it and resetStudyDiagData clears it. The field is not final,
     * so it can be reassigned, which is why the method checks it for null.
     */
    public static HashMap<Integer, String> mapbtnItem2NextLevel = new HashMap<Integer, String>();
    /**
     * dosthForDiagInputDialog uses only the element at index 0; resetStudyDiagData empties the
     * list.
     */
    public static List<String> lstInputDefaultString = new ArrayList<String>();
    /**
     * The five studyDiag_ strings are cleared by neither resetStudyDiagData nor
     * ResetAllDiagnoseConstantsData.
     */
    public static String studyDiag_path = "";
    public static String studyDiag_base_id = "";
    public static String studyDiag_brand = "";
    public static String studyDiag_model = "";
    public static String studyDiag_year = "";
    public static boolean bRecordSystemInfoBeforeMenuNotDealWith = false; // 标志:是否系统信息没有被DealWith
    public static boolean IS_HTML_HER_CLICK_RET_DIAG = false;   //标识,判断是否从HTML页面返回到诊断页面
    public static boolean bReqDSCMDInfoForStudyDiag = false;                    // 学习诊断：是否需要请求数据流命令信息
    /**
     * Gates dosthForDiagBtnInDialog and dosthForDiagInputDialog and is one input of
     * isReqAllChoiceData; neither reset method clears it.
     */
    public static boolean isStudyDiag = false;           // 当前软件是否为学习诊断
    /**
     * Set back to null by ResetAllDiagnoseConstantsData, while VIN_CODE below goes to an empty
     * string instead.
     */
    public static byte[] VIN_CODE_ISSUED_BY_USER;           // 用户输入的VIN code
    public static String VIN_CODE = "";                            // VIN
    public static boolean IS_IMDATA_DIAG_SET = false;
    public static boolean IS_MAINTENANCE_DIAGNOSE;             // 是否是保养诊断
    public static boolean isDIYneedsound;
    /**
     * Read and written through getDiagIdentity and setDiagIdentity; ResetAllDiagnoseConstantsData
     * restores 3.
     */
    public static int diagIdentity = 3;
    /**
     * 别的界面返回给诊断库SO的公用数据
     */
    public static String FEEDBACK_PUBLIC_BACK;
    /**
     * 别的界面传给诊断库SO的公用类型
     */
    public static String FEEDBACK_PUBLIC_TYPE;
    /**
     * 是否需要显示退出诊断的弹出框
     */
    public static boolean SHOW_EXIT_DIALOG = false;
    /**
     * 保养诊断是否设置为不显示故障码
     */
    public static boolean IS_SET_NO_DTC = false;
    /**
     * Defaults to false and is not reset.
     */
    public static boolean IS_Diglog_bottom = false;

    /**
     * A static final int with a constant initializer is a compile-time constant, so the compiler
     * copies the value 3 into every class that reads it; after a change, those classes must be
     * recompiled as well.
     */
    public static final int DIAG_VERSION = 3;
    /**
     * Locale.getDefault() runs once, at class initialization, so a later change to the default
     * locale is not reflected here unless this field is assigned again.
     */
    public static Locale LOCAL_LANGUAGE = Locale.getDefault();

    /**
     * 诊断错误 广播
     */
    public final static String DIAG_ERROR_BROADCAST = "com.renvenix.diagnose.err";
    /**
     * 退出诊断 广播
     */
    public final static String DIAG_EXIT_BROADCAST = "com.renvenix.diagnose.exit";


    /**
     * 界面切换
     */
    public static final String SCREEN_CHANGE = "screen_change";
    /**
     * Cleared to false by ResetAllDiagnoseConstantsData.
     */
    public static boolean isDiagInputHEX = false;          //判断自由诊断中VIN码格式

    /**
     * Starts at -1 and is not reset by ResetAllDiagnoseConstantsData.
     */
    public static int ISALLSCAN = -1;             //一键扫描切换界面时，标志性变量
    /**
     * Cleared to false by ResetAllDiagnoseConstantsData.
     */
    public static boolean isDiagInputVIN = false;           //自由诊断中是否输入VIN码进行诊断

    /**
     * Empties both study-mode collections in place, without replacing them, so references held
     * elsewhere see the empty state. It leaves isStudyDiag, the level strings and
     * bcurrentDiagUILevelChange alone, and ResetAllDiagnoseConstantsData does not call it, so a
     * full session reset needs both methods.
     */
    public static void resetStudyDiagData() {
        mapbtnItem2NextLevel.clear();
        lstInputDefaultString.clear();
    }

    /**
     * Does nothing outside study mode or when the index has no entry. For example, with the map {2
     * -> "3"}, BtnItem 2 sets nextCurrentDiagUILevel to "3" and raises the change flag, while
     * BtnItem 5 leaves both unchanged. The int is autoboxed to an Integer key, so lookups match
     * only keys stored as the same integer.
     */
    public static void dosthForDiagBtnInDialog(int BtnItem) {
        if (isStudyDiag) {
            if (mapbtnItem2NextLevel != null && mapbtnItem2NextLevel.containsKey(BtnItem)) {
                nextCurrentDiagUILevel = mapbtnItem2NextLevel.get(BtnItem);
                bcurrentDiagUILevelChange = true;
            }
        }
    }

    /**
     * In study mode with at least one stored default, writes the first default into the given box
     * and disables it so the user cannot edit the preset value. Otherwise the view is not touched,
     * so a null view causes an exception only when the condition holds. Since it changes an
     * Android View, it is meant to be called from the UI thread.
     */
    public static void dosthForDiagInputDialog(EditText etEnterMiles) {
        if (isStudyDiag && lstInputDefaultString.size() != 0) {
            etEnterMiles.setText(lstInputDefaultString.get(0));
            etEnterMiles.setEnabled(false);
        }
    }

    /**
     * Returns the OR of diagDataGather and isStudyDiag: true if either is set and false only when
     * both are false. For example, gathering on with study off gives true.
     */
    public static boolean isReqAllChoiceData() {
        if (diagDataGather || isStudyDiag) {
            return true;
        } else {
            return false;
        }
    }

    // ************************* 条码扫描用到的标志位 ******************************
    public static final String GET_CHANGCHENG_SINGLE_ECU_CONFIG_CODE = "2";              // 获取单个ECU的rack sn以及part sn
    /**
     * The code strings in this group differ only in text, so "0" and "00" are different values
     * even though they look alike as numbers.
     */
    public static final String GET_CHANGCHENG_ALL_ECU_CONFIG_CODE = "3";                 // 获取所有ECU的rack sn以及part sn
    public static final String UPLOAD_CHANGCHENG_WRITE_ECU_RESULT = "4";                 // 上传写入ECU的结果
    public static final String NO_BUTTON_COMMAND = "0";                         // 没有选择即为默认
    /**
     * The five ALERT_ codes run from "00" to "04" as two-character strings, so a reply has to be
     * built with the leading zero to match.
     */
    public static final String ALERT_OK_COMMAND = "00";                         // 从code 到库的命令
    public static final String ALERT_CANCEL_COMMAND = "01";                     // 从code 到库的命令
    public static final String ALERT_YES_COMMAND = "02";                        // 从code 到库的命令
    public static final String ALERT_NO_COMMAND = "03";                         // 从code 到库的命令
    public static final String ALERT_RETRY_COMMAND = "04";                      // 从code 到库的命令
    /**
     * Unlike the codes around it, this is a mutable int that starts at -1 and is not restored by
     * ResetAllDiagnoseConstantsData.
     */
    public static int SUBCOPY_TYPE = -1;                                        // 子拷贝读写故障码的 类型
    // 主菜单
    public final static String UI_TYPE_NO_UI_CMD = "1000";
    public final static String UI_TYPE_GET_VIN = "1020";
    public final static String UI_TYPE_SET_VIN = "1030";
    public final static String UI_TYPE_DISPLAY_VERSION = "1010";
    public final static String UI_HIS_RECORD = "1040";
    public final static String UI_TYPE_GET_DEVICE_DISTRICT = "1500";
    public final static String UI_TYPE_MESSAGEBOX_TEXT_CUSTOMBUTTON = "2300";
    public final static String UI_TYPE_DIAG_CALL_SERVICE = "2400";
    public final static String UI_TYPE_DIAG_FUN_INFO = "2000";
    /**
     * Has the same value, "1900", as UI_TYPE_DEVICE further down, so the value alone cannot tell
     * these two constants apart.
     */
    public final static String UI_TYPE_DEVICE_SET_ENABLE_RECORD = "1900";                      // 建立设备信息: 是否需要保存
    public final static String UI_TYPE_DEVICE_SET_MAKE = "1901";                               // 填写车辆信息:品牌
    public final static String UI_TYPE_DEVICE_SET_MODEL = "1902";                              // 填写车辆信息:型号
    public final static String UI_TYPE_DEVICE_SET_SUBMODEL = "1903";                           // 填写车辆信息:子型号
    public final static String UI_TYPE_DEVICE_SET_ENGINE = "1904";                             // 填写车辆信息:发动机型
    public final static String UI_TYPE_DEVICE_SET_YEAR = "1905";                               // 填写车辆信息:年款
    public final static String UI_TYPE_DEVICE_SET_VIN = "1906";                                // 填写车辆信息:VIN码
    public final static String UI_TYPE_DEVICE_SET_AT_RESULT = "1907";                          // 填写测试单项:上传单项测试结果
    public final static String UI_TYPE_DEVICE_SET_SYSID = "1908";                              // 填写单项信息
    public final static String UI_TYPE_DEVICE_GET_SYSNUM = "1909";                             // 读取系统信息个数
    public final static String UI_TYPE_DEVICE_GET_SYSIDL = "1910";                             // 读取系统信息label
    public final static String UI_TYPE_DEVICE_SET_DSITEM = "1911";                             // 设置读取的数据流选项
    public final static String UI_TYPE_DEVICE_GET_DSITEM = "1912";                             // 读取数据流
    public final static String UI_TYPE_DEVICE_SET_ATITEM = "1913";                             // 填写测试单项
    public final static String UI_TYPE_DEVICE_GET_ATITEM = "1914";                             // 读取测试单项
    public final static String UI_TYPE_DEVICE_SET_VEHINFO = "1915";                            // 设置车辆信息
    public final static String UI_TYPE_DEVICE_GET_VEHINFO = "1916";                            // 获取车辆信息
    public final static String UI_TYPE_DEVICE_SET_MENUPATH = "1917";                           // 填写当前诊断过程所在菜单界面层次结构
    public final static String UI_TYPE_DEVICE_GET_MENUPATH = "1918";                           // 获得当前诊断过程所在菜单界面层次结构
    public final static String UI_TYPE_DEVICE_GET_DIAG_PROCESS_WAY_ID = "1919";                // 获取当前车辆诊断过程采用第几组流程
    public final static String UI_TYPE_DEVICE_GET_MODEL_ID = "1920";                           // 获取车辆模型信息
    public final static String UI_TYPE_DEVICE_GET_YEAR_ID = "1921";                            // 获取车辆年份
    public final static String UI_TYPE_DEVICE_SET_DISPLACEMENT_ID = "1922";                    // 填写排量信息
    public final static String UI_TYPE_DEVICE_GET_DISPLACEMENT_ID = "1923";                    // 获取排量信息
    public final static String UI_TYPE_DEVICE_SET_TRANS_ID = "1924";                           // 填写变速箱型号信息
    public final static String UI_TYPE_DEVICE_GET_TRANS_ID = "1925";                           // 获取变速箱型号信息
    public final static String UI_TYPE_DEVICE_GET_ENGINESPEED_ID = "1926";                     // 获取发动机转速信息
    public final static String UI_TYPE_DEVICE_GET_AUTOENTRANCE_ID = "1927";                    // 获取自动入口ID
    public final static String UI_TYPE_DEVICE_GET_SYSTEMNAME_ID = "1928";                      // 获取系统名称
    public final static String UI_TYPE_DEVICE_GET_SYSTEMID_ID = "1929";                        // 获取系统ID
    /**
     * These two short codes, "1" and "0", share their values with several FEEDBACK_ constants; the
     * value only has meaning within its own exchange.
     */
    public final static String CURRENT_VEHICLE_CONFIGURATION_MENU_ID = "1";  //当前车型配置的ID
    public final static String CURRENT_VEHICLE_CONFIGURATION_MENU_VERSION_ID = "0";  //获取当前车型配置是否已存在最新版本

    // 对话框
    public final static String UI_TYPE_SELECT_FILEDIALOG = "2200";


    /**
     * ****************************************** feed back **********************************
     */
    public final static String FEEDBACK_NORMAL_MENU = "1";                    //普通按钮菜单
    /**
     * Shares "1" with FEEDBACK_NORMAL_MENU, FEEDBACK_ARGINGWINDOW_BACK and
     * FEEDBACK_VW_DATASTREAM_PRECHANNEL_BACK, so the screen in use, not the string, decides which
     * one applies.
     */
    public final static String FEEDBACK_AGING_BACK = "1";
    public final static String FEEDBACK_DATASTREAM_SELECT_BACK = "00";        //普通按钮菜单->选择数据流
    public final static String FEEDBACK_DATASTREAM_SELECT_MENU = "17";        //选择数据流菜单
    /**
     * "7", "8" and "9" here also serve as FEEDBACK_INPUTBOX_TEXT, FEEDBACK_INPUTSTRING and
     * FEEDBACK_ACTIVITYTEST, so a switch on the value alone would merge these cases.
     */
    public final static String FEEDBACK_DATASTREAM_EXIT_BACK = "7";           //普通按钮菜单->退出
    public final static String FEEDBACK_DATASTREAM_NEXTPAGE_BACK = "8";       //普通按钮菜单->下一页
    public final static String FEEDBACK_DATASTREAM_PREPAGE_BACK = "9";       //普通按钮菜单->上一页
    public final static String FEEDBACK_MESSAGEBOX = "44";        //弹出99按钮对话框
    public final static String FEEDBACK_MESSAGEBOX_TEXT_CUSTOMBUTTON = "70";        // 弹出99按钮对话框, 设置自定义文字按钮
    public final static String FEEDBACK_PARALLEL_MENU = "59";                 //多路显示窗口
    public final static String FEEDBACK_PARALLEL_TROUBLE_CODE = "60";         //多路显示故障码
    public final static String FEEDBACK_PARALLEL_DATASTREAM = "61";           //多路显示数据流
    public final static String FEEDBACK_PARALLEL_SUB_MENU = "64";             //多路显示子菜单
    public final static String FEEDBACK_DIAG_RECORD = "63";                   //诊断记录界面
    public final static String FEEDBACK_RESET_CARICON_MENU = "56";            //重进车标界面
    public final static String FEEDBACK_NORMAL_BUTTON = "6";                  //普通按钮点击->普通按钮
    public final static String FEEDBACK_INPUTBOX_TEXT = "7";                  //点击输入有效值对话框及取消
    public final static String FEEDBACK_INPUTSTRING = "8";                    //字符串与数字输入
    public final static String FEEDBACK_INPUTSTRING_EX = "16";                //字符串与数字输入
    public final static String FEEDBACK_FAULTCODES = "27";                    //读取故障码
    public final static String FEEDBACK_FAULTCODES_ACTIVE = "58";                    //读取故障码主动跳转
    /**
     * The only hex-looking value among the feedback codes; being a string, it is matched as the
     * two letters "ff".
     */
    public final static String FEEDBACK_FAULTCODE_BACK = "ff";                //故障码界面返回
    public final static String FEEDBACK_DATASTREAM = "18";                    //读取数据流
    public final static String FEEDBACK_MASK = "3";                    //获取数据流掩码
    public final static String FEEDBACK_SPECIA_FUNCTION = "36";               //特殊功能
    public final static String FEEDBACK_INPUT_NUMBER = "15";
    public final static String FEEDBACK_ACTIVITYTEST = "9";                   //主动测试
    public final static String FEEDBACK_GET_VIN = "48";                       //获取VIN
    public final static String FEEDBACK_SET_VIN = "47";                       //设置VIN
    public final static String FEEDBACK_COMBINATION_MENU = "46";              //多路显示
    /**
     * The three combination-menu button codes are four-character strings, "0000" to "0002", and
     * must keep their leading zeros to match.
     */
    public final static String FEEDBACK_COMBINEMENU_SURE = "0000";            //多路显示确定按键
    public final static String FEEDBACK_COMBINEMENU_CLEAR = "0001";           //多路显示清除按键
    public final static String FEEDBACK_COMBINEMENU_BACK = "0002";            //多路显示返回按键
    public final static String FEEDBACK_DATASTREAM_VW = "19";                 //VW发送数据流/CAN Bus Network诊断触发->不更换频道
    public final static String FEEDBACK_FREEZEFRAME = "14";                   //读取故障码：冻结帧
    public final static String FEEDBACK_ARGINGWINDOW_BACK = "1";               //冻结帧/AgingWindow返回
    public final static String FEEDBACK_ARGING_WINDOW = "30";                 //冻结帧/ARGINGWINDOW
    /**
     * FEEDBACK_BUTTON_CMD, FEEDBACK_MENU_BACK, FEEDBACK_DATASTREAM_BACK and
     * FEEDBACK_VW_DATASTREAM_BACK all hold "-1", and FEEDBACK_DEFAULT and FEEDBACK_DEFAULT_REFRESH
     * both hold "0".
     */
    public final static String FEEDBACK_BUTTON_CMD = "-1";                //从Button界面返回的cmd key值，便于下次进去继续使用
    public final static String FEEDBACK_MENU_BACK = "-1";                //从菜单界面返回的cmdkey值，便于下次进去显示在高亮的界面上
    public final static String FEEDBACK_DEFAULT = "0";                   //界面返回的默认值-0
    public final static String FEEDBACK_DEFAULT_REFRESH = "0";
    /**
     * The four refresh values are not final and can be reassigned at run time;
     * ResetAllDiagnoseConstantsData does not restore their initial values.
     */
    public static String FEEDBACK_DATASTREAM_REFRESH = "0";                   //刷新数据
    public static String FEEDBACK_FAULTCODE_REFRESH = "0";
    public static String FEEDBACK_SPECIA_FUNCTION_REFRESH = "-1";                     //刷新数据
    public static String FEEDBACK_DATASTREAM_PAGE_REFRESH = "0";               //刷新数据
    public final static String FEEDBACK_DATASTREAM_BACK = "-1";
    public final static String FEEDBACK_DATASTREAM_PAGE = "34";                 //改变诊断接口显示数据流页数
    public final static String FEEDBACK_DATASTREAM_PAGE_MASK = "35";              //获取诊断接口显示数据流页数的掩码
    public final static String FEEDBACK_SPECIADATASTREAM = "67";
    public final static String FEEDBACK_SELECT_FILEDIALOG = "68";
    public final static String FEEDBACK_VW_DATASTREAM_PRECHANNEL_BACK = "1";             // VW发送数据流/CAN Bus Network诊断触发 前更换频道按钮
    public final static String FEEDBACK_VW_DATASTREAM_NEXTCHANNEL_BACK = "2";            // VW发送数据流/CAN Bus Network诊断触发 后更换频道按钮返回命令
    public final static String FEEDBACK_VW_DATASTREAM_BACK = "-1";
    public final static String FEEDBACK_DATASTREAM_ID_EX_STANDARDVALUE = "69";
    public final static String FEEDBACK_TROUBLE_CODE_ID_EX_RETURN_VALUE = "71";
    public final static String FEEDBACK_DIAG_CALL_SERVICE_ALGORITHM_BASE = "72";
    public final static String FEEDBACK_SPT_DTC_HELP = "73";
    public final static String FEEDBACK_SPT_FUNCTION_HELP = "74";
    public final static String FEEDBACK_SPT_DOWNLOAD_FILE = "75";
    public final static String FEEDBACK_SPT_MULTI_INPUT_WINDOW = "79";
    public final static String FEEDBACK_SPT_VERYDY_MAINTENANCE = "80";
    public final static String FEEDBACK_SPT_QUERY_INFO_FROM_WEBSITE = "81";
    public final static String FEEDBACK_SPT_TRANS_DIAG_INFO_EX = "82";
    /**
     * Falls outside the 70-to-90s run of its SPT neighbours; its neighbour
     * FEEDBACK_SPT_TRANS_DIAG_INFO_EX is "82".
     */
    public final static String FEEDBACK_SPT_TRANS_DIAG_INFO = "104";
    public final static String FEEDBACK_SPT_SpecialMultiSelectBox = "83";
    public final static String FEEDBACK_SPT_MULTI_INPUT_COMB_WINDOW = "84";
    public final static String FEEDBACK_SPT_MENU2HD_ID = "85";
    public final static String FEEDBACK_SPT_STD_EXT1 = "93";
    public final static String FEEDBACK_SPT_DOWNLOAD_FILE_EX = "86";
    public final static String FEEDBACK_SPT_UPLOAD_DATA_TO_WEB = "87";
    public final static String FEEDBACK_SPT_GRAPH_MENU_AND_HELP_BTN_ID = "88";
    public final static String FEEDBACK_SPT_TOPOLOGY_MENU_AND_HELP_BTN_ID = "89";
    public final static String FEEDBACK_SPT_MENU2HD_ID_EX = "90";
    public final static String FEEDBACK_SPT_GET_NEW_VEHICLE_DATA = "91";
    public final static String FEEDBACK_SPT_TROUBLE_CODE_WITH_QUERY_CRITERIA = "92";
    public final static String FEEDBACK_SPT_FILE_MENU_AND_HELP_BTN = "77";

    public final static String FEEDBACK_SPT_INPUTSTRING_CUSTEOM = "76";           // 字符串输入-自定义
    public final static String FEEDBACK_SPT_MENU_AND_HELP_BTN_ID = "78";          // 主菜单界面，(刷新/手册/关闭按钮)处理
    public final static String FEEDBACK_SPT_CUSTOM_USE_ID = "106";           // 自定义按钮功能

    public final static String FEEDBACK_DISPLAY_VERSION = "54";
    public final static String FEEDBACK_CURRENT_MENU_PATH = "65";           // 获取诊断已经走到哪个层次
    /**
     * The history codes that follow extend "105" by one more digit, and from the tenth code on by
     * two, so "10510" is a different string from "1051" followed by "0".
     */
    public final static String FEEDBACK_HIS_RECORD = "105";          // 从诊断库获取历史信息
    /**
     * 录像  是否启用录像，启用后录像开始生效 0: 不启用 1: 启用默认值
     */
    public final static String FEEDBACK_HIS_RECORD_ENABLE = "1050";
    /**
     * 录像  设置品牌 #是字符串类型, 返回普通字符串
     */
    public final static String FEEDBACK_HIS_SET_MAKE = "1051";
    /**
     * 录像  设置车型
     */
    public final static String FEEDBACK_HIS_SET_MODEL = "1052";
    /**
     * 录像  设置子车型
     */
    public final static String FEEDBACK_HIS_SET_SUBMODEL = "1053";
    /**
     * 录像  设置发动机型
     */
    public final static String FEEDBACK_HIS_SET_ENGINE = "1054";
    /**
     * 录像  设置车型年份
     */
    public final static String FEEDBACK_HIS_SET_YEAR = "1055";
    /**
     * 录像  设置录像设置VIN码
     */
    public final static String FEEDBACK_HIS_SET_VIN = "1056";
    /**
     * 录像  设置录像设置AT结果
     */
    public final static String FEEDBACK_HIS_SET_AT_RESULT = "1057";
    /**
     * 录像  设置录像设置单个系统结果
     */
    public final static String FEEDBACK_HIS_SET_SYSID = "1058";
    /**
     * 录像  设置录像获得系统数目
     */
    public final static String FEEDBACK_HIS_GET_SYSNUM = "1059";
    /**
     * 录像  获取系统id
     */
    public final static String FEEDBACK_HIS_GET_SYSID = "10510";
    /**
     * 录像  设置数据流项
     */
    public final static String FEEDBACK_HIS_SET_DSITEM = "10511";
    /**
     * These are strings, so lexical order does not match their numeric order:
     * "10512".compareTo("1052") is negative, and sorting the codes as text puts 10510 to 10521
     * between 1051 and 1052.
     */
    public final static String FEEDBACK_HIS_GET_DSITEM = "10512";
    public final static String FEEDBACK_HIS_SET_ATITEM = "10513";
    public final static String FEEDBACK_HIS_GET_ATITEM = "10514";
    public final static String FEEDBACK_HIS_SET_VEHINFO = "10515";
    public final static String FEEDBACK_HIS_GET_VEHINFO = "10516";
    public final static String FEEDBACK_HIS_SET_MENUPATH = "10517";
    public final static String FEEDBACK_HIS_GET_MENUPATH = "10518";
    public final static String FEEDBACK_HIS_GET_DIAG_PROCESS_WAY = "10519";
    /**
     * FEEDBACK_HIS_RECORD_GET_DATA_ID and FEEDBACK_HIS_RECORD_SET_DATA_ID end the history series
     * as a read and write pair.
     */
    public final static String FEEDBACK_HIS_RECORD_GET_DATA_ID = "10520";            // 回调数据
    public final static String FEEDBACK_HIS_RECORD_SET_DATA_ID = "10521";            // 回填数据


    /**
     * The DATA_TYPE_FROM_APK_TO_SO_ values run from "0" to "11" with no gaps; as strings, "10" and
     * "11" differ from "1" followed by another digit.
     */
    public static final String DATA_TYPE_FROM_APK_TO_SO_StartRecordHistory = "0";
    public static final String DATA_TYPE_FROM_APK_TO_SO_LicenseNumber = "1";
    public static final String DATA_TYPE_FROM_APK_TO_SO_TROUBLE_CODE = "2";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_MAKE = "3";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_MODEL = "4";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_SUBMODEL = "5";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_ENGINE = "6";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_YEAR = "7";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_VIN = "8";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_SYSID = "9";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_MENUPATH = "10";
    public static final String DATA_TYPE_FROM_APK_TO_SO_SET_ODO = "11";

    /**
     * The EXT1 codes are not in numeric order and reuse values seen elsewhere: "25" to "29" appear
     * only here, but the UI_Type_EXT1_ codes below reuse "16", "17", "22" and "23".
     */
    public static final String EXT1_EXECUTION_FLOW_CHART = "29";                       // 执行流程
    public static final String EXT1_DUAL_HIGH_SPEED_NETWORK_LAYOUT = "26";             // 双网结构
    public static final String EXT1_CENTRAL_GATEWAY_ARCHITECTURE_NETWORK_LAYOUT = "25";     // 中央网关架构网络拓扑
    public static final String EXT1_GET_DEVICE_ADAPTER_LICENSE = "28";                 // 获得设备的对应的License
    /**
     * Not final, so this key can be reassigned at run time, unlike the constants around it.
     */
    public static String DIALOG_CONTENT_PRINT = "dialog_content_print";                // 对话框内容打印

    /**
     * 菜单相关命令
     */
    public final static String UI_TYPE_ARGING_WINDOW = "1300";               // 怠速等烧机命令
    /**
     * Menu command codes; each sub-screen adds 10 to its parent family, for example 1700 for the
     * parallel menu and 1710 to 1730 for its sub-screens.
     */
    public final static String UI_TYPE_CURRENT_MENU_PATH = "1800";            // 当前菜单路径
    public final static String UI_TYPE_RESET_CARICON_MENU = "1610";          // 重置车标界面
    public final static String UI_TYPE_COMBINE_MENU = "1200";               // 集合菜单命令
    public final static String UI_TYPE_PARALLEL_MENU = "1700";              // 多路显示菜单
    public final static String UI_TYPE_PARALLEL_SUB_MENU = "1710";          // 多路显示子菜单
    public final static String UI_TYPE_SUB_FAULTCODE = "1720";              // 多路显示故障码
    public final static String UI_TYPE_SUB_PAGE_DATASTREAM = "1730";        // 多路显示数据流
    public final static String UI_TYPE_DATASTREAM_ID_EX_STANDARDVALUE = "1740";
    /**
     * The three-digit menu codes 300 to 380 differ from the four-digit family codes by length, so
     * "300" never equals a value like "3000".
     */
    public final static String UI_TYPE_MENU = "300";               // 一级目录页
    public final static String UI_TYPE_IDHELP_MENU = "310";               // 系统选择页
    public final static String UI_TYPE_HELP_MENU = "320";               // 帮助菜单
    public final static String UI_TYPE_MENU_AND_HELP_BTN_ID = "330";               // 菜单(刷新/手册/关闭按钮) 处理
    public final static String UI_TYPE_FILE_MENU_AND_HELP_BTN = "340";               // 选择升级文件界面，OK 文字显示自定义
    public final static String UI_TYPE_MENU2HD_ID = "350";               // 互动菜单，支持翻页
    public final static String UI_TYPE_MENU2HD_ID_EX = "380";               // 互动菜单，支持翻页，支持自定义返回键
    public final static String UI_TYPE_GRAPH_MENU_AND_HELP_BTN_ID = "360";               // 图片菜单操作界面命令处理
    public final static String UI_TYPE_TOPOLOGY_MENU_AND_HELP_BTN_ID = "370";               // 拓扑菜单处理
    /**
     * The screen codes here share their text with no FEEDBACK_ code, so they and the feedback
     * codes form separate sets.
     */
    public final static String UI_TYPE_BUTTON = "400";               // 按钮界面

    public final static String UI_TYPE_SHOW_DIALOG_INFO = "1400";             //显示对话框信息
    public final static String UI_TYPE_SHOW_DIAG_PICTURE = "1410";          //显示诊断图片
    public final static String UI_TYPE_SHOW_PICTURE = "1420";               //显示图片
    public final static String UI_TYPE_SPECIAL_FUNCTION = "1100";             //特殊功能命令
    public final static String UI_TYPE_SPECIAL_MultiSelect = "1110";          //特殊功能多选
    public final static String UI_TYPE_SPECIAL_DATASTREAM = "2100";
    public final static String UI_TYPE_GET_DIAGNOSE_RECORD = "1600";          //获取诊断记录

    /**
     * Same "1900" as UI_TYPE_DEVICE_SET_ENABLE_RECORD, so the device family code and its first
     * sub-command have equal values.
     */
    public final static String UI_TYPE_DEVICE = "1900";            // 设备相关命令
    public final static String UI_TYPE_ACTIVE_TEST = "600";                        // 主动测试界面
    public final static String UI_TYPE_FIXED_ITEM_ACTIVE_TEST = "610";             // 固定项目主动测试界面
    /**
     * These three 94xx screen codes are mutable static fields, not final constants, and
     * ResetAllDiagnoseConstantsData leaves them as they are.
     */
    public static String UI_TYPE_DATA_STREAM_ALL_INFO_NEW = "9434";
    public static String UI_TYPE_DATA_STREAM_SELECT_NEW_WITH_CLS = "9417";
    public static String UI_TYPE_DATA_STREAM_SELECT_NEW = "9449";

    /**
     * 故障码
     */
    public final static String UI_TYPE_FAULTCODE = "700";
    /**
     * Fault-code screens run from 700 to 760 in steps of 10, following UI_TYPE_FAULTCODE.
     */
    public final static String UI_TYPE_FREEZE = "710";                             // 冻结帧
    public final static String UI_TYPE_FAULTCODE_LOOPMODE = "720";
    public final static String UI_TYPE_FAULTCODE_ACTIVE = "730";
    public final static String UI_TYPE_FAULTCODE_RETURN_VALUE = "740";
    public final static String UI_TYPE_FAULTCODE_QUERY_CRITERIA = "750";
    public final static String UI_TYPE_FAULTCODE_EXT1_TROUBLE_CODE_ID = "760";

    /**
     * 数据流：VW
     */
    public final static String UI_TYPE_VW_DATASTREAM = "810";
    /**
     * Shares no value with UI_TYPE_DATASTREAM ("800") or UI_TYPE_VW_DATASTREAM ("810").
     */
    public final static String UI_TYPE_PAGE_DATASTREAM = "900";
    /**
     * 数据流：选择通道号，无图形情况
     */
    public final static String UI_TYPE_DATASTREAM_SELECT = "500";
    /**
     * 数据流：加入图形界面情况
     */
    public final static String UI_TYPE_DATASTREAM = "800";                         // 数据流诊断:自由获得数据
    /**
     * UI对话框
     */
    public final static String UI_TYPE_UI_DIALOG = "90";
    /**
     * Dialog codes 100 to 140 grow by 10 for each button set; the plain "100" is a different value
     * from the "90" dialog code.
     */
    public final static String UI_TYPE_DIALOG = "100";
    public final static String UI_TYPE_DIALOG_ENTER = "110";
    public final static String UI_TYPE_DIALOG_ENTER_CANCEL = "120";
    public final static String UI_TYPE_DIALOG_YES_NO = "130";
    public final static String UI_TYPE_DIALOG_RETRY_CANCEL = "140";
    /**
     * The input-window codes run from 200 to 245; "245" is an extra step between 240 and the next
     * hundred.
     */
    public final static String UI_TYPE_DIALOG_INPUT = "200";                              // 一般获取输入的窗口
    public final static String UI_TYPE_DIALOG_INPUTBOX_TEXT = "210";             // 点击输入对话框
    public final static String UI_TYPE_DIALOG_INPUTSTRING = "220";              //  字符串输入窗口
    public final static String UI_TYPE_DIALOG_INPUTSTRING_CUSTEOM = "245";              //  字符串输入窗口-自定义
    /**
     * 数字输入框
     */
    public final static String UI_TYPE_DIALOG_INPUT_NUMERIC = "230";
    /**
     * 字符串输入窗口-扩展
     */
    public final static String UI_TYPE_DIALOG_INPUTSTRING_EX = "240";
    /**
     * "190" and "160" belong to the same dialog range as the codes above.
     */
    public final static String UI_TYPE_DIALOG_FEEDBACK = "190";                         // 对话框反馈进度
    /**
     * This code is for a message box that is not waited on, per the existing comment, so it sits
     * apart from the waiting dialog codes 100 to 150.
     */
    public final static String UI_TYPE_NOWAITMESSAGEBOX = "160";             // 无需等待的对话框显示(调用后无需取消窗口化)
    /**
     * 进度条
     */
    public final static String UI_TYPE_PROGRESSBAR = "170";
    /**
     * 公用版本获取
     */
    public final static String UI_TYPE_GGP_NAME = "180";
    /**
     * FC_EXIT
     */
    public final static String UI_TYPE_DIALOG_EXIT = "150";
    /**
     * 上传ECU文件
     */
    public final static String UI_TYPE_UPLOAD_ECU_FILE_ID = "3500";
    /**
     * 自定义按钮功能，ID=106
     */
    public final static String UI_Type_CUSTOM_USE_ID = "3200";
    /**
     * 返回1套参数过去
     */
    public final static String UI_Type_STD_EXT1 = "3600";
    /**
     * 校验配置数据库失败窗口
     */
    public final static String UI_Type_EXT1_CHECK_CONFIG_DB_FAILED_WINDOW = "17";
    /**
     * 设置配置数据库地址
     */
    public final static String UI_Type_EXT1_DIY_CONFIG_DB_PATH = "16";
    /**
     * 扫描条码相关指令
     */
    public final static String UI_Type_EXT1_SHOW_INPUTSRING_BY_SCAN_BARCODE = "22";
    /**
     * 特殊功能动态通知功能
     */
    public final static String UI_Type_EXT1_SPECIAL_FUNCTION_DYNAMICEVENT_ID = "23";
    /**
     * 诊断数据上传
     */
    public final static String UI_Type_Upload2Web = "2702";
    /**
     * SPT提供维保资质校验接口
     */
    public final static String UI_Type_VERIFY_MAINTENANCE_QUALIFICATIONS = "3100";
    /**
     * 获取当前单位类型
     */
    public final static String UI_Type_GET_CURRENT_UNIT_TYPE = "3400";
    /**
     * 从厂家网站抓取信息
     */
    public final static String UI_Type_QUERY_INFO_FROM_WEBSITE = "2800";
    /**
     * 显示功能帮助
     */
    public final static String UI_Type_ShowFunction_HELP = "2600";
    /**
     * 显示故障码帮助
     */
    public final static String UI_Type_ShowDTC_HELP = "2500";
    /**
     * 组合窗口的命令号-可多输入,支持combo
     */
    public final static String UI_Type_MULIT_INPUT_COMBOBOX_WINDON_WITH_BTN = "2910";
    /**
     * 组合窗口的命令号 - combo类型响应事件
     */
    public final static String UI_Type_MULIT_INPUT_COMBOBOX_WINDON_WITH_BTN_RESPONSECOMBOEVENT = "2920";
    /**
     * 组合窗口的命令号 - 多输入
     */
    public final static String UI_Type_MULIT_INPUT_WINDON = "2900";
    /**
     * 组合窗口的命令号 - 多输入,支持combo
     */
    public final static String UI_Type_MULIT_INPUT_COMB_WINDON = "2901";
    /**
     * 从厂家网站，到APK
     */
    public final static String UI_Type_DownloadFile = "2700";
    /**
     * 从厂家网站，到APK；  界面会显示   下载进度
     */
    public final static String UI_Type_DownloadFileEx = "2701";
    /**
     * 获取新车型数据
     */
    public final static String UI_Type_GET_NEW_VEHICLE_DATA = "3300";
    /**
     * 显示厂家的诊断信息
     */
    public final static String UI_Type_ShowTransDiagInfo = "3000";

    /**
     * 下载ECU配置文件
     */
    public static final String UI_Type_EXT1_DOWNLOAD_ECU_FILES = "2703";

    /**
     * 重置所有和诊断相关的变量
     */
    public static void ResetAllDiagnoseConstantsData() {
        // Restores many session fields to the values they are declared with, but some field
        // declarations start at null while this method writes an empty string. Fields it does not
        // touch include the vendor and brand, READ_VIN, isStudyDiag, the study collections and
        // strings, bcurrentDiagUILevelChange and the RECORD_ strings, so those keep their values
        // across sessions.
        currentDiagUILevel = "0";
        nextCurrentDiagUILevel = "0";

        diagDataGather = false;
        bRecordSystemInfoBeforeMenuNotDealWith = false;
        STR_DiagUndefineDTC = "";
        // MulitInputSelection goes back to 0, the same as its implicit initial value.
        MulitInputSelection = 0;
        IS_HTML_HER_CLICK_RET_DIAG = false;
        CurrentVehicleVoltage = "";
        SWPID_SOFT_ID = "";
        // DIAG_AutoSearchSetArgs and IS_SYS_QUICKTEST_SHOW_PROCESS are declared further down; Java
        // allows this forward reference inside a method body.
        DIAG_AutoSearchSetArgs = "";
        SWPID_SOFT_ID = "";
        IS_SYS_QUICKTEST_SHOW_PROCESS = false;
        IS_SET_NO_DTC = false;
        IS_VW_DATASTREAM_CHANGECHANNGEL = false;
        IS_RECORD_VERINFO = false;
        IS_RECORD_DATASTREAM = false;
        STA_DIAGMODE = 11;
        // Empty string, not null, for both the library path and the language, so after a reset, a
        // check for null no longer detects an unset value.
        DIAGNOSE_LIB_PATH = "";
        DIAGNOSE_LANGUAGE = "";
        VIN_CODE = "";
        DIAG_LIB_OLD = false;
        datastreamRecord = false;
        autoConcecting = false;
        LOAD_SO_LIST = "";
        // Must stay equal to the initializer "DemoA" so that a reset session matches a freshly
        // loaded one.
        CURRENT_DIAG_CAR = "DemoA";
        // Matches the initializer 15 of DATASTREAM_PAGE, which can also be overwritten through
        // setDataStreamPageNum.
        DATASTREAM_PAGE = 15;
        SHOW_EXIT_DIALOG = false;
        // Both public feedback fields go back to null, their implicit starting value.
        FEEDBACK_PUBLIC_BACK = null;
        FEEDBACK_PUBLIC_TYPE = null;
        OLD_DIAG_WAIT = true;
        DATASTREAM_MASK = "";
        DATASTREAM_TEMP_MASK = "";
        DEVICE_SERIALNO = "";
        INPUT_VIN = "";
        DIAG_INPUT_TYPE = "0";
        DIAG_ODO_DATA = "0";
        DIAG_SHOW_DATA_STREAM_TYPE = 0;
        ACTIVE_TEST_REFRESH = true;
        IS_START_RECORD_DATASTREAM = true;
        DATASTREAM_REFRESH_CONTROL = true;
        DATASTREAM_REFRESH_DELAY = 300;
        PROGRESS_DIALOG_DELAY = 300;
        FAULTCODE_REFRESH = true;
        // DIAGNOSE_CURRENT_PATH returns to null, while DIAGNOSE_LIB_PATH above becomes an empty
        // string.
        DIAGNOSE_CURRENT_PATH = null;

        IS_SORT = true;
        SF_IS_SHOW_REPORT = false;
        // Same value 3 as the initializer; setDiagIdentity can change it between resets.
        diagIdentity = 3;

        SPECIAFUNCTIONCODE_REFRESH = true;
        // The user-issued VIN bytes are dropped as null, and VIN_CODE above is emptied, so both
        // VIN forms are cleared.
        VIN_CODE_ISSUED_BY_USER = null;
        isDIYneedsound = false;
        isDiagInputVIN = false;
        isDiagInputHEX = false;
    }

    /**
     * Stores the argument without any range check, so 0 or a negative page count is kept as given
     * until the next reset restores 15.
     */
    public static void setDataStreamPageNum(int i) {
        DATASTREAM_PAGE = i;
    }

    /**
     * Plain setter with no validation; getDiagIdentity returns the same field, and
     * ResetAllDiagnoseConstantsData puts it back to 3.
     */
    public static void setDiagIdentity(int tp) {
        diagIdentity = tp;
    }

    public static int getDiagIdentity() {
        return diagIdentity;
    }


    /**
     * Declared after its use in ResetAllDiagnoseConstantsData, which sets it to false again, the
     * same as here.
     */
    public static boolean IS_SYS_QUICKTEST_SHOW_PROCESS = false;
    /**
     * Not touched by ResetAllDiagnoseConstantsData, unlike DIAG_AutoSearchSetArgs below.
     */
    public static String RECORD_AutoEntranceID = "";
    public static String DIAG_AutoSearchSetArgs = "";                                  // 保存 单系统/快速测试  通过VIN条件匹配相关
    /**
     * Restored to false by ResetAllDiagnoseConstantsData.
     */
    public static boolean IS_RECORD_VERINFO = false;

    /**
     * None of these RECORD_ strings is cleared by ResetAllDiagnoseConstantsData, so their values
     * persist from one session to the next.
     */
    public static String RECORD_MODEL = "";
    public static String RECORD_YEAR = "";
    public static String RECORD_ENGINESPEED = "";
    public static String RECORD_DISPLACEMENT = "";
    public static String RECORD_TRANS = "";
    public static String RECORD_CVN = "";
    public static String RECORD_SOFTIDS_AUTOSEARCH = "";
    // 数据流页数
    public static int DATASTREAM_PAGE = 15;

    /**
     * Stores the delay without bounds, so a zero or negative value is kept as given until a reset
     * writes 300.
     */
    public static void setProgressDialogDelay(int timeDelayed) {
        PROGRESS_DIALOG_DELAY = timeDelayed;
    }

    /**
     * Sets the refresh switch and its delay in one call so that the two stay consistent; both
     * return to true and 300 on ResetAllDiagnoseConstantsData.
     */
    public static void setDatastream_refresh_control(boolean isB, int timeDelayed) {
        DATASTREAM_REFRESH_CONTROL = isB;
        DATASTREAM_REFRESH_DELAY = timeDelayed;
    }

    /**
     * Defaults to false and is not reset by either reset method.
     */
    public static boolean IS_Need_RECORD = false;
}
