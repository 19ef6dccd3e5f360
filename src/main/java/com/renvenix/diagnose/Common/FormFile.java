/*
 * Bundles content to send, either an in-memory byte array or a file with an input stream opened on
 * it, together with a file name, a parameter name and a content type that defaults to
 * application/octet-stream.
 */
package com.renvenix.diagnose.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;

public class FormFile {
    private byte[] data;
    private InputStream inStream;
    private File file;
    private String fileName;
    private String parameterName;
    private String contentType = "application/octet-stream";

    /**
     * Opens the stream immediately; if the file cannot be opened, the error is printed and
     * getInStream returns null. A null content type keeps the default.
     */
    public FormFile(String fileName, File file, String parameterName, String contenType) {
        this.fileName = fileName;
        this.parameterName = parameterName;
        this.file = file;
        try {
            this.inStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if(contenType!=null) this.contentType = contenType;
    }

    /**
     * For byte-array content, getFile and getInStream stay null.
     */
    public FormFile(String fileName, byte[] data, String parameterName, String contenType) {
        this.data = data;
        this.fileName = fileName;
        this.parameterName = parameterName;
        if(contenType!=null) this.contentType = contenType;
    }

    public File getFile() {
        return file;
    }

    public InputStream getInStream() {
        return inStream;
    }

    public byte[] getData() {
        return data;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte, so the output grows with the size of the data.
        return "FormFile [data=" + Arrays.toString(data) + ", inStream=" + inStream + ", file=" + file + ", filname="
                + fileName + ", parameterName=" + parameterName + ", contentType=" + contentType + "]";
    }
}
