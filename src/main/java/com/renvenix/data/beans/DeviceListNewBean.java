package com.renvenix.data.beans;

import com.evratix.common.bean.DeviceListBean;
import java.io.Serializable;
import java.util.List;

/**
 * The device list of the user service: the user's devices.
 */
public class DeviceListNewBean implements Serializable {
    private List<DeviceListBean> list;

    public List<DeviceListBean> getList() {
        return list;
    }
}
