package com.renvenix.diagnose.module.cloud.model;

/** The cloud's answer to a plate query: the licence plate of a VIN with the car's model and year. */
public class PlateResponse extends CloudBaseResponse {
    private PlateInfo data;

    public PlateInfo getData() {
        return data;
    }

    public static class PlateInfo {
        private String plate_number;
        private String model_years;
        private String models;

        public String getPlate_number() {
            return plate_number;
        }

        public String getModel_years() {
            return model_years;
        }

        public String getModels() {
            return models;
        }
    }
}
