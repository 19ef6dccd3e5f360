package app.util;

import com.renvenix.diagnose.module.FCAModel.wrapper.FcaNoProperFrameException;

import java.util.Arrays;

/**
 * Holds the state for one certificate exchange. certificateBuffer is the fixed-size message
 * carrying the user certificate after a two-byte prefix.
 */
public class FcaCertRequest {
    public String sessionId;
    public String vin;
    public String role;
    public FramePair[] frames;
    public byte[] userCertificate = null;
    public byte[] certificateBuffer;
    public DiagnosticCertificateRequest request;
    public String ecuCertStoreUuid;

    public String getRole() {
        return role;
    }

    public String getEcuCertStoreUuid() {
        return ecuCertStoreUuid;
    }

    public FramePair[] getFrames() {
        return frames;
    }

    public DiagnosticCertificateRequest getRequest() {
        return request;
    }

    public String getSessionId() {
        return sessionId;
    }

    public byte[] getUserCertificate() {
        return userCertificate;
    }

    public byte[] getCertificateBuffer() {
        return certificateBuffer;
    }

    public String getVin() {
        return vin;
    }

    public void setRole(final String claimedRole) {
        role = claimedRole;
    }

    public void setEcuCertStoreUuid(final String ecuCertStoreUUID) {
        ecuCertStoreUuid = ecuCertStoreUUID;
    }

    public void setFrames(final FramePair[] frames) {
        this.frames = frames;
    }

    public void setRequest(final DiagnosticCertificateRequest req) {
        request = req;
    }

    /**
     * Copies at most certificateBuffer.length - 2 bytes after the prefix, cutting off any excess.
     * For example, with the default 1538-byte buffer a 2000-byte certificate keeps its first 1536
     * bytes. A null certificate resets every byte to 0xFF.
     */
    public void setCertificateTruncated(final byte[] userCertificate) {
        if (userCertificate != null) {
            this.userCertificate = userCertificate;

            // The prefix is written before the payload, which always starts at index 2.
            certificateBuffer[0] = 0x27;
            certificateBuffer[1] = 0x11;

            final int length =
                    userCertificate.length > (certificateBuffer.length - 2) ? (certificateBuffer.length - 2) :
                            userCertificate.length;
            // When the certificate is shorter than the space available, the bytes after it keep
            // their earlier contents. The constructor fills them with 0xFF, but a previous longer
            // certificate's bytes would remain.
            System.arraycopy(userCertificate, 0, certificateBuffer, 2, length);
        } else {
            this.userCertificate = null;
            Arrays.fill(certificateBuffer, (byte) -1);
        }
    }

    /**
     * Unlike setCertificateTruncated, this copies the whole certificate. It fails with an
     * exception when the certificate is longer than certificateBuffer.length - 2.
     */
    public void setCertificateFixed(final byte[] userCertificate) {
        if (userCertificate != null) {
            this.userCertificate = userCertificate;

            certificateBuffer[0] = 0x27;
            certificateBuffer[1] = 0x11;

            System.arraycopy(userCertificate, 0, certificateBuffer, 2, userCertificate.length);
        } else {
            this.userCertificate = null;
            Arrays.fill(certificateBuffer, (byte) -1);
        }
    }

    public void setSessionId(final String sessionID) {
        sessionId = sessionID;
    }

    public void setUserCertificate(final byte[] userCertificate) {
        this.userCertificate = userCertificate;
    }

    /**
     * Replaces the buffer outright. Later setCertificate calls then write into this array, which
     * must hold at least two bytes.
     */
    public void setCertificateBuffer(final byte[] userCertificateToSendToSGW) {
        certificateBuffer = userCertificateToSendToSGW;
    }

    public void setVin(final String vin) {
        this.vin = vin;
    }

    /**
     * 1538 bytes is the 2-byte prefix plus getMaxPayloadSize() of 1536. Starting all bytes at 0xFF
     * marks unused space.
     */
    public FcaCertRequest() {
        certificateBuffer = new byte[1538];
        Arrays.fill(certificateBuffer, (byte) -1);
    }

    /**
     * This constructor does not pre-fill the buffer with 0xFF. It throws when req.frames has no
     * frame matching the lookup request.
     */
    public FcaCertRequest(final DiagnosticCertificateRequest req) throws FcaNoProperFrameException {
        certificateBuffer = new byte[1538];
        request = req;
        ecuCertStoreUuid = FrameLookup.findFrameData(req.frames);
    }

    /**
     * Certificate bytes that fit after the 2-byte prefix in the default 1538-byte buffer.
     */
    public static int getMaxPayloadSize() {
        return 1536;
    }
}
