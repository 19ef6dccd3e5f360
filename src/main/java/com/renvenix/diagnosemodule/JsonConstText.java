/*
 * Holds string keys as public static fields that other code reads by name instead of repeating the
 * literal text. The values mix lowercase, camel case and upper case, and each must match the
 * incoming or outgoing data exactly. No two fields here hold the same string, so each key maps to
 * exactly one field.
 */
package com.renvenix.diagnosemodule;

/**
 * The class has no methods or instance state, so it is used only through its static fields.
 */
public class JsonConstText {
	/**
	 * These three keys are declared apart from the main block. They are otherwise ordinary fields
	 * like the rest.
	 */
	public static String
			Const_Text_Title = "title",
			/**
			 * 按钮数据
			 */
			Const_Text_Buttondata = "buttondata",
			Const_Text_Status = "status";

	/**
	 * The field name does not always spell the value, so when matching data, go by the string and
	 * not the name. For example, Const_Text_RGB_G holds "geen" and Const_Text_bg_RGB_G holds
	 * "bg_geen". Const_Text_ClearArithId holds "clearDTCArithId", Const_Text_Colums holds "colums"
	 * and Const_Text_DSData holds "DSdata". Case also varies, as with "Time", "CurrNum", "dbName"
	 * and "ODO". String.equals compares case-sensitively, so "Time" and "time" would be treated as
	 * different keys. Changing any value changes the key every reader of that field looks for.
	 */
	public static String
	Const_Text_Count = "count",
			Const_Text_Rows = "rows",
			Const_Text_DBKey = "dbkey",
			Const_Text_Maxvalue = "maxvalue",
			Const_Text_Minvalue = "minvalue",
			Const_Text_Unit = "unit",
			Const_Text_Maindatacount = "maindatacount",
			Const_Text_Limit = "limit",
			Const_Text_Diagrecordtype = "diagrecordtype",
			Const_Text_Recordname = "recordname",
			Const_Text_Dataid = "dataid",
			Const_Text_Content = "content",
			Const_Text_DbName = "dbName",
			Const_Text_TabName = "tabName",
			Const_Text_Carname = "carname",
			Const_Text_DBKeyTag = "dbkeytag",

			Const_Text_Help = "help",
			Const_Text_DTCGGPType = "DTCGGPType",
			Const_Text_GGPName = "GGPName",
			Const_Text_CMDType = "CmdType",


			Const_Text_VIN = "VIN",
			Const_Text_OLD_VIN = "OldVIN",
			Const_Text_ADAPTER_SN = "AdapterSN",
			Const_Text_SN = "SN",
			Const_Text_SystemType = "SystemType",
			Const_Text_SystemName = "SystemName",
			Const_Text_CMDAtt = "CmdAtt",

			Const_Text_Valuestatus = "valuestatus",
			Const_Text_Funtype = "funtype",
			Const_Text_Funstatus = "funstatus",
			Const_Text_Funnameid = "funnameid",
			Const_Text_Funname = "funname",
			Const_Text_Localpath = "localpath",
			Const_Text_Dataversion = "dataversion",


			Const_Text_ConnecterType = "ConnecterType",
			Const_Text_IniCmd = "IniCmd",
			Const_Text_IniVerInfoCmd = "IniVerInfoCmd",
			Const_Text_VerGGPType = "VerGGPType",
			Const_Text_GAG = "GAG",
			Const_Text_SystemData = "SystemData",
			Const_Text_ComPin = "comPin",
			Const_Text_BTType = "btType",
			Const_Text_PLType = "plType",
			Const_Text_DSGGPType = "DsGGPType",
			Const_Text_CMDArith = "CmdArith",
			Const_Text_ArithInfo = "arithInfo",
			Const_Text_ClearArithId = "clearDTCArithId",
			Const_Text_ClearDtcCmd = "clearDtcCmd",
			Const_Text_IsHasContinue = "isHasContinue",

			Const_Text_Cmd = "cmd",

			Const_Text_RGB_R = "red",
			Const_Text_RGB_G = "geen",
			Const_Text_RGB_B = "blue",
			Const_Text_bg_RGB_R = "bg_red",
			Const_Text_bg_RGB_G = "bg_geen",
			Const_Text_bg_RGB_B = "bg_blue",

			Const_Text_Arguments = "arguments",
			Const_Text_Argnum = "argnum",
			Const_Text_IsFromEx = "isFromEx",
			Const_Text_Data = "data",
			Const_Text_Btn_Rows = "btn_rows",
			Const_Text_Datalen = "datalen",

			Const_Text_Label = "label",
			Const_Text_Value = "value",
			Const_Text_GGPNameEx = "GGPNameEx",
			Const_Text_IsExitFreeze = "isExitFreeze",
			Const_Text_ExitCmd = "exitCmd",
			Const_Text_ODO = "ODO",
			Const_Text_Standardvalue = "standardvalue",
			Const_Text_Colordata = "Colordata",
			Const_Text_Pagecount = "pagecount",
			Const_Text_Scale = "scale",
			Const_Text_Mindata = "mindata",
			Const_Text_Maxdata = "maxdata",
			Const_Text_Cancelable = "cancelable",
			Const_Text_AddSplitLength = "addSplitLength",
			Const_Text_ChangeChar = "changeChar",
			Const_Text_isUi = "isUi",
			Const_Text_CtrolLength = "ctrolLength",
			Const_Text_Check = "check",
			Const_Text_default = "default",
			Const_Text_Context = "context",
			Const_Text_GGPType = "GGPType",
			Const_Text_Level = "level",
			Const_Text_Ver = "ver",
			Const_Text_Normal = "normal",
			Const_Text_Ratio = "ratio",
			Const_Text_CurrNum = "CurrNum",
			Const_Text_Time = "Time",
			Const_Text_Tabdata = "Tabdata",
			Const_Text_ConfirmBtnState = "ConfirmBtnState",
			Const_Text_Accdata = "accdata",
			Const_Text_Accdatacount = "accdatacount",
			Const_Text_Model = "model",

			Const_Text_Buttoncontext = "buttoncontext",
			Const_Text_Colums = "colums",
			Const_Text_DSData = "DSdata",
			Const_Text_Fileversion = "fileversion",
			Const_Text_Id = "id",
			Const_Text_Interfacetype = "interfacetype",
			Const_Text_Item = "item",
			Const_Text_Langcode = "langcode",
			Const_Text_Menu_type = "menu_type",
			Const_Text_Menudata = "menudata",
			Const_Text_Menutitle = "menutitle",
			Const_Text_Softid = "softid",
			Const_Text_Split = "split",
			Const_Text_Type = "type",
			Const_Text_Ui_type = "ui_type";


}
