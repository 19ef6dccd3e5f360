/*
 * Holds the data of one completed diagnosis as a plain mutable bean: authentication outcome,
 * culture, issue and expiry times, session, tool type, user, VIN, SAML and certificate bytes, and
 * a list of request/response frame pairs. Every field is public and also reachable through a
 * getter and, except frames, a setter. These accessors only store and return references, so
 * callers share the arrays and list they pass in or get back.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class DiagnoseCompleteFragment {
	public boolean authResult;
	public String culture;
	public XMLGregorianCalendar expiresAt;
	/**
	 * Stays null until getFrames is first called, unless assigned directly; there is no setter, so
	 * callers add pairs to the list getFrames returns.
	 */
	public List<FramePair> frames;
	public XMLGregorianCalendar issuedAt;
	public byte[] samlBytes;
	public String sessionId;
	public String toolType;
    public byte [] certificate;
	public String userId;
	public String vin;

	public String getCulture() {
		return culture;
	}

	public XMLGregorianCalendar getExpiresAt() {
		return expiresAt;
	}

	/**
	 * Creates an empty list when frames is null, so this never returns null and later calls return
	 * the same list.
	 */
	public List<FramePair> getFrames() {
		if (frames == null)
			frames = new ArrayList<FramePair>();
		return frames;
	}

	public XMLGregorianCalendar getIssuedAt() {
		return issuedAt;
	}

    public byte[] getSamlBytes() {
        return samlBytes;
    }

	public String getSessionId() {
		return sessionId;
	}

	public String getToolType() {
		return toolType;
	}

	public byte[] getCertificate() {
		return certificate;
	}

	public String getUserId() {
		return userId;
	}

	public String getVin() {
		return vin;
	}

	public boolean isAuthResult() {
		return authResult;
	}

	public void setAuthResult(boolean authResult) {
		this.authResult = authResult;
	}

	public void setCulture(String culture) {
		this.culture = culture;
	}

	public void setExpiresAt(XMLGregorianCalendar exp) {
		expiresAt = exp;
	}

	public void setIssuedAt(XMLGregorianCalendar iat) {
		issuedAt = iat;
	}

    public void setSamlBytes(byte[] saml) {
        this.samlBytes = saml;
    }

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setToolType(String toolType) {
		this.toolType = toolType;
	}

	public void setCertificate(byte[] certificate) {
		this.certificate = certificate;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	/**
	 * One request/response exchange, kept as two raw byte arrays with no length or pairing checks.
	 */
	public static class FramePair{
		public byte[] requestFrames;
		public byte[] responseFrames;

		public byte[] getRequestFrames() {
			return requestFrames;
		}
		public byte[] getResponseFrames() {
			return responseFrames;
		}
		public void setRequestFrames(byte[] requestFrames) {
			this.requestFrames = requestFrames;
		}
		public void setResponseFrames(byte[] responseFrames) {
			this.responseFrames = responseFrames;
		}
	}
}
