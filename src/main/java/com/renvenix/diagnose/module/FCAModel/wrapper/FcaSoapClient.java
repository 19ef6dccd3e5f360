/*
 * Sends four bridge operations (DID, certificate, signature and response tracking) as SOAP posts
 * to FcaService.csbUri, which is read at each call, so FcaService must have set it first. Each
 * method builds the envelope with SoapMessageBuilder, encodes it as UTF-8 and posts it with the
 * same Content-Type and User-Agent headers plus an operation-specific SOAPAction. It then decodes
 * the reply as UTF-8 and parses it with the matching parser. Every exception is caught and a null
 * result is replaced by a default-constructed object, so callers always get a non-null result and
 * must check its status fields.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import com.renvenix.diagnose.module.FCAModel.wrapper.CertificateRequest.Segment;
import com.renvenix.diagnose.module.FCAModel.wrapper.CertificateResponse.CertificateBody;
import com.renvenix.diagnose.module.FCAModel.wrapper.CertificateResult.ResponseResult;
import com.renvenix.diagnose.module.FCAModel.wrapper.KeyResponse.KeyResult;
import com.renvenix.diagnose.module.FCAModel.wrapper.SignatureRequest.Chunk;
import com.renvenix.diagnose.module.FCAModel.wrapper.TrackRequest.SamlPart;
import com.renvenix.diagnose.module.FCAModel.wrapper.TrackResult.TrackEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

public class FcaSoapClient {
  private static String className = "com.renvenix.diagnose.module.FCAModel.wrapper.f";

  /**
   * Failures here go to printStackTrace rather than to Logger, as in getCertificate.
   */
  public static CertificateBody getDid(final String ecuSerialNumber, final byte[] sessionToken, final String nameId,
                                       final String culture, final String vin, final XMLGregorianCalendar validFrom, final XMLGregorianCalendar validTill) {
    CertificateResponse.CertificateBody getDidResult = null;
    final String url = FcaService.csbUri;
    try {
      final String content = SoapMessageBuilder.buildGetDidRequest(ecuSerialNumber, sessionToken, nameId, culture, vin,
          validFrom, validTill);
      final byte[] data = content.getBytes("UTF-8");
      final Map<String, String> headerMap = new HashMap<String, String>();
      headerMap.put("Content-Type", "text/xml; charset=utf-8");
      headerMap.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetDidFor3rdParty");
      headerMap.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");
      // Always uses the default socket factory, unlike the login post, which follows
      // FcaService.useTrustStore.
      final HttpResult httpResponse = DataUtils.httpSend(url, "POST", -1, -1, data, headerMap,
              ThirdPartyToolWrapper.createDefaultSslSocketFactory());
      final String responseXML = DataUtils.bytesToString(httpResponse.getResponseContent(), "UTF-8");
      getDidResult = SoapMessageBuilder.parseDidResponse(responseXML);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // An empty CertificateBody is returned for any failure, from building the envelope to parsing
    // the reply.
    if (getDidResult == null) {
      getDidResult = new CertificateBody();
    }

    return getDidResult;
  }

  /**
   * Passes the login token's name ID and bytes and the frame-ordered segments from FcaEngine
   * straight to buildGetCertificateRequest.
   */
  public static ResponseResult getCertificate(final String nameId, final byte[] sessionToken,
                                              final String ecuSerialNumber, final String culture, final String vin, final List<Segment> segments,
                                              final XMLGregorianCalendar validFromUtc, final XMLGregorianCalendar validTillUtc) {
    ResponseResult responseResult = null;
    final String url = FcaService.csbUri;
    try {
      final String content = SoapMessageBuilder.buildGetCertificateRequest(nameId, sessionToken, ecuSerialNumber,
          culture, vin, segments, validFromUtc, validTillUtc);
      final byte[] data = content.getBytes("UTF-8");
      final Map<String, String> headerMap = new HashMap<String, String>();
      headerMap.put("Content-Type", "text/xml; charset=utf-8");
      headerMap.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetCertificateFor3rdParty");
      headerMap.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");
      final HttpResult httpResponse = DataUtils.httpSend(url, "POST", -1, -1, data, headerMap,
          ThirdPartyToolWrapper.createDefaultSslSocketFactory());
      final String responseXML = DataUtils.bytesToString(httpResponse.getResponseContent(), "UTF-8");
      responseResult = SoapMessageBuilder.parseCertificateResponse(responseXML);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The default object stands in for null so that FcaEngine can call isSuccess and getPayload
    // without a null check.
    if (responseResult == null) {
      responseResult = new ResponseResult();
    }

    return responseResult;
  }

  /**
   * challengeCertificate and deviceId receive the session payload and title from FcaEngine, and
   * vin receives the session description.
   */
  public static KeyResponse.KeyResult getSignature(final byte[] challengeCertificate, final String deviceId,
                                                   final byte[] challenge, final String nameId, final byte[] sessionToken, final String ecuSerialNumber,
                                                   final String culture, final String vin, final List<Chunk> chunks, final XMLGregorianCalendar validFromUtc,
                                                   final XMLGregorianCalendar validTillUtc) {
    String responseXML = "";
    KeyResult getSignatureResult = null;
    final String url = FcaService.csbUri;
    try {
      final String content = SoapMessageBuilder.buildGetSignatureRequest(challengeCertificate, deviceId, challenge,
          nameId, sessionToken, ecuSerialNumber, culture, vin, chunks, validFromUtc, validTillUtc);
      final byte[] data = content.getBytes("UTF-8");
      final Map<String, String> headerMap = new HashMap<String, String>();
      headerMap.put("Content-Type", "text/xml; charset=utf-8");
      headerMap.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetSignatureFor3rdParty");
      headerMap.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");
      final HttpResult httpResponse = DataUtils.httpSend(url, "POST", -1, -1, data, headerMap,
              ThirdPartyToolWrapper.createDefaultSslSocketFactory());
      responseXML = DataUtils.bytesToString(httpResponse.getResponseContent(), "UTF-8");
      getSignatureResult = SoapMessageBuilder.parseSignatureResponse(responseXML);

      // The status is checked only after parsing, so a parse exception skips this warning and only
      // the exception message is logged. A non-200 reply that parses is still returned.
      if (httpResponse.getHttpCode()!=200){
        Logger.logWarning("err :getSignatureFor3RdParty: url="+url+" httpResponse.getHttpCode()="+httpResponse.getHttpCode()+" responseXml="+responseXML);
      }
    } catch (Exception e) {
      Logger.logWarning("getSignatureFor3RdParty: url="+url+" e.getMessage()="+e.getMessage());
    }

    // The default KeyResult stands in for null; FcaEngine then calls isValid on it.
    if (getSignatureResult == null) {
      getSignatureResult = new KeyResult();
    }

    return getSignatureResult;
  }

  /**
   * extraMarker carries FcaEngine's isResponse flag; when it is true, items already hold the added
   * response part.
   */
  public static TrackEntry trackResponse(final byte[] challengeCertificate, final String deviceId,
                                         final boolean extraMarker, final String nameId, final byte[] sessionToken, final String ecuSerialNumber,
                                         final String culture, final String vin, final List<SamlPart> items, final XMLGregorianCalendar validFromUtc,
                                         final XMLGregorianCalendar validTillUtc) {
    TrackEntry trackResponseResult = null;
    String responseXML = "";
    final String url = FcaService.csbUri;
    try {
      final String content = SoapMessageBuilder.buildTrackResponseRequest(challengeCertificate, deviceId, extraMarker,
          nameId, sessionToken, ecuSerialNumber, culture, vin, items, validFromUtc, validTillUtc);
      final byte[] data = content.getBytes("UTF-8");
      final Map<String, String> headerMap = new HashMap<String, String>();
      headerMap.put("Content-Type", "text/xml; charset=utf-8");
      headerMap.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/TrackResponseFor3rdParty");
      headerMap.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");
      final HttpResult httpResponse = DataUtils.httpSend(url, "POST", -1, -1, data, headerMap,
              ThirdPartyToolWrapper.createDefaultSslSocketFactory());
      responseXML = DataUtils.bytesToString(httpResponse.getResponseContent(), "UTF-8");
      trackResponseResult=SoapMessageBuilder.parseTrackResponse(responseXML);
      // Same late status check as getSignature: a non-200 code is logged, not treated as failure.
      if (httpResponse.getHttpCode()!=200){
        Logger.logWarning("not httpok:trackResponseFor3RdParty: url="+url+" httpResponse.getHttpCode()="+httpResponse.getHttpCode()+" responseXml="+responseXML);
      }
    } catch (Exception e) {
      Logger.logWarning("err:trackResponseFor3RdParty: url="+url+"  err:"+e.toString());
    }
    // The default TrackEntry stands in for null; FcaEngine then calls isAcknowledged on it.
    if (trackResponseResult == null) {
      trackResponseResult = new TrackEntry();
    }
    return trackResponseResult;
  }

}
