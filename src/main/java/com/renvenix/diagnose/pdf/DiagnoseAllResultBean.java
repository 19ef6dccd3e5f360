/*
 * Holds one diagnostic result for a vehicle as a plain data object: vehicle and test
 * identification fields, a list of data-stream readings that may each carry sub-readings, a list
 * of fault code entries and an untyped ecus list. It has no logic beyond getters and setters. The
 * one exception is DatastreamsBean, which turns a null time, title, unit or value into an empty
 * string when read. The nested beans are static, so they can be built without an outer instance.
 */
package com.renvenix.diagnose.pdf;

import java.util.List;

public class DiagnoseAllResultBean {

    /**
     * Identification fields are stored exactly as given, and their getters return null when
     * nothing has been set.
     */
    private String car_model;
    private String car_producing_year;
    private String car_series;
    private String diag_car_mode;
    private String diagnose_no;
    /**
     * The int fields default to 0 when unset, so a 0 read back cannot be told apart from a value
     * that was never set.
     */
    private int display_no;
    private int is_new_sys;
    private String name_id;
    private String serial_no;
    private int sub_report_type;
    private String system;
    private String system_uid;
    private String testTime;
    private int title_type;
    private int type;
    private String vin;
    private String mileage;
    /**
     * datastreams, ecus and dtcs start as null, not as empty lists, so code that iterates them
     * must check for null first.
     */
    private List<DatastreamsBean> datastreams;
    /**
     * ecus has no element type, so the caller must cast each element it reads.
     */
    private List<?> ecus;

    public String getCar_model() {
        return car_model;
    }

    public String getCar_producing_year() {
        return car_producing_year;
    }

    public String getCar_series() {
        return car_series;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * this bean.
     */
    public List<DatastreamsBean> getDatastreams() {
        return datastreams;
    }

    public String getDiag_car_mode() {
        return diag_car_mode;
    }

    public String getDiagnose_no() {
        return diagnose_no;
    }

    public int getDisplay_no() {
        return display_no;
    }

    public int getIs_new_sys() {
        return is_new_sys;
    }

    public String getName_id() {
        return name_id;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public int getSub_report_type() {
        return sub_report_type;
    }

    public String getSystem() {
        return system;
    }

    public String getSystem_uid() {
        return system_uid;
    }

    public String getTestTime() {
        return testTime;
    }

    public int getTitle_type() {
        return title_type;
    }

    public int getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public List<?> getEcus() {
        return ecus;
    }

    /**
     * The parameter name differs from the field, but the value is stored in car_model.
     */
    public void setCar_model(String car_mode) {
        this.car_model = car_mode;
    }

    public void setCar_producing_year(String car_producing_year) {
        this.car_producing_year = car_producing_year;
    }

    public void setCar_series(String car_series) {
        this.car_series = car_series;
    }

    public void setDatastreams(List<DatastreamsBean> datastreams) {
        this.datastreams = datastreams;
    }

    public void setDiag_car_mode(String diag_car_mode) {
        this.diag_car_mode = diag_car_mode;
    }

    public void setDiagnose_no(String diagnose_no) {
        this.diagnose_no = diagnose_no;
    }

    public void setDisplay_no(int display_no) {
        this.display_no = display_no;
    }

    public void setIs_new_sys(int is_new_sys) {
        this.is_new_sys = is_new_sys;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setSub_report_type(int sub_report_type) {
        this.sub_report_type = sub_report_type;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setSystem_uid(String system_uid) {
        this.system_uid = system_uid;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public void setTitle_type(int titleType) {
        this.title_type = titleType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setEcus(List<?> ecus) {
        this.ecus = ecus;
    }

    /**
     * One data-stream reading; sub_datastreams holds nested readings and stays null unless it is
     * set.
     */
    public static class DatastreamsBean {

        private String id;
        private String title;
        private String value;
        private String unit;
        private String time;
        private List<SubDatastreamsBean> sub_datastreams;

        public String getId() {
            return id;
        }

        /**
         * The four text getters map null to an empty string, so their results can be used without
         * a null check; getId and getSub_datastreams still return null when unset.
         */
        public String getTime() {
            return time == null ? "" : time;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public List<SubDatastreamsBean> getSub_datastreams() {
            return sub_datastreams;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSub_datastreams(List<SubDatastreamsBean> sub_datastreams) {
            this.sub_datastreams = sub_datastreams;
        }

        /**
         * Nested reading whose getters return the stored values unchanged, including null, unlike
         * the text getters of DatastreamsBean.
         */
        public static class SubDatastreamsBean {

            private String subId;
            private String subTime;
            private String subTitle;
            private String subUnit;
            private String subValue;

            public String getSubId() {
                return subId;
            }

            public String getSubTime() {
                return subTime;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubUnit() {
                return subUnit;
            }

            public String getSubValue() {
                return subValue;
            }

            public void setSubId(String subId) {
                this.subId = subId;
            }

            public void setSubTime(String subTime) {
                this.subTime = subTime;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSubUnit(String subUnit) {
                this.subUnit = subUnit;
            }

            public void setSubValue(String subValue) {
                this.subValue = subValue;
            }
        }
    }

    /**
     * The fault code list is declared after the nested classes but is an ordinary field of the
     * outer bean, and it stays null until setDtcs is called.
     */
    private List<DtcsBean> dtcs;

    public List<DtcsBean> getDtcs() {
        return dtcs;
    }

    public void setDtcs(List<DtcsBean> dtcs) {
        this.dtcs = dtcs;
    }

    /**
     * One fault code entry; every field is a String, including status, and each getter may return
     * null.
     */
    public static class DtcsBean {

        private String showsystem;
        private String code;
        private String fault_description;
        private String id;
        private String status;

        public String getCode() {
            return code;
        }

        public String getFault_description() {
            return fault_description;
        }

        public String getId() {
            return id;
        }

        public String getShowsystem() {
            return showsystem;
        }

        public String getStatus() {
            return status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFault_description(String fault_description) {
            this.fault_description = fault_description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShowsystem(String showsystem) {
            this.showsystem = showsystem;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * mileage is held as text rather than a number and is returned exactly as it was set.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
