/*
 * Serializable bean for one category entry of a log, as listed by DiagnosticLogCategoryResponse.
 */
package com.renvenix.feedback.model;

import java.io.Serializable;

/**
 * Category of a sent diagnostic log: the vehicle (model, year, VIN) and the problem type code.
 */
public class DiagnosticLogCategoryInfo implements Serializable {
    private String model;
    /**
     * The year is kept as text, as received, not as a number.
     */
    private String year;
    private String vin;
    /**
     * Problem type as a code string; the bean does not map it to a name.
     */
    private String subLogType;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSubLogType() {
        return subLogType;
    }

    public void setSubLogType(String subLogType) {
        this.subLogType = subLogType;
    }
}
