/*
 * Sends the security service calls as SOAP 1.1 messages. Each method builds its envelope with
 * FcaSoapMessages and sets Content-Type, SOAPAction and User-Agent headers. It then POSTs to
 * FcaAuthClient.csbUri over the default SSL socket factory and parses the reply text back into a
 * response object. No method lets an Exception escape or returns null: exceptions are printed or
 * logged, and a missing result is replaced by a newly constructed response object.
 * CyberSecurityClient calls the certificate, signature and track methods in that order during a
 * session.
 */
package app.util;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

public class SecuritySoapService {
    private static String className = "j.h.h.e.a.g.f";

    /**
     * Requests a session certificate for the VIN and frames. The HTTP status is not checked here,
     * so whatever the parser makes of the body is returned. Transport or parsing failures are
     * printed to the stack trace and give a default response.
     */
    public static CertificateResponseWrapper.CertificateResponse requestCertificateFor3rdParty(String userId,
                                                                                               byte[] samlToken,
                                                                                               String toolId,
                                                                                               String culture,
                                                                                               String vin,
                                                                                               List<CertificateRequestFrames.Frame> frames,
                                                                                               XMLGregorianCalendar created,
                                                                                               XMLGregorianCalendar expires) {

        // The endpoint comes from FcaAuthClient, not from the URL fields kept in
        // CyberSecurityClient.
        String endpointUrl = FcaAuthClient.csbUri;
        CertificateResponseWrapper.CertificateResponse response = null;
        try {
            byte[] request = FcaSoapMessages.buildGetCertificateRequest(
                    userId, samlToken, toolId, culture, vin, frames, created, expires).getBytes("UTF-8");
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "text/xml; charset=utf-8");
            // SOAPAction is the SOAP 1.1 header that tells the service which operation the
            // envelope is for.
            headers.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetCertificateFor3rdParty");
            headers.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");

            HttpResponse httpResponse = DataUtils.sendHttpRequestWithSsl(
                    endpointUrl, "POST", -1, -1,
                    request,
                    headers, ServiceConfig.getDefaultSslSocketFactory());

            String responseContent = DataUtils.bytesToString(httpResponse.getResponseContent(), "UTF-8");
            response = FcaSoapMessages.parseCertificateResponse(responseContent);
        } catch (Exception err) {
            err.printStackTrace();
        }

        // A default response object lets callers call isSuccess without a null check; that
        // object's own defaults decide what they then see.
        if (response == null) {
            response = new CertificateResponseWrapper.CertificateResponse();
        }

        return response;
    }

    /**
     * Same flow for the did request. It takes no frames and, like the certificate call, does not
     * check the HTTP status.
     */
    public static DidResponseWrapper.DidResponse requestDidFor3rdParty(String userId,
                                                                       byte[] samlToken,
                                                                       String toolId,
                                                                       String culture,
                                                                       String vin,
                                                                       XMLGregorianCalendar created,
                                                                       XMLGregorianCalendar expires) {

        String endpointUrl = FcaAuthClient.csbUri;
        DidResponseWrapper.DidResponse response = null;
        try {
            byte[] request = FcaSoapMessages.buildGetDidRequest(
                    userId, samlToken, toolId, culture, vin, created, expires).getBytes("UTF-8");

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "text/xml; charset=utf-8");
            headers.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetDidFor3rdParty");
            headers.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");

            HttpResponse httpResponse = DataUtils.sendHttpRequestWithSsl(endpointUrl, "POST", -1, -1,
                    request, headers, ServiceConfig.getDefaultSslSocketFactory());

            String responseContent = DataUtils.bytesToString(httpResponse.getResponseContent(), "UTF-8");
            response = FcaSoapMessages.parseDidResponse(responseContent);
        } catch (Exception err) {
            err.printStackTrace();
        }

        if (response == null) {
            response = new DidResponseWrapper.DidResponse();
        }

        return response;
    }

    /**
     * Requests a signature over the challenge, passing the certificate and session id from the
     * earlier certificate call along with the same frames. The parsed body is kept even when the
     * status is not 200; that case is only logged together with the raw reply.
     */
    public static SignatureResponseWrapper.SignatureResponse requestSignatureFor3rdParty(byte[] userCertificate,
                                                                                         String sessionId,
                                                                                         byte[] challenge,
                                                                                         String userId,
                                                                                         byte[] samlToken,
                                                                                         String toolId,
                                                                                         String culture,
                                                                                         String vin,
                                                                                         List<SignatureRequestFrames.Frame> frames,
                                                                                         XMLGregorianCalendar created,
                                                                                         XMLGregorianCalendar expires) {

        String endpointUrl = FcaAuthClient.csbUri;
        SignatureResponseWrapper.SignatureResponse response = null;
        try {
            byte[] request = FcaSoapMessages.buildGetSignatureRequest(
                    userCertificate, sessionId, challenge, userId, samlToken, toolId, culture, vin, frames, created, expires).getBytes("UTF-8");

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "text/xml; charset=utf-8");
            headers.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetSignatureFor3rdParty");
            headers.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");

            HttpResponse httpResponse = DataUtils.sendHttpRequestWithSsl(
                    endpointUrl, "POST", -1, -1, request,
                    headers, ServiceConfig.getDefaultSslSocketFactory());

            String responseContent = DataUtils.bytesToString(httpResponse.getResponseContent(), "UTF-8");

            response = FcaSoapMessages.parseSignatureResponse(responseContent);
            // Parsing runs before this check, so a body returned with an error status is still
            // parsed and handed back.
            if (httpResponse.getHttpCode() != HttpURLConnection.HTTP_OK) {
                FileLogger.logMessage("err :getSignatureFor3RdParty: url=" + endpointUrl
                        + " httpResponse.getHttpCode()=" + httpResponse.getHttpCode()
                        + " responseXml=" + responseContent);
            }
        } catch (Exception err) {
            // Unlike the certificate and did calls, failures here go to FileLogger together with
            // the endpoint.
            FileLogger.logMessage("getSignatureFor3RdParty: url=" + endpointUrl +" e.getMessage()="+ err.getMessage());
        }
        if (response == null) {
            response = new SignatureResponseWrapper.SignatureResponse();
        }

        return response;
    }
    /**
     * Reports whether the vehicle accepted the signed challenge. It sends authResult and the
     * frames built in trackResponse, including the extra pair when authResult is true. Status
     * handling and the fallback match the signature call.
     */
    public static TrackResponseWrapper.TrackResponse sendTrackResponseFor3rdParty(byte[] userCertificate,
                                                                                  String sessionId,
                                                                                  boolean authResult,
                                                                                  String userId,
                                                                                  byte[] samlToken,
                                                                                  String toolId,
                                                                                  String newCULTUREINFO,
                                                                                  String vin,
                                                                                  List<TrackRequestFrames.Frame> frames,
                                                                                  XMLGregorianCalendar created,
                                                                                  XMLGregorianCalendar expires) {

        String endpointUrl = FcaAuthClient.csbUri;
        TrackResponseWrapper.TrackResponse response = null;
        try {
            byte[] request = FcaSoapMessages.buildTrackResponseRequest(
                    userCertificate, sessionId, authResult, userId, samlToken, toolId, newCULTUREINFO, vin, frames, created, expires).getBytes("UTF-8");

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "text/xml; charset=utf-8");
            headers.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/TrackResponseFor3rdParty");
            headers.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");

            HttpResponse httpResponse = DataUtils.sendHttpRequestWithSsl(
                    endpointUrl, "POST", -1, -1,
                    request, headers, ServiceConfig.getDefaultSslSocketFactory());

            String responseContent = DataUtils.bytesToString(httpResponse.getResponseContent(), "UTF-8");
            response = FcaSoapMessages.parseTrackResponse(responseContent);
            // Non-200 replies are logged with the raw body, but the parsed result is still
            // returned.
            if (httpResponse.getHttpCode() != HttpURLConnection.HTTP_OK) {
                FileLogger.logMessage("not httpok:trackResponseFor3RdParty: url=" + endpointUrl
                        + " httpResponse.getHttpCode()=" + httpResponse.getHttpCode()
                        + " responseXml=" + responseContent);
            }
        } catch (Exception err) {
            FileLogger.logMessage("err:trackResponseFor3RdParty: url=" + endpointUrl + "  err:" + err.toString());
        }

        // trackResponse only logs an unsuccessful result, so the object returned here is the only
        // place its outcome appears.
        if (response == null) {
            response = new TrackResponseWrapper.TrackResponse();
        }

        return response;
    }
}
