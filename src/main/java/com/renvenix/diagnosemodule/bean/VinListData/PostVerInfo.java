/*
 * Carries the version readings of one system, named by system_uid, for a VIN list post: a list of
 * entries, each giving an item's id, name, type, value and calc and the commands tied to it.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

import java.util.ArrayList;

/**
 * The versions of a system as posted to the VIN list server.
 */
public class PostVerInfo extends BasicBean {
    private String system_uid;
    private ArrayList<VersionInfoListBean> version_info_list;

    public void setSystem_uid(String system_uid) { this.system_uid = system_uid; }
    public void setVersion_info_list(ArrayList<VersionInfoListBean> version_info_list) { this.version_info_list = version_info_list; }

    /**
     * One version item; its cmd list is the same PostCmdBean type as the command lists of
     * PostSystemInfo and is stored as passed.
     */
    public static class VersionInfoListBean extends BasicBean {
        private String id;
        private String name;
        private String type;
        private String value;
        private String calc;
        private ArrayList<PostCmdBean> cmd;

        public void setId(String id) { this.id = id; }
        public void setName(String name) { this.name = name; }
        public void setType(String type) { this.type = type; }
        public void setValue(String value) { this.value = value; }
        public void setCalc(String calc) { this.calc = calc; }
        public void setCmd(ArrayList<PostCmdBean> cmd) { this.cmd = cmd; }
    }
}
