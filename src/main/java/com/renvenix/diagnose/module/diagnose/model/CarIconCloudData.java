package com.renvenix.diagnose.module.diagnose.model;

import java.util.List;

/** Reply of the cloud software-list query: the device's software packages under result.appSoftInfoList. */
public class CarIconCloudData {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<X431PadDtoSoft> appSoftInfoList;

        public List<X431PadDtoSoft> getAppSoftInfoList() {
            return appSoftInfoList;
        }
    }
}
