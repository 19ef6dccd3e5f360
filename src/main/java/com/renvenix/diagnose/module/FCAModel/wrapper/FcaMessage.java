package com.renvenix.diagnose.module.FCAModel.wrapper;

import java.util.Arrays;

public class FcaMessage {
    public String title; // title for this FCA message
    public String description; // description for this FCA message
    public String note; // note for this FCA message
    public ByteArrayPair[] frames;
    public String encodedFrame;
    public byte[] payload = null;
    public byte[] buffer = new byte[getDataLength()+2];
    public static int getDataLength(){return 1536;}
    public AuthenticatedCertificateRequest frameSet;

    public FcaMessage(AuthenticatedCertificateRequest frameSet) throws FcaNoProperFrameException {
        this.frameSet = frameSet;
        this.encodedFrame = FcaFrameHelper.findPayloadText(frameSet.items);
    }

    public FcaMessage() {
        Arrays.fill(this.buffer,(byte)-1);
    }

    public AuthenticatedCertificateRequest getFrameSet() {
        return frameSet;
    }

    public void setFrameSet(AuthenticatedCertificateRequest frameSet) {
        this.frameSet = frameSet;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }


    public byte[] getBuffer() {
        return buffer;
    }
    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEncodedFrame() {
        return encodedFrame;
    }

    public void setEncodedFrame(String encodedFrame) {
        this.encodedFrame = encodedFrame;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ByteArrayPair[] getFrames() {
        return frames;
    }

    public void setFrames(ByteArrayPair[] frames) {
        this.frames = frames;
    }

    public void setPayloadFrame(byte[] payloadBytes) {
        if (payloadBytes != null && payloadBytes.length <= this.buffer.length - 2) {
            this.payload = payloadBytes;
            // header
            this.buffer[0] = (byte)39;
            this.buffer[1] = (byte)17;
            System.arraycopy(payloadBytes, 0, this.buffer, 2, payloadBytes.length);
            return;
        }
        this.payload = null;
        Arrays.fill(this.buffer,(byte)-1);
    }
}
