/*
 * Builds what posts a system's fault code readings to the VIN list server: a system uid and one
 * entry per reading with menu id and name, read_dtc_type, calc_id and its commands as PostCmdBean
 * items. Both levels declare setters only, so fields are written here but never read back through
 * these classes.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

import java.util.ArrayList;

/**
 * The fault code readings of a system as posted to the VIN list server.
 */
public class PostReadFalutCodeInfo extends BasicBean {
    private String system_uid;
    private ArrayList<ReadDtcInfoListBean> read_dtc_info_list;

    public void setSystem_uid(String system_uid) { this.system_uid = system_uid; }
    public void setRead_dtc_info_list(ArrayList<ReadDtcInfoListBean> read_dtc_info_list) { this.read_dtc_info_list = read_dtc_info_list; }

    public static class ReadDtcInfoListBean extends BasicBean {
        private String menu_id;
        private String menu_name;
        private String read_dtc_type;
        private String calc_id;
        /**
         * Holds the caller's own list; setting it again replaces it rather than adding to it.
         */
        private ArrayList<PostCmdBean> read_dtc_cmd;

        public void setMenu_id(String menu_id) { this.menu_id = menu_id; }
        public void setMenu_name(String menu_name) { this.menu_name = menu_name; }
        public void setRead_dtc_type(String read_dtc_type) { this.read_dtc_type = read_dtc_type; }
        public void setCalc_id(String calc_id) { this.calc_id = calc_id; }
        public void setRead_dtc_cmd(ArrayList<PostCmdBean> read_dtc_cmd) { this.read_dtc_cmd = read_dtc_cmd; }
    }
}
