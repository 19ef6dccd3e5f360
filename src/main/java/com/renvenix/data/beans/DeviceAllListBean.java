package com.renvenix.data.beans;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.common.bean.DeviceListBean;
import java.util.List;

/**
 * A group of the serial-number list: the diagnosis devices or the TPMS devices (type), with the devices of the group.
 */
public class DeviceAllListBean extends BaseListBean {
    private int type;
    private List<DeviceListBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DeviceListBean> getList() {
        return list;
    }

    public void setList(List<DeviceListBean> list) {
        this.list = list;
    }
}
