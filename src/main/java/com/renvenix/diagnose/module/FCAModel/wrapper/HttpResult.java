/*
 * Mutable holder for one HTTP reply: status code, raw body bytes and reason phrase, each set
 * separately.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import java.util.Arrays;

/**
 * Simple http response holder.
 * 
 */
public class HttpResult {
	private int httpCode;
    private byte[] responseContent;
    private String reasonPhrase;
    
    public int getHttpCode() {
		return httpCode;
	}
	public void setHttpCode(int httpCode) {
		this.httpCode = httpCode;
	}
	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getResponseContent() {
		return responseContent;
	}
	public void setResponseContent(byte[] responseContent) {
		this.responseContent = responseContent;
	}
	public String getReasonPhrase() {
		return reasonPhrase;
	}
	public void setReasonPhrase(String reasonPhrase) {
		this.reasonPhrase = reasonPhrase;
	}
	@Override
    public String toString() {
        // Prints the body as signed byte values, such as [72, 105], or as null when no body has
        // been set.
        return "HttpResponse [httpCode=" + httpCode + ", reasonPhrase=" + reasonPhrase + ", responseContent="
                + Arrays.toString(responseContent) + "]";
    }
	
}
