package com.renvenix.diagnose.module.diagnose.model;

/** The data of a record upload reply (BaseDataResponse): the uploaded blackbox record's id and its address. */
public class ResponseData {
    private String black_box_record_id;
    private String url;

    public String getBlack_box_record_id() {
        return black_box_record_id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ResponseData{black_box_record_id=" + black_box_record_id + ", url=" + url + '}';
    }
}
