/*
 * Builds what posts a system's data stream menus to the VIN list server: a system uid and a list
 * of sub menu entries, each with an id, name, flow_num and its enter commands as PostCmdBean
 * items. Both levels declare setters only.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

import java.util.ArrayList;

/**
 * The data stream menus of a system as posted to the VIN list server.
 */
public class PostDataFlowSubInfo extends BasicBean {
    private String system_uid;
    private ArrayList<FlowSubMenuListBean> flow_sub_menu_list;

    public void setSystem_uid(String system_uid) { this.system_uid = system_uid; }
    public void setFlow_sub_menu_list(ArrayList<FlowSubMenuListBean> flow_sub_menu_list) { this.flow_sub_menu_list = flow_sub_menu_list; }

    /**
     * One sub menu entry; its setters store the caller's list itself, not a copy.
     */
    public static class FlowSubMenuListBean extends BasicBean {
        private String sub_menu_id;
        private String sub_menu_name;
        private String flow_num;
        private ArrayList<PostCmdBean> flow_enter_cmd;

        public void setSub_menu_id(String sub_menu_id) { this.sub_menu_id = sub_menu_id; }
        public void setSub_menu_name(String sub_menu_name) { this.sub_menu_name = sub_menu_name; }
        public void setFlow_num(String flow_num) { this.flow_num = flow_num; }
        public void setFlow_enter_cmd(ArrayList<PostCmdBean> flow_enter_cmd) { this.flow_enter_cmd = flow_enter_cmd; }
    }
}
