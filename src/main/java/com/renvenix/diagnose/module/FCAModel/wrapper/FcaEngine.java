/*
 * Runs an authenticated diagnostic exchange with a remote bridge over SOAP. It keeps two pieces of
 * state: verifier holds the ECU serial, the parsed login token and the culture, and session holds
 * the request frames and the certificate payload, title and VIN. Calls must run as login, then
 * getCertificateRequest, then getAuthenticatedCertificate, after which getAuthenticatedSignature
 * and trackResponse reuse the session; logout drops both. Service failures are logged rather than
 * thrown, so callers see false, null or nothing.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import android.content.Context;

import com.renvenix.diagnose.module.FCAModel.wrapper.CertificateRequest.Segment;
import com.renvenix.diagnose.module.FCAModel.wrapper.CertificateResult.ResponseResult;
import com.renvenix.diagnose.module.FCAModel.wrapper.KeyResponse.KeyResult;
import com.renvenix.diagnose.module.FCAModel.wrapper.SignatureRequest.Chunk;
import com.renvenix.diagnose.module.FCAModel.wrapper.TrackRequest.SamlPart;
import com.renvenix.diagnose.module.FCAModel.wrapper.TrackResult.TrackEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class FcaEngine {
    private static final byte[] requestMarker = {39, 18};
    private static final byte[] responseMarker = {103, 18};
    private static String className = "com.renvenix.diagnose.module.FCAModel.wrapper.e";
    /**
     * Reused by currentXmlCalendar and afterMinutes, which each overwrite its time before
     * converting, so its value only lasts until the next call.
     */
    private GregorianCalendar calendar;
    private SamlValidator config;
    private Context context;
    /**
     * Null until getAuthenticatedCertificate runs and again after logout; the signature and track
     * calls refuse to run while it or its frames are null.
     */
    private FcaMessage session = null;
    /**
     * Created in the constructor and set to null only by logout, so the null checks below reject
     * use after logout, not use before login.
     */
    private SamlRequestInfo verifier = null;

    /**
     * The jar signature check runs before context is stored, so a failed check throws and no
     * engine is returned.
     */
    public FcaEngine(Context context) throws Exception {
        this.config = null;
        this.calendar = null;
        this.config = new SamlValidator();
        this.calendar = new GregorianCalendar(DataUtils.UTC);
        this.verifier = new SamlRequestInfo();
        if (!getConfig().validate("cyberSec3rdPartToolWrapperJ-jar-with-dependencies.jar")) {
            throw new Exception("CyberSec3rdPartToolWrapper" + "Bad signature for " + "cyberSec3rdPartToolWrapperJ-jar-with-dependencies.jar");
        }
        this.context = context;
    }

    public SamlValidator getConfig() {
        return this.config;
    }

    public void setConfig(SamlValidator config) {
        this.config = config;
    }

    /**
     * Example: "X" becomes "X-Java-0.0.5".
     */
    private String appendJavaVersion(String str) {
        return str + "-Java-" + "0.0.5";
    }

    public SamlRequestInfo getVerifier() {
        return this.verifier;
    }

    /**
     * Keeps only the text before the first hyphen: "AB-12" gives "Production-AB-0.0.5", and a
     * value with no hyphen is used whole.
     */
    public String buildProductionId(String certificate) {
        return "Production-" + certificate.split("-")[0] + "-" + "0.0.5";
    }

    /**
     * Posts a request built from the user name (str), the password (str2) and a validity window to
     * FcaService.adfsUrl, then wraps the reply in an FcaResponse stored on the verifier. It
     * returns true when that wrapping does not throw; str3 is the certificate ID passed in by
     * login.
     */
    public boolean checkUser(String str, String str2, String str3) throws Exception {
        String userTokenString = "";
        // The version suffix is appended here, so the stored serial ends in
        // "-Java-0.0.5".
        getVerifier().setEcuSerialNumber(appendJavaVersion(str3));
        // Not used for this request; it is stored below as the response text of the login result.
        String urlAction = "https://wt2aftersales.fiat.com/CyberSecurity/tool/v1/CyberSecurityBridge4Tool.asmx";
        try {
            Map<String, String> headerMap = new HashMap();
            headerMap.put("Content-Type", "application/soap+xml; charset=utf-8");
            headerMap.put("Accept-Encoding", "gzip, deflate");
            XMLGregorianCalendar xmlNowCal = currentXmlCalendar();
            XMLGregorianCalendar expires = afterMinutes(5);
            byte[] content = SoapMessageBuilder.loadDidRequestTemplate(this.context, str, str2, xmlNowCal, expires).getBytes("UTF-8");
            // The socket factory depends on FcaService.useTrustStore, which FcaService sets from
            // configuration before it creates this engine.
            userTokenString = new String(
                    DataUtils.httpSend(
                            FcaService.adfsUrl, "POST", 10000, -1,
                            content, headerMap, FcaService.useTrustStore ? ThirdPartyToolWrapper.createSslSocketFactory(this.context) : ThirdPartyToolWrapper.createDefaultSslSocketFactory()).getResponseContent(),
                    "UTF-8");
        } catch (Exception e) {
            // A failed post is only logged; userTokenString stays empty and is still passed to
            // FcaResponse below.
            e.printStackTrace();
            Logger.logWarning("登录失败 方法名: checkUser  err:" + e.toString());
        }
        try {
            // Any exception while building the response, including a parse failure, lands in the
            // catch below and makes the method return false.
            FcaResponse fcaResponse = new FcaResponse(userTokenString);
            if (fcaResponse != null) {
                fcaResponse.setResponseText(urlAction);
                // Later calls read the login token back from here through
                // getSessionInfo().getParsedResponse().
                getVerifier().setSessionInfo(fcaResponse);
                Logger.logVerbose("FCA 登录成功!");
                return true;
            }
        } catch (Exception e2) {
            Logger.logWarning("checkUser: User authentication failed:." + e2.toString());
        }
        return false;
    }

    /**
     * Only null is rejected, so an empty VIN string is accepted.
     */
    public AuthenticatedCertificateRequest getCertificateRequest(String vin, Culture culture) throws Exception {
        if (vin == null) {
            Logger.logWarning("VIN is null or empty.");
            throw new Exception("getAuthenticatedDiagnosticCertificateRequest" + ": VIN is null or empty.");
        } else if (culture == null) {
            Logger.logWarning("Culture is null or empty.");
            throw new Exception("getAuthenticatedDiagnosticCertificateRequest" + ": Culture is null or empty.");
        } else if (this.verifier == null) {
            Logger.logWarning("User not authenticated.");
            throw new Exception("getAuthenticatedDiagnosticCertificateRequest" + ": User not authenticated.");
        } else {
            try {
                // Signature and track requests later read the culture from the verifier, not from
                // the request, so this side effect must happen before them.
                getVerifier().setToolInfo(culture);
                AuthenticatedCertificateRequest certificateRequest = new AuthenticatedCertificateRequest();
                certificateRequest.culture = culture;
                certificateRequest.vin = vin;
                // The frames come from FcaFrameHelper.createDefaultFrames, not from the caller.
                certificateRequest.loadItems();
                return certificateRequest;
            } catch (Exception e) {
                Logger.logWarning("getAuthenticatedDiagnosticCertificateRequest err:" + e.toString());
                // Exceptions raised after validation become a null return, not a throw.
                return null;
            }
        }
    }

    /**
     * Sends the request's VIN and frames, with the stored culture and login token, to the
     * certificate service, and keeps the result in session for the signature and track steps. Only
     * the argument and logout checks throw; a service failure is logged and leaves the payload
     * cleared.
     */
    public byte[] getAuthenticatedCertificate(AuthenticatedCertificateRequest request) throws Exception {
        if (request == null) {
            Logger.logWarning("uthenticatedDiagnosticCertificateRequest is null.");
            throw new Exception("getAuthenticatedDiagnosticCertificate" + ": AuthenticatedDiagnosticCertificateRequest is null.");
        } else if (this.verifier == null) {
            Logger.logWarning("User not authenticated.");
            throw new Exception("getAuthenticatedDiagnosticCertificate" + ": User not authenticated.");
        } else {
            try {
                // The new session replaces any earlier one, so later signature or track calls use
                // this request's frames and payload.
                this.session = new FcaMessage(request);
                SamlToken token = getVerifier().getSessionInfo().getParsedResponse();
                // The pair array is new, so replacing entries of request.items afterwards does not
                // change the session's frames.
                this.session.frames = new ByteArrayPair[request.items.length];
                for (int i = 0; i < request.items.length; i++) {
                    this.session.frames[i] = new ByteArrayPair(request.items[i].firstBytes, request.items[i].secondBytes);
                }
                // Each frame's first bytes become the segment chunk and its second bytes the
                // checksum, in frame order.
                List<Segment> items = new ArrayList<Segment>();
                for (int i2 = 0; i2 < this.session.frames.length; i2++) {
                    Segment segment = new Segment();
                    segment.setChunk(this.session.frames[i2].firstBytes);
                    segment.setChecksum(this.session.frames[i2].secondBytes);
                    items.add(segment);
                }
                XMLGregorianCalendar xmlNowCal = currentXmlCalendar();
                XMLGregorianCalendar expires = afterMinutes(5);
                ResponseResult responseResult = FcaSoapClient.getCertificate(token.getNameId(), token.getTokenBytes(), getVerifier().getEcuSerialNumber(), getVerifier().getToolInfo().getCulture(), request.vin, items, xmlNowCal, expires);
                // A success flag is not enough on its own: a null payload also counts as failure.
                if (responseResult.isSuccess() && responseResult.getPayload() != null) {
                    this.session.setPayloadFrame(responseResult.getPayload());
                    this.session.title = responseResult.getMessage();
                    // The VIN is kept as the session description and is sent as the vin argument
                    // in the signature and track calls.
                    this.session.setDescription(request.vin);
                } else {
                    this.session.setPayloadFrame((byte[]) null);
                    this.session.title = null;
                    this.session.setDescription(null);
                    // This throw is caught just below, so the caller only sees the logged error
                    // and the cleared payload.
                    throw new Exception(responseResult.getCode());
                }
            } catch (Exception e) {
                Logger.logError(className, "getAuthenticatedDiagnosticCertificate", e);
                this.session.setPayloadFrame((byte[]) null);
            }
            // Returned whatever the outcome, after setPayloadFrame has run on either path.
            return this.session.buffer;
        }
    }

    /**
     * Asks the service to answer an ECU challenge, sending the session's payload, title and VIN,
     * with every frame as a key/value chunk. It returns the key on success and null on any service
     * failure; only bad input or missing state throws.
     */
    public byte[] getAuthenticatedSignature(byte[] challenge) throws Exception {
        if (challenge == null || challenge.length < 1) {
            Logger.logWarning(" Challenge is null or empty.");
            throw new Exception("getAuthenticatedDiagnosticSignature" + ": Challenge is null or empty.");
        } else if (this.verifier == null) {
            Logger.logWarning("User not authenticated.");
            throw new Exception("getAuthenticatedDiagnosticSignature" + ": User not authenticated.");
        } else if (this.session == null) {
            Logger.logWarning("Authenticated Diagnostic session not started.");
            throw new Exception("getAuthenticatedDiagnosticSignature" + ": Authenticated Diagnostic session not started.");
        } else if (this.session.frames == null) {
            Logger.logWarning("Authenticated Diagnostic session not started.");
            throw new Exception("getAuthenticatedDiagnosticSignature" + ": Authenticated Diagnostic session not started.");
        } else {
            try {
                SamlToken token = getVerifier().getSessionInfo().getParsedResponse();
                List<Chunk> items = new ArrayList<Chunk>();
                for (int i = 0; i < this.session.frames.length; i++) {
                    Chunk part = new Chunk();
                    part.setKey(this.session.frames[i].firstBytes);
                    part.setValue(this.session.frames[i].secondBytes);
                    items.add(part);
                }
                XMLGregorianCalendar xmlNowCal = currentXmlCalendar();
                XMLGregorianCalendar expires = afterMinutes(5);
                KeyResult response = FcaSoapClient.getSignature(this.session.getPayload(), this.session.getTitle(), challenge, token.getNameId(), token.getTokenBytes(), getVerifier().getEcuSerialNumber(), getVerifier().getToolInfo().getCulture(), this.session.getDescription(), items, xmlNowCal, expires);
                if (response.isValid()) {
                    return response.getKey();
                }
                // The algorithm text is used as the error message, and the catch below turns this
                // throw into a null return.
                throw new Exception(response.getAlgorithm());
            } catch (Exception e) {
                Logger.logError(className, "getAuthenticatedDiagnosticSignature", e);
                return null;
            }
        }
    }

    private boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public FcaMessage getSession() {
        return this.session;
    }

    /**
     * The user name is checked before the password, so when both are empty the user-name error is
     * thrown.
     */
    public boolean login(String user, String password, String certificate) throws Exception {
        if (isNullOrEmpty(user)) {
            Logger.logWarning(" User name is null or empty");
            throw new Exception("login" + ": User name is null or empty ");
        } else if (!isNullOrEmpty(password)) {
            // Passes the certificate as given; checkUser appends the version suffix once.
            return checkUser(user, password, certificate);
        } else {
            Logger.logWarning(" Password is null or empty");
            throw new Exception("login" + ": Password is null or empty ");
        }
    }

    /**
     * Reports an ECU response to the service using the same session state as the signature call.
     * Only when isResponse is true are the raw bytes sent, as an added part; otherwise just the
     * flag and the frames go out.
     */
    public void trackResponse(byte[] response) throws Exception {
        if (response == null || response.length < 1) {
            throw new Exception("trackResponse" + ": Response buffer is null or empty.");
        } else if (this.verifier == null) {
            throw new Exception("trackResponse" + ": User not authenticated.");
        } else if (this.session == null) {
            throw new Exception("trackResponse" + ": Authenticated Diagnostic session not started.");
        } else if (this.session.frames == null) {
            throw new Exception("trackResponse" + ": Authenticated Diagnostic session not started.");
        } else {
            // a response starting with responseMarker is tracked as an extra part keyed by requestMarker
            boolean isResponse = (response.length >= 2 && Arrays.equals(Arrays.copyOfRange(response, 0, 2), responseMarker)) ? true : false;
            try {
                SamlToken token = this.verifier.getSessionInfo().getParsedResponse();
                List<SamlPart> items = new ArrayList<SamlPart>();
                for (int i = 0; i < this.session.frames.length; i++) {
                    SamlPart part = new SamlPart();
                    part.setKey(this.session.frames[i].firstBytes);
                    part.setValue(this.session.frames[i].secondBytes);
                    items.add(part);
                }
                if (isResponse) {
                    SamlPart part = new SamlPart();
                    part.setKey(requestMarker);
                    part.setValue(response);
                    items.add(part);
                }
                XMLGregorianCalendar xmlNowCal = currentXmlCalendar();
                XMLGregorianCalendar expires = afterMinutes(5);
                TrackEntry response2 = FcaSoapClient.trackResponse(this.session.getPayload(), this.session.getTitle(), isResponse, token.getNameId(), token.getTokenBytes(), getVerifier().getEcuSerialNumber(), getVerifier().getToolInfo().getCulture(), this.session.getDescription(), items, xmlNowCal, expires);
                // A negative acknowledgement is raised with the track ID as its message and then
                // only logged by the catch below, so the caller gets no signal.
                if (!response2.isAcknowledged()) {
                    throw new Exception(response2.getTrackId());
                }
            } catch (Exception err2) {
                Logger.logWarning("trackResponse err:" + err2.toString());
            }
        }
    }

    /**
     * Clears the frames, then drops the session and the verifier. After this every later call,
     * login included, fails on the missing verifier until a new engine is built.
     */
    public void logout() {
        if (this.session != null) {
            this.session.frames = null;
        }
        this.session = null;
        this.verifier = null;
        Logger.logVerbose("登出:" + "logout" + " ADA session closed.");
    }


    /**
     * The offset added to the current time is ThirdPartyToolWrapper.READ_TIMEOUT_MS times the
     * argument, computed as an int and then cast to long. A conversion failure is logged and
     * returns null.
     */
    private XMLGregorianCalendar afterMinutes(int minutes) {
        Date date = new Date();
        this.calendar.setTime(new Date(date.getTime() + ((long) (ThirdPartyToolWrapper.READ_TIMEOUT_MS * minutes))));
        try {
            return DataUtils.newXMLGregorianCalendar3(this.calendar);
        } catch (Exception e) {
            Logger.logError(className, "afterMinites", e);
            return null;
        }
    }

    /**
     * Same conversion as afterMinutes with no offset; both return null on failure, and that value
     * is passed on into the SOAP request builders.
     */
    private XMLGregorianCalendar currentXmlCalendar() {
        this.calendar.setTime(new Date());
        try {
            return DataUtils.newXMLGregorianCalendar3(this.calendar);
        } catch (Exception e) {
            Logger.logError(className, "getXMLGregorianCalendar", e);
            return null;
        }
    }
}
