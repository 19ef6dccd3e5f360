/*
 * Mutable holder for an HTTP result: status code, reason phrase and raw body bytes, set through
 * setters and read back unchanged. A new instance has code 0 and a null phrase and body.
 */
package app.util;

import java.util.Arrays;

public class HttpResponse {
    private int httpCode;
    private String reasonPhrase;
    private byte[] responseContent;

    public HttpResponse() {
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public byte[] getResponseContent() {
        return responseContent;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public void setResponseContent(byte[] responseContent) {
        this.responseContent = responseContent;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each body byte as a signed number, and prints null for a missing
        // body.
        return "HttpResponse [httpCode=" + httpCode + ", reasonPhrase=" + reasonPhrase + ", responseContent=" + Arrays.toString(responseContent) + "]";
    }

}
