/*
 * Data holder for a signature request. It carries signature, certificate and hash bytes with a key
 * id, issuer, algorithm, subject and thumbprint, plus a validity window and a list of data chunks
 * that each have a digest.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class SignatureRequest {
    /**
     * Every byte array is stored and returned as given, never copied, so callers share it with
     * this object. ByteArrayPair, by contrast, copies its arrays on construction.
     */
    public byte[] signature;
    public String keyId;
    public byte[] certificate;
    public String issuer;
    public byte[] hash;
    /**
     * The algorithm and thumbprint are plain strings, and nothing here checks that they match the
     * hash or certificate bytes.
     */
    public String algorithm;
    public String subject;
    public String thumbprint;
    public List<Chunk> chunks;
    public XMLGregorianCalendar validFrom;
    public XMLGregorianCalendar validUntil;

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public byte[] getCertificate() {
        return certificate;
    }

    public void setCertificate(byte[] certificate) {
        this.certificate = certificate;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public byte[] getHash() {
        return hash;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getThumbprint() {
        return thumbprint;
    }

    public void setThumbprint(String thumbprint) {
        this.thumbprint = thumbprint;
    }

    /**
     * Creates the list on the first call. There is no setter, so chunks are added through the
     * returned list, and the public field stays null until this method runs.
     */
    public List<Chunk> getChunks() {
        if (chunks == null) {
            chunks = new ArrayList<Chunk>();
        }
        return chunks;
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
     * One piece of the data to sign: a data array and its digest. No digest is computed or checked
     * here.
     */
    public static class Chunk {
        public byte[] data;
        public byte[] digest;

        public byte[] getData() {
            return data;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public byte[] getDigest() {
            return digest;
        }

        public void setDigest(byte[] digest) {
            this.digest = digest;
        }
    }
}
