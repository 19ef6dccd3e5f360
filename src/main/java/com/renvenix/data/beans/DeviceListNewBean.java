package com.renvenix.data.beans;

import com.evratix.common.bean.DeviceListBean;

import java.util.List;

/** The data of the device list reply (api/device/list): the user's devices. */
public class DeviceListNewBean {
    private List<DeviceListBean> list;

    public List<DeviceListBean> getList() {
        return list;
    }
}
