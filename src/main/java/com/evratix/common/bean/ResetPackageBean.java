/*
 * Wraps a response made of a code, a message and a nested list of diagnostic software
 * sub-packages. The getters give fallback values in place of missing data: "" for the code and
 * message, an empty list for the sub-packages, and "0" for a file size. Callers can therefore read
 * these without null checks, although getDiagSoftSubPackList itself may still return null.
 */
package com.evratix.common.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ResetPackageBean {

    private DiagSoftSubPackListBean diagSoftSubPackList;
    private String code;
    private String message;

    public String getCode() {
        // TextUtils.isEmpty is true for both null and "", so this returns "" in either case and
        // otherwise the stored code.
        return TextUtils.isEmpty(code) ? "" : code;
    }

    public DiagSoftSubPackListBean getDiagSoftSubPackList() {
        // Not defaulted: returns null until setDiagSoftSubPackList runs, so check it before
        // calling getDiagSoftSubPack.
        return diagSoftSubPackList;
    }

    public String getMessage() {
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiagSoftSubPackList(DiagSoftSubPackListBean diagSoftSubPackList) {
        this.diagSoftSubPackList = diagSoftSubPackList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DiagSoftSubPackListBean {
        private List<DiagSoftSubPackBean> diagSoftSubPack;

        public List<DiagSoftSubPackBean> getDiagSoftSubPack() {
            // When the field is null, this returns a new empty ArrayList on each call, and that
            // list is not stored; items added to it are lost.
            return diagSoftSubPack == null ? new ArrayList<>() : diagSoftSubPack;
        }

        public void setDiagSoftSubPack(List<DiagSoftSubPackBean> diagSoftSubPack) {
            this.diagSoftSubPack = diagSoftSubPack;
        }

        public static class DiagSoftSubPackBean {

            private String softDesc;
            private String softId;
            private String fileSize;
            private String softPackageId;
            private String spfDesc;
            private String softSubPackKey;
            private String vNum;
            private String spfId;
            private String spfNameDesc;

            public String getFileSize() {
                // Returns "0" for a null or empty size, so callers parsing the result as a number
                // get zero rather than an exception for missing data.
                return TextUtils.isEmpty(fileSize) ? "0" : fileSize;
            }

            public String getSoftDesc() {
                return softDesc;
            }

            public String getSoftId() {

                return softId;
            }

            public String getSoftPackageId() {
                return softPackageId;
            }

            public String getSoftSubPackKey() {
                return softSubPackKey;
            }

            public String getSpfDesc() {
                return spfDesc;
            }

            public String getSpfId() {
                return spfId;
            }

            public String getSpfNameDesc() {
                return spfNameDesc;
            }

            /**
             * The getter and setter are named with VNum for the field vNum.
             */
            public String getVNum() {
                return vNum;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public void setSoftDesc(String softDesc) {
                this.softDesc = softDesc;
            }

            public void setSoftId(String softId) {
                this.softId = softId;
            }

            public void setSoftPackageId(String softPackageId) {
                this.softPackageId = softPackageId;
            }

            public void setSoftSubPackKey(String softSubPackKey) {
                this.softSubPackKey = softSubPackKey;
            }

            public void setSpfDesc(String spfDesc) {
                this.spfDesc = spfDesc;
            }

            public void setSpfId(String spfId) {
                this.spfId = spfId;
            }

            public void setSpfNameDesc(String spfNameDesc) {
                this.spfNameDesc = spfNameDesc;
            }

            public void setVNum(String vNum) {
                this.vNum = vNum;
            }


        }
    }
}
