/*
 * Builds what posts one menu's data streams to the VIN list server: system uid, sub menu id and a
 * list of items, each with id, name, unit, value, calc and its commands as PostCmdBean entries.
 * Every field has a setter; sub_menu_id alone also has a getter.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The data streams of a menu as posted to the VIN list server.
 */
public class PostFlowInfo extends BasicBean {
    private String system_uid;
    private String sub_menu_id;
    /**
     * Typed as List, so any List implementation may be set, while the nested command lists are
     * ArrayList.
     */
    private List<FlowInfoListBean> flow_info_list;

    public void setSystem_uid(String system_uid) { this.system_uid = system_uid; }
    public String getSub_menu_id() { return this.sub_menu_id; }
    public void setSub_menu_id(String sub_menu_id) { this.sub_menu_id = sub_menu_id; }
    public void setFlow_info_list(List<FlowInfoListBean> flow_info_list) { this.flow_info_list = flow_info_list; }

    public static class FlowInfoListBean extends BasicBean {
        private String id;
        private String name;
        private String unit;
        private String value;
        private String calc;
        private ArrayList<PostCmdBean> cmd;

        public void setId(String id) { this.id = id; }
        public void setName(String name) { this.name = name; }
        public void setUnit(String unit) { this.unit = unit; }
        public void setValue(String value) { this.value = value; }
        public void setCalc(String calc) { this.calc = calc; }
        public void setCmd(ArrayList<PostCmdBean> cmd) { this.cmd = cmd; }
    }
}
