package app.util;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Builds the SOAP envelopes sent to the third-party cybersecurity service and parses its replies
 * into response objects. The parsers never return null. A blank or non-XML reply comes back as a
 * response whose error description is the raw text.
 */
public class FcaSoapMessages {
    private static String logTag = "j.h.h.e.a.g.g";

    /**
     * Static helpers only; instances are never created.
     */
    private FcaSoapMessages() {
    }

    /**
     * Builds the authentication request by loading the STS_SOAP_Request.txt asset as UTF-8 and
     * filling its four placeholders in order: username, password, start time, end time. Any I/O or
     * decoding failure is thrown to the caller.
     */
    public static String buildAuthRequestFromTemplate(Context context, String username, String password, XMLGregorianCalendar utcStart, XMLGregorianCalendar utcEnd) throws Exception {
        String utf8Data = new String(DataUtils.readAllBytes(context.getAssets().open("STS_SOAP_Request.txt")), "UTF-8");
        // replaceFirst treats each placeholder as a regex and replaces only its first match, so
        // each placeholder is expected once in the template. The username and password go through
        // Matcher.quoteReplacement because a '$' or '\' in them would otherwise be read as a group
        // reference or escape in the replacement. The two timestamps are passed as is, since
        // toXMLFormat output contains neither character.
        return utf8Data.replaceFirst("(placeholder_1)", Matcher.quoteReplacement(username)).replaceFirst("(placeholder_2)", Matcher.quoteReplacement(password)).replaceFirst("(placeholder_3)", utcStart.toXMLFormat()).replaceFirst("(placeholder_4)", utcEnd.toXMLFormat());
    }

    /**
     * Builds a TrackResponseFor3rdParty envelope. Binary fields (certificate, SAML and each frame)
     * are Base64-encoded. Text fields are appended as given, with no escaping. iat and exp must be
     * non-null because toXMLFormat is called on them directly.
     */
    public static String buildTrackResponseRequest(byte[] userCertificate, String sessionId, boolean authResult, String userId, byte[] saml, String toolType, String culture, String vin,
                                                   List<AuthSession.FramePair> frames, XMLGregorianCalendar iat, XMLGregorianCalendar exp) {
        // 5000 is only the starting capacity. StringBuilder grows past it, so large certificates
        // or many frames still fit.
        StringBuilder soapWrapper = new StringBuilder(5000);
        soapWrapper.append("<?xml version=\"1.0\" ?>");
        soapWrapper.append("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        soapWrapper.append("<S:Body>");
        soapWrapper.append("<ns2:TrackResponseFor3rdParty ");
        soapWrapper.append("xmlns:ns2=\"https://wt2.aftersales.fiat.com/cybersecurity/types/\" ");
        soapWrapper.append("xmlns:ns3=\"http://localhost/CyberSecurity/3rdParty/\">");
        soapWrapper.append("<userCertificate>");
        soapWrapper.append(DataUtils.base64EncodeToString(userCertificate));
        soapWrapper.append("</userCertificate>");
        soapWrapper.append("<sessionId>");
        soapWrapper.append(sessionId);
        soapWrapper.append("</sessionId>");
        soapWrapper.append("<authResult>");
        soapWrapper.append(authResult);
        soapWrapper.append("</authResult>");
        soapWrapper.append("<userId>");
        soapWrapper.append(userId);
        soapWrapper.append("</userId>");
        soapWrapper.append("<SAML>");
        soapWrapper.append(DataUtils.base64EncodeToString(saml));
        soapWrapper.append("</SAML>");
        soapWrapper.append("<toolType>");
        soapWrapper.append(toolType);
        soapWrapper.append("</toolType>");
        soapWrapper.append("<culture>");
        soapWrapper.append(culture);
        soapWrapper.append("</culture>");
        soapWrapper.append("<VIN>");
        soapWrapper.append(vin);
        soapWrapper.append("</VIN>");
        // Each frame pair becomes its own ns2:Frames element holding one request and one response.
        // A null or empty list writes no Frames element at all.
        if (frames != null && !frames.isEmpty()) {
            for (AuthSession.FramePair frame : frames) {
                soapWrapper.append("<ns2:Frames>");
                soapWrapper.append("<RequestFrames>");
                soapWrapper.append(DataUtils.base64EncodeToString(frame.getRequestFrames()));
                soapWrapper.append("</RequestFrames>");
                soapWrapper.append("<ResponseFrames>");
                soapWrapper.append(DataUtils.base64EncodeToString(frame.getResponseFrames()));
                soapWrapper.append("</ResponseFrames>");
                soapWrapper.append("</ns2:Frames>");
            }
        }
        // iat and exp come after the frames. The child order here follows the envelope layout the
        // parsers expect back.
        soapWrapper.append("<iat>").append(iat.toXMLFormat()).append("</iat>");
        soapWrapper.append("<exp>").append(exp.toXMLFormat()).append("</exp>");
        soapWrapper.append("</ns2:TrackResponseFor3rdParty>");
        soapWrapper.append("</S:Body>");
        soapWrapper.append("</S:Envelope>");
        return soapWrapper.toString();
    }

    /**
     * Byte overload: null or empty data is passed on as null, which the string overload reports as
     * a format error.
     */
    public static TrackResponseWrapper.TrackResponse parseTrackResponse(byte[] data) throws Exception {
        return parseTrackResponse(!DataUtils.isNullOrEmpty(data) ? new String(data, "UTF-8") : null);
    }

    /**
     * Parses a track reply. The path lookup ignores namespace prefixes, so the paths use bare
     * element names. If success is missing, toBoolean decides the outcome. The error description
     * is read only when success is false.
     */
    public static TrackResponseWrapper.TrackResponse parseTrackResponse(String response) throws Exception {
        TrackResponseWrapper.TrackResponse trackResponse = new TrackResponseWrapper.TrackResponse();
        if (!DataUtils.isBlank(response)) {
            // Only a leading '<' is checked here. Malformed XML that passes this test fails inside
            // parseXmlElements and is thrown.
            if (response.trim().startsWith("<")) {
                Map<String, String> nodeMap = new HashMap<>();
                nodeMap.put("success", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/success");
                nodeMap.put("iat", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/iat");
                nodeMap.put("exp", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/exp");
                nodeMap.put("errorDescription", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/errorDescription");
                nodeMap.put("errorCode", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/errorCode");
                Map<String, Object> values = DataUtils.parseXmlElements(response, null, nodeMap);
                FileLogger.logDebug(FcaSoapMessages.logTag, "toTrackResponseFor3RdPartyResponse: tagNameAndValueMap=" + values);
                trackResponse.setSuccess(DataUtils.toBoolean((String) values.get("success")));
                // A single "now" is shared by both timestamps so iat and exp are parsed against
                // the same reference instant.
                Date now = new Date();
                String iatDateTimeStr = DataUtils.trimToEmpty((String) values.get("iat"));
                String expDateTimeStr = DataUtils.trimToEmpty((String) values.get("exp"));
                // A blank or missing timestamp gives null rather than a parse error, so callers
                // must handle a null iat or exp.
                XMLGregorianCalendar iat = DataUtils.isBlank(iatDateTimeStr) ? null : DataUtils.parseXmlCalendar(iatDateTimeStr, DataUtils.UTC_ZONE, now);
                XMLGregorianCalendar exp = DataUtils.isBlank(expDateTimeStr) ? null : DataUtils.parseXmlCalendar(expDateTimeStr, DataUtils.UTC_ZONE, now);
                String iatDateTimeXmlFormat = iat != null ? iat.toXMLFormat() : "";
                String expDateTimeXmlFormat = exp != null ? exp.toXMLFormat() : "";
                // Re-serialising and comparing detects a timestamp whose text changed during
                // parsing, such as a different zone form. The result is only compared here. Both
                // parsed values are stored either way.
                if (!iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat)) {
                    // A mismatch is ignored here
                }
                if (!expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat)) {
                    // A mismatch is ignored here
                }
                trackResponse.setIat(iat);
                trackResponse.setExp(exp);
                if (!trackResponse.isSuccess()) {
                    trackResponse.setErrorDescription((String) values.get("errorDescription"));
                }
                return trackResponse;
            } else {
                // A non-XML body is usually a plain-text server or proxy error, so it is kept
                // verbatim as the error description.
                trackResponse.setErrorDescription(response);
                FileLogger.logError(FcaSoapMessages.logTag, "" + "toTrackResponseFor3RdPartyResponse: XML Format Error. responseXml=" + response);
                return trackResponse;
            }
        } else {
            // A null or blank reply reaches here. The error description is then that same null or
            // blank string.
            trackResponse.setErrorDescription(response);
            FileLogger.logError(FcaSoapMessages.logTag, "" + "toTrackResponseFor3RdPartyResponse: XML Format Error. responseXml=" + response);
            return trackResponse;
        }
    }

    /**
     * Builds a GetSignatureFor3rdParty envelope. It matches the track request except that it
     * carries a Base64 "buffer" to be signed in place of authResult. iat and exp must be non-null.
     */
    public static String buildGetSignatureRequest(byte[] userCertificate, String sessionId, byte[] buffer, String userId, byte[] saml, String toolType, String culture, String vin,
                                                  List<TrackRequest.FrameExchange> frames, XMLGregorianCalendar iat, XMLGregorianCalendar exp) {
        StringBuilder soapWrapper = new StringBuilder(5000);
        soapWrapper.append("<?xml version=\"1.0\" ?>");
        soapWrapper.append("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        soapWrapper.append("<S:Body>");
        soapWrapper.append("<ns2:GetSignatureFor3rdParty ");
        soapWrapper.append("xmlns:ns2=\"https://wt2.aftersales.fiat.com/cybersecurity/types/\" ");
        soapWrapper.append("xmlns:ns3=\"http://localhost/CyberSecurity/3rdParty/\">");
        soapWrapper.append("<userCertificate>");
        soapWrapper.append(DataUtils.base64EncodeToString(userCertificate));
        soapWrapper.append("</userCertificate>");
        soapWrapper.append("<sessionId>");
        soapWrapper.append(sessionId);
        soapWrapper.append("</sessionId>");
        soapWrapper.append("<buffer>");
        soapWrapper.append(DataUtils.base64EncodeToString(buffer));
        soapWrapper.append("</buffer>");
        soapWrapper.append("<userId>");
        soapWrapper.append(userId);
        soapWrapper.append("</userId>");
        soapWrapper.append("<SAML>");
        soapWrapper.append(DataUtils.base64EncodeToString(saml));
        soapWrapper.append("</SAML>");
        soapWrapper.append("<toolType>");
        soapWrapper.append(toolType);
        soapWrapper.append("</toolType>");
        soapWrapper.append("<culture>");
        soapWrapper.append(culture);
        soapWrapper.append("</culture>");
        soapWrapper.append("<VIN>");
        soapWrapper.append(vin);
        soapWrapper.append("</VIN>");
        if (frames != null && !frames.isEmpty()) {
            for (TrackRequest.FrameExchange frame : frames) {
                soapWrapper.append("<ns2:Frames>");
                soapWrapper.append("<RequestFrames>");
                soapWrapper.append(DataUtils.base64EncodeToString(frame.getRequestFrames()));
                soapWrapper.append("</RequestFrames>");
                soapWrapper.append("<ResponseFrames>");
                soapWrapper.append(DataUtils.base64EncodeToString(frame.getResponseFrames()));
                soapWrapper.append("</ResponseFrames>");
                soapWrapper.append("</ns2:Frames>");
            }
        }
        soapWrapper.append("<iat>").append(iat.toXMLFormat()).append("</iat>");
        soapWrapper.append("<exp>").append(exp.toXMLFormat()).append("</exp>");
        soapWrapper.append("</ns2:GetSignatureFor3rdParty>");
        soapWrapper.append("</S:Body>");
        soapWrapper.append("</S:Envelope>");
        return soapWrapper.toString();
    }

    public static SignatureResponseWrapper.SignatureResponse parseSignatureResponse(byte[] data) throws Exception {
        return parseSignatureResponse(!DataUtils.isNullOrEmpty(data) ? new String(data, "UTF-8") : null);
    }

    /**
     * Parses a signature reply. On success the Base64 buffer is decoded into the signature and the
     * sessionId is taken. On failure only the error description is set, so the signature stays
     * unset.
     */
    public static SignatureResponseWrapper.SignatureResponse parseSignatureResponse(String response) throws Exception {
        SignatureResponseWrapper.SignatureResponse signatureResponse = new SignatureResponseWrapper.SignatureResponse();
        if (!DataUtils.isBlank(response)) {
            if (response.trim().startsWith("<")) {
                Map<String, String> nodeMap = new HashMap<>();
                nodeMap.put("success", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/success");
                nodeMap.put("iat", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/iat");
                nodeMap.put("exp", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/exp");
                nodeMap.put("buffer", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/buffer");
                nodeMap.put("sessionId", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/sessionId");
                nodeMap.put("errorDescription", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/errorDescription");
                Map<String, Object> values = DataUtils.parseXmlElements(response, null, nodeMap);
                signatureResponse.setSuccess(DataUtils.toBoolean((String) values.get("success")));
                Date now = new Date();
                String iatDateTimeStr = DataUtils.trimToEmpty((String) values.get("iat"));
                String expDateTimeStr = DataUtils.trimToEmpty((String) values.get("exp"));
                XMLGregorianCalendar iat = DataUtils.isBlank(iatDateTimeStr) ? null : DataUtils.parseXmlCalendar(iatDateTimeStr, DataUtils.UTC_ZONE, now);
                XMLGregorianCalendar exp = DataUtils.isBlank(expDateTimeStr) ? null : DataUtils.parseXmlCalendar(expDateTimeStr, DataUtils.UTC_ZONE, now);
                String iatDateTimeXmlFormat = iat != null ? iat.toXMLFormat() : "";
                String expDateTimeXmlFormat = exp != null ? exp.toXMLFormat() : "";
                if (!iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat)) {
                    // A mismatch is ignored here
                }
                if (!expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat)) {
                    // A mismatch is ignored here
                }
                signatureResponse.setIat(iat);
                signatureResponse.setExp(exp);
                // The buffer is decoded only on success. A failure reply may leave it out, and
                // decoding a missing value is avoided.
                if (signatureResponse.isSuccess()) {
                    signatureResponse.setSignature(DataUtils.base64DecodeString((String) values.get("buffer")));
                    signatureResponse.setSessionId((String) values.get("sessionId"));
                    return signatureResponse;
                }
                signatureResponse.setErrorDescription((String) values.get("errorDescription"));
                return signatureResponse;
            }
            // No log line is written for the non-XML and blank cases in this parser, unlike the
            // track and DID parsers.
            signatureResponse.setErrorDescription(response);
            return signatureResponse;
        }
        signatureResponse.setErrorDescription(response);
        return signatureResponse;
    }

    /**
     * Builds a GetDidFor3rdParty envelope. It sends no certificate, session or frames, only
     * identity, SAML, tool details, VIN and the validity window. iat and exp must be non-null.
     */
    public static String buildGetDidRequest(String userId, byte[] saml, String toolType, String culture, String vin, XMLGregorianCalendar iat, XMLGregorianCalendar exp) {
        StringBuilder soapWrapper = new StringBuilder(5000);
        soapWrapper.append("<?xml version=\"1.0\" ?>");
        soapWrapper.append("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        soapWrapper.append("<S:Body>");
        soapWrapper.append("<ns2:GetDidFor3rdParty ");
        soapWrapper.append("xmlns:ns2=\"https://wt2.aftersales.fiat.com/cybersecurity/types/\" ");
        soapWrapper.append("xmlns:ns3=\"http://localhost/CyberSecurity/3rdParty/\">");
        soapWrapper.append("<userId>");
        soapWrapper.append(userId);
        soapWrapper.append("</userId>");
        soapWrapper.append("<SAML>");
        soapWrapper.append(DataUtils.base64EncodeToString(saml));
        soapWrapper.append("</SAML>");
        soapWrapper.append("<toolType>");
        soapWrapper.append(toolType);
        soapWrapper.append("</toolType>");
        soapWrapper.append("<culture>");
        soapWrapper.append(culture);
        soapWrapper.append("</culture>");
        soapWrapper.append("<VIN>");
        soapWrapper.append(vin);
        soapWrapper.append("</VIN>");
        soapWrapper.append("<iat>").append(iat.toXMLFormat()).append("</iat>");
        soapWrapper.append("<exp>").append(exp.toXMLFormat()).append("</exp>");
        soapWrapper.append("</ns2:GetDidFor3rdParty>");
        soapWrapper.append("</S:Body>");
        soapWrapper.append("</S:Envelope>");
        return soapWrapper.toString();
    }

    public static DidResponseWrapper.DidResponse parseDidResponse(byte[] data) throws Exception {
        return parseDidResponse(!DataUtils.isNullOrEmpty(data) ? new String(data, "UTF-8") : null);
    }

    /**
     * Parses a DID reply. It is the only parser that logs timestamp mismatches and reads repeated
     * elements: every Frames value is Base64-decoded into the response's certificate list.
     */
    public static DidResponseWrapper.DidResponse parseDidResponse(String response) throws Exception {
        DidResponseWrapper.DidResponse didResponse = new DidResponseWrapper.DidResponse();
        if (!DataUtils.isBlank(response)) {
            if (response.trim().startsWith("<")) {
                Map<String, String> nodeMap = new HashMap<>();
                nodeMap.put("success", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/success");
                nodeMap.put("iat", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/iat");
                nodeMap.put("exp", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/exp");
                nodeMap.put("Frames", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/Frames");
                nodeMap.put("errorDescription", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/errorDescription");
                Map<String, Object> values = DataUtils.parseXmlElements(response, null, nodeMap);
                FileLogger.logDebug(FcaSoapMessages.logTag, "toDidFor3RdPartyResponse: tagNameAndValueMap=" + values);
                didResponse.setSuccess(DataUtils.toBoolean((String) values.get("success")));
                Date now = new Date();
                String iatDateTimeStr = DataUtils.trimToEmpty((String) values.get("iat"));
                String expDateTimeStr = DataUtils.trimToEmpty((String) values.get("exp"));
                XMLGregorianCalendar iat = DataUtils.isBlank(iatDateTimeStr) ? null : DataUtils.parseXmlCalendar(iatDateTimeStr, DataUtils.UTC_ZONE, now);
                XMLGregorianCalendar exp = DataUtils.isBlank(expDateTimeStr) ? null : DataUtils.parseXmlCalendar(expDateTimeStr, DataUtils.UTC_ZONE, now);
                String iatDateTimeXmlFormat = iat != null ? iat.toXMLFormat() : "";
                String expDateTimeXmlFormat = exp != null ? exp.toXMLFormat() : "";
                if (!iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat)) {
                    FileLogger.logError(FcaSoapMessages.logTag, "" + "toDidFor3RdPartyResponse: !iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat) iatDateTimeStr=" + iatDateTimeStr + " iatDateTimeXmlFormat=" + iatDateTimeXmlFormat);
                }
                if (!expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat)) {
                    FileLogger.logError(FcaSoapMessages.logTag, "" + "toDidFor3RdPartyResponse: !expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat) expDateTimeStr=" + expDateTimeStr + " expDateTimeXmlFormat=" + expDateTimeXmlFormat);
                }
                didResponse.setIat(iat);
                didResponse.setExp(exp);
                // The decoded frames are appended to the list owned by the response object, not to
                // a new list.
                List<byte[]> certificates = didResponse.getCertificates();
                Object frames = values.get("Frames");
                // parseXmlElements gives a String for a single matching element and a List for
                // several. Both shapes are handled so one or many Frames load the same way. A
                // missing element adds nothing.
                if (frames != null) {
                    if (frames instanceof String) {
                        certificates.add(DataUtils.base64DecodeString((String) frames));
                    } else if (frames instanceof List) {
                        for (String s : (List<String>) frames) {
                            certificates.add(DataUtils.base64DecodeString(s));
                        }
                    }
                }
                // Certificates are added even when success is false. The error description is set
                // only in that failure case.
                if (!didResponse.isSuccess()) {
                    didResponse.setErrorDescription((String) values.get("errorDescription"));
                }
                return didResponse;
            } else {
                didResponse.setErrorDescription(response);
                FileLogger.logError(FcaSoapMessages.logTag, "" + "toDidFor3RdPartyResponse: XML Format Error. responseXml=" + response);
                return didResponse;
            }
        } else {
            didResponse.setErrorDescription(response);
            FileLogger.logError(FcaSoapMessages.logTag, "" + "toDidFor3RdPartyResponse: XML Format Error. responseXml=" + response);
            return didResponse;
        }
    }

    /**
     * Builds a GetCertificateFor3rdParty envelope. Unlike the other builders it also declares a
     * SOAP-ENV prefix and writes an empty header. Frames are written only when at least one is
     * given. iat and exp must be non-null.
     */
    public static String buildGetCertificateRequest(String userId, byte[] saml, String toolType, String culture, String vin, List<ExchangeRequest.FrameExchange> frames,
                                                    XMLGregorianCalendar iat, XMLGregorianCalendar exp) {
        StringBuilder soapWrapper = new StringBuilder(5000);
        soapWrapper.append("<?xml version=\"1.0\" ?>");
        soapWrapper.append("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\" ");
        soapWrapper.append("xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        soapWrapper.append("<SOAP-ENV:Header />");
        soapWrapper.append("<S:Body>");
        soapWrapper.append("<ns2:GetCertificateFor3rdParty ");
        soapWrapper.append("xmlns:ns2=\"https://wt2.aftersales.fiat.com/cybersecurity/types/\" ");
        soapWrapper.append("xmlns:ns3=\"http://localhost/CyberSecurity/3rdParty/\">");
        soapWrapper.append("<userId>");
        soapWrapper.append(userId);
        soapWrapper.append("</userId>");
        soapWrapper.append("<SAML>");
        soapWrapper.append(DataUtils.base64EncodeToString(saml));
        soapWrapper.append("</SAML>");
        soapWrapper.append("<toolType>");
        soapWrapper.append(toolType);
        soapWrapper.append("</toolType>");
        soapWrapper.append("<culture>");
        soapWrapper.append(culture);
        soapWrapper.append("</culture>");
        soapWrapper.append("<VIN>");
        soapWrapper.append(vin);
        soapWrapper.append("</VIN>");
        if (frames != null && frames.size() >= 1) {
            for (ExchangeRequest.FrameExchange frame : frames) {
                soapWrapper.append("<ns2:Frames>");
                soapWrapper.append("<RequestFrames>");
                soapWrapper.append(DataUtils.base64EncodeToString(frame.getRequestFrames()));
                soapWrapper.append("</RequestFrames>");
                soapWrapper.append("<ResponseFrames>");
                soapWrapper.append(DataUtils.base64EncodeToString(frame.getResponseFrames()));
                soapWrapper.append("</ResponseFrames>");
                soapWrapper.append("</ns2:Frames>");
            }
        }
        soapWrapper.append("<iat>").append(iat.toXMLFormat()).append("</iat>");
        soapWrapper.append("<exp>").append(exp.toXMLFormat()).append("</exp>");
        soapWrapper.append("</ns2:GetCertificateFor3rdParty>");
        soapWrapper.append("</S:Body>");
        soapWrapper.append("</S:Envelope>");
        return soapWrapper.toString();
    }

    public static CertificateResponseWrapper.CertificateResponse parseCertificateResponse(byte[] data) throws Exception {
        return parseCertificateResponse(!DataUtils.isNullOrEmpty(data) ? new String(data, "UTF-8") : null);
    }

    /**
     * Parses a certificate reply. On success the Base64 userCertificate is decoded and the
     * sessionId is taken. Otherwise only the error description is set. Format errors go to the
     * general log without a tag.
     */
    public static CertificateResponseWrapper.CertificateResponse parseCertificateResponse(String response) throws Exception {
        CertificateResponseWrapper.CertificateResponse certificateResponse = new CertificateResponseWrapper.CertificateResponse();
        if (!DataUtils.isBlank(response)) {
            if (response.trim().startsWith("<")) {
                Map<String, String> nodeMap = new HashMap<>();
                nodeMap.put("success", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/success");
                nodeMap.put("iat", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/iat");
                nodeMap.put("exp", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/exp");
                nodeMap.put("userCertificate", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/userCertificate");
                nodeMap.put("sessionId", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/sessionId");
                nodeMap.put("errorDescription", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/errorDescription");
                Map<String, Object> values = DataUtils.parseXmlElements(response, null, nodeMap);
                certificateResponse.setSuccess(DataUtils.toBoolean((String) values.get("success")));
                Date now = new Date();
                String iatDateTimeStr = DataUtils.trimToEmpty((String) values.get("iat"));
                String expDateTimeStr = DataUtils.trimToEmpty((String) values.get("exp"));
                XMLGregorianCalendar iat = DataUtils.isBlank(iatDateTimeStr) ? null : DataUtils.parseXmlCalendar(iatDateTimeStr, DataUtils.UTC_ZONE, now);
                XMLGregorianCalendar exp = DataUtils.isBlank(expDateTimeStr) ? null : DataUtils.parseXmlCalendar(expDateTimeStr, DataUtils.UTC_ZONE, now);
                String iatDateTimeXmlFormat = iat != null ? iat.toXMLFormat() : "";
                String expDateTimeXmlFormat = exp != null ? exp.toXMLFormat() : "";
                if (!iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat)) {
                    // A mismatch is ignored here
                }
                if (!expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat)) {
                    // A mismatch is ignored here
                }
                certificateResponse.setIat(iat);
                certificateResponse.setExp(exp);
                if (certificateResponse.isSuccess()) {
                    certificateResponse.setUserCertificate(DataUtils.base64DecodeString((String) values.get("userCertificate")));
                    certificateResponse.setSessionId((String) values.get("sessionId"));
                    return certificateResponse;
                }
                certificateResponse.setErrorDescription((String) values.get("errorDescription"));
                return certificateResponse;
            }
            certificateResponse.setErrorDescription(response);
            FileLogger.logMessage("toCertificateFor3RdPartyResponse: XML Format Error. responseXml=" + response);
            return certificateResponse;
        }
        certificateResponse.setErrorDescription(response);
        FileLogger.logMessage("toCertificateFor3RdPartyResponse: XML Format Error. responseXml=" + response);
        return certificateResponse;
    }
}
