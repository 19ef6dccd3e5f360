/*
 * Models a response whose payload is a message string plus a list of flat records, each record
 * holding only string fields with paired getters and setters. Nothing here validates or converts
 * values, so every field, including the list, stays null until it is set. Both the outer response
 * and each record render themselves as JSON through Gson in toString, which makes the field names
 * the keys of that output.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class LyResponse extends BaseResponse {

    /**
     * Record type for one list entry; it is Serializable with no declared serialVersionUID, so its
     * stream identifier is computed from the class shape, and adding, removing or retyping a field
     * makes older serialized records fail to read back. Every value is held as text, so any
     * numeric or coded meaning has to be parsed by callers.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names double as the JSON keys Gson uses by default, since none carries a
         * serialized-name annotation, so renaming a field changes its key in toString output and
         * in any Gson mapping of this class.
         */
        private String BSQLX;
        private String BTGG;
        private String CJ;
        private String CX;
        private String DWS;
        private String GB;
        private String GL;
        private String GYFS;
        private String HLGGG;
        private String HLTGG;
        private String JB;
        private String JQXS;
        private String NJ;
        private String NJZS;
        private String NK;
        private String PFBZ;
        private String PL;
        private String QGRJ;
        private String QLGGG;
        private String QLTGG;
        private String QYXRJ;
        private String RYBH;
        private String RYLX;
        private String SCNF;
        private String SSNF;
        private String SSYF;
        private String TCNF;
        private String XSMC;
        private String YSB;
        private String ZBZL;
        private String ZDJG;
        private String ZGSS;
        private String ZHGKYH;
        private String ZJ;

        public String getBSQLX() {
            return BSQLX;
        }

        public void setBSQLX(String BSQLX) {
            this.BSQLX = BSQLX;
        }

        public String getBTGG() {
            return BTGG;
        }

        public void setBTGG(String BTGG) {
            this.BTGG = BTGG;
        }

        public String getCJ() {
            return CJ;
        }

        public void setCJ(String CJ) {
            this.CJ = CJ;
        }

        public String getCX() {
            return CX;
        }

        public void setCX(String CX) {
            this.CX = CX;
        }

        public String getDWS() {
            return DWS;
        }

        public void setDWS(String DWS) {
            this.DWS = DWS;
        }

        public String getGB() {
            return GB;
        }

        public void setGB(String GB) {
            this.GB = GB;
        }

        public String getGL() {
            return GL;
        }

        public void setGL(String GL) {
            this.GL = GL;
        }

        public String getGYFS() {
            return GYFS;
        }

        public void setGYFS(String GYFS) {
            this.GYFS = GYFS;
        }

        public String getHLGGG() {
            return HLGGG;
        }

        public void setHLGGG(String HLGGG) {
            this.HLGGG = HLGGG;
        }

        public String getHLTGG() {
            return HLTGG;
        }

        public void setHLTGG(String HLTGG) {
            this.HLTGG = HLTGG;
        }

        public String getJB() {
            return JB;
        }

        public void setJB(String JB) {
            this.JB = JB;
        }

        public String getJQXS() {
            return JQXS;
        }

        public void setJQXS(String JQXS) {
            this.JQXS = JQXS;
        }

        public String getNJ() {
            return NJ;
        }

        public void setNJ(String NJ) {
            this.NJ = NJ;
        }

        public String getNJZS() {
            return NJZS;
        }

        public void setNJZS(String NJZS) {
            this.NJZS = NJZS;
        }

        public String getNK() {
            return NK;
        }

        public void setNK(String NK) {
            this.NK = NK;
        }

        public String getPFBZ() {
            return PFBZ;
        }

        public void setPFBZ(String PFBZ) {
            this.PFBZ = PFBZ;
        }

        public String getPL() {
            return PL;
        }

        public void setPL(String PL) {
            this.PL = PL;
        }

        public String getQGRJ() {
            return QGRJ;
        }

        public void setQGRJ(String QGRJ) {
            this.QGRJ = QGRJ;
        }

        public String getQLGGG() {
            return QLGGG;
        }

        public void setQLGGG(String QLGGG) {
            this.QLGGG = QLGGG;
        }

        public String getQLTGG() {
            return QLTGG;
        }

        public void setQLTGG(String QLTGG) {
            this.QLTGG = QLTGG;
        }

        public String getQYXRJ() {
            return QYXRJ;
        }

        public void setQYXRJ(String QYXRJ) {
            this.QYXRJ = QYXRJ;
        }

        public String getRYBH() {
            return RYBH;
        }

        public void setRYBH(String RYBH) {
            this.RYBH = RYBH;
        }

        public String getRYLX() {
            return RYLX;
        }

        public void setRYLX(String RYLX) {
            this.RYLX = RYLX;
        }

        public String getSCNF() {
            return SCNF;
        }

        public void setSCNF(String SCNF) {
            this.SCNF = SCNF;
        }

        public String getSSNF() {
            return SSNF;
        }

        public void setSSNF(String SSNF) {
            this.SSNF = SSNF;
        }

        public String getSSYF() {
            return SSYF;
        }

        public void setSSYF(String SSYF) {
            this.SSYF = SSYF;
        }

        public String getTCNF() {
            return TCNF;
        }

        public void setTCNF(String TCNF) {
            this.TCNF = TCNF;
        }

        public String getXSMC() {
            return XSMC;
        }

        public void setXSMC(String XSMC) {
            this.XSMC = XSMC;
        }

        public String getYSB() {
            return YSB;
        }

        public void setYSB(String YSB) {
            this.YSB = YSB;
        }

        public String getZBZL() {
            return ZBZL;
        }

        public void setZBZL(String ZBZL) {
            this.ZBZL = ZBZL;
        }

        public String getZDJG() {
            return ZDJG;
        }

        public void setZDJG(String ZDJG) {
            this.ZDJG = ZDJG;
        }

        public String getZGSS() {
            return ZGSS;
        }

        public void setZGSS(String ZGSS) {
            this.ZGSS = ZGSS;
        }

        public String getZHGKYH() {
            return ZHGKYH;
        }

        public void setZHGKYH(String ZHGKYH) {
            this.ZHGKYH = ZHGKYH;
        }

        public String getZJ() {
            return ZJ;
        }

        public void setZJ(String ZJ) {
            this.ZJ = ZJ;
        }

        /**
         * Builds a fresh Gson on each call and serializes only this record; Gson skips null fields
         * by default, so a record with only CJ set to "x" prints as {"CJ":"x"}, and an untouched
         * record prints as {}.
         */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * Message text of the response, null until setMsg is called.
     */
    private String msg;
    /**
     * Records in the order they were given; null, not empty, until setData stores a list.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself rather than a copy, so a caller adding or removing entries
     * changes this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serializes the whole response, nesting each DataBean as an object in a "data" array and
     * adding any non-null fields inherited from BaseResponse; with msg set to "ok" and data left
     * null, the output has "msg":"ok" and no data key.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
