/*
 * Data holder for a tracking reply. An outer response wraps one entry with a track id, a retry
 * count, an acknowledged flag, and start and end times.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import javax.xml.datatype.XMLGregorianCalendar;

public class TrackResponse {
    public TrackEntry track;

    public TrackEntry getTrack() {
        return track;
    }

    public void setTrack(TrackEntry track) {
        this.track = track;
    }

    public static class TrackEntry {
        public String trackId;
        /**
         * Both are primitives, so an entry where they were never set reads as 0 retries and not
         * acknowledged, rather than as null.
         */
        public int retries;
        public boolean acknowledged;
        public XMLGregorianCalendar start;
        public XMLGregorianCalendar end;

        public String getTrackId() {
            return trackId;
        }

        public void setTrackId(String trackId) {
            this.trackId = trackId;
        }

        public int getRetries() {
            return retries;
        }

        /**
         * Accepts any int, including negative values, because no bounds are enforced.
         */
        public void setRetries(int retries) {
            this.retries = retries;
        }

        public boolean isAcknowledged() {
            return acknowledged;
        }

        public void setAcknowledged(boolean acknowledged) {
            this.acknowledged = acknowledged;
        }

        public XMLGregorianCalendar getStart() {
            return start;
        }

        /**
         * Start and end are stored separately with no check on their order.
         */
        public void setStart(XMLGregorianCalendar start) {
            this.start = start;
        }

        public XMLGregorianCalendar getEnd() {
            return end;
        }

        public void setEnd(XMLGregorianCalendar end) {
            this.end = end;
        }
    }
}
