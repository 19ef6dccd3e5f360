/*
 * Wraps one nested TrackResponse: a success flag, an integer error code, an error description and
 * exp and iat calendars, each with a direct getter and setter.
 */
package app.util;

import javax.xml.datatype.XMLGregorianCalendar;

public class TrackResponseWrapper {
    public TrackResponse trackResponse;

    public TrackResponse getTrackResponse() {
        return trackResponse;
    }

    public void setTrackResponse(TrackResponse value) {
        this.trackResponse = value;
    }

    public static class TrackResponse {
        /**
         * Defaults to 0, which equals ErrorCodes.unsetErrorCode rather than ErrorCodes.noError
         * (-1), so a response whose code was never set reads as unset.
         */
        public int errorCode;
        public String errorDescription;
        public XMLGregorianCalendar exp;
        public XMLGregorianCalendar iat;
        /**
         * Starts false, so an instance that was never filled reports failure.
         */
        public boolean success;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public XMLGregorianCalendar getExp() {
            return exp;
        }

        public XMLGregorianCalendar getIat() {
            return iat;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setErrorCode(int value) {
            this.errorCode = value;
        }

        public void setErrorDescription(String value) {
            this.errorDescription = value;
        }

        public void setExp(XMLGregorianCalendar value) {
            this.exp = value;
        }

        public void setIat(XMLGregorianCalendar value) {
            this.iat = value;
        }

        public void setSuccess(boolean value) {
            this.success = value;
        }
    }
}
