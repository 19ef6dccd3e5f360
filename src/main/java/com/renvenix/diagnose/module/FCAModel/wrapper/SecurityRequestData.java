/*
 * Data holder for a token-style request. It has token, subject, issuer and audience strings, a
 * payload, a validity window, and a list of segments that each hold a chunk and a checksum.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class SecurityRequestData {
    public String tokenId;
    /**
     * All fields are public, so code may assign them directly and skip the lazy list creation in
     * getSegments.
     */
    public byte[] payload;
    public String subject;
    public String issuer;
    public String audience;
    public List<Segment> segments;
    public XMLGregorianCalendar validFrom;
    public XMLGregorianCalendar validUntil;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    /**
     * Creates an empty list on the first call and then returns that same list. There is no setter,
     * so segments are added through the returned list, and reading the public field directly can
     * still give null.
     */
    public List<Segment> getSegments() {
        if (segments == null) {
            segments = new ArrayList<Segment>();
        }
        return segments;
    }

    public XMLGregorianCalendar getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(XMLGregorianCalendar validFrom) {
        this.validFrom = validFrom;
    }

    public XMLGregorianCalendar getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(XMLGregorianCalendar validUntil) {
        this.validUntil = validUntil;
    }

    /**
     * One piece of the request: a chunk of bytes and its checksum. Neither value is computed or
     * verified here.
     */
    public static class Segment {
        public byte[] chunk;
        public byte[] checksum;

        public byte[] getChunk() {
            return chunk;
        }

        public void setChunk(byte[] chunk) {
            this.chunk = chunk;
        }

        public byte[] getChecksum() {
            return checksum;
        }

        public void setChecksum(byte[] checksum) {
            this.checksum = checksum;
        }
    }
}
