package com.renvenix.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the OBD reader report list (userReportList): one page of the user's reports.
 */
public class OBD900ReportListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ReportBean> list;

        public List<ReportBean> getList() {
            return list;
        }
    }

    /** One report: the car it was read from, its VIN, the page that shows it, when (seconds) and its type (1 fault codes, 2 freeze frame, 3 live data). */
    public static class ReportBean implements Serializable {
        private String id;
        private String car_brand;
        private String car_series;
        private String diag_car_mode;
        private String car_producing_year;
        private String vin;
        private String url;
        private String created_at;
        private String data_type;

        public String getId() {
            return id;
        }

        public String getCar_brand() {
            return car_brand;
        }

        public String getCar_series() {
            return car_series;
        }

        public String getDiag_car_mode() {
            return diag_car_mode;
        }

        public String getCar_producing_year() {
            return car_producing_year;
        }

        public String getVin() {
            return vin;
        }

        public String getUrl() {
            return url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getData_type() {
            return data_type;
        }
    }
}
