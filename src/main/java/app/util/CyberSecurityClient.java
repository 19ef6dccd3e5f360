/*
 * Drives an authenticated diagnostic session against a remote security service. A user logs in to
 * obtain a SAML token. A request built from the VIN and recorded frames then yields a certificate,
 * the vehicle's challenge is sent off for signing, and the vehicle's reply is reported back. State
 * is shared through two fields: fcaUser carries the user id, tool type, culture and token, and
 * diagnosticSession carries the frames, certificate, session id and VIN. Calls therefore need the
 * order login, createCertificateRequest (which stores the culture), requestDiagnosticCertificate,
 * then signChallenge and trackResponse, with logout clearing both fields. Network work goes
 * through SecuritySoapService, and most failures after the argument checks are logged rather than
 * thrown.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import javax.net.ssl.SSLSocketFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class CyberSecurityClient {
    /**
     * The security access request (0x27 0x12): the request side of the extra frame appended to the
     * tracking report when the reply carries the expected prefix.
     */
    private static final byte[] ackFrameId = {39, 18};
    /**
     * Its positive reply (0x67 0x12): the two-byte prefix compared against the first two bytes of
     * the gateway reply in trackResponse; must stay exactly two bytes long.
     */
    private static final byte[] responseFrameId = {103, 18};
    /**
     * Tag passed to FileLogger for errors logged by this class.
     */
    private static String className = CyberSecurityClient.class.getName();
    private String environment;
    private String serviceUrl;
    private String thirdPartyUrl;
    private String thirdPartyWsdlUrl;
    private String bridgeUrl;
    private String stsUrl;
    private String stsRequestFile;
    /**
     * Login state, created in the constructor and filled by authenticate and
     * createCertificateRequest. Only logout sets it to null, and that is what the "User not
     * authenticated" checks detect.
     */
    private RequestContext fcaUser = null;
    /**
     * Null until requestDiagnosticCertificate runs. Each call to it replaces the session, and
     * signChallenge and trackResponse reuse its frames, certificate, session id and VIN.
     */
    private FcaCertRequest diagnosticSession = null;
    /**
     * Checked once in the constructor; replacing it later through setSigner does not repeat that
     * check.
     */
    private JarPathValidator signer = new JarPathValidator();

    /**
     * One UTC calendar shared by both time helpers. Each helper overwrites it and converts it at
     * once, so created and expires are computed one after the other and never share a value.
     */
    private GregorianCalendar calendar = new GregorianCalendar(DataUtils.UTC_ZONE);
    private Context context;

    /**
     * The jar signature check runs before context is stored and the endpoints are filled, so a
     * failed check throws and no usable client is returned.
     */
    public CyberSecurityClient(Context context) throws Exception {
        this.fcaUser = new RequestContext();

        if(!getSigner().validate("cyberSec3rdPartToolWrapperJ-jar-with-dependencies.jar")){
            throw new Exception("CyberSec3rdPartToolWrapper" + "Bad signature for " + "cyberSec3rdPartToolWrapperJ-jar-with-dependencies.jar");
        }
        this.context = context;
        initUrls();
    }

    /**
     * Adds a fixed suffix to the tool id, so "X" becomes "X-Java-0.0.9"; a null id gives
     * "null-Java-0.0.9".
     */
    private String appendVersion(String toolId) {
        return (toolId + "-Java-0.0.9");
    }

    /**
     * Returns the current time plus ServiceConfig.timeoutMillis multiplied by the argument, as an
     * XML calendar. If conversion fails the error is logged and null is returned, so callers may
     * pass a null expiry on to the message builders.
     */
    private XMLGregorianCalendar timeAfterMinutes(int minites) {
        calendar.setTime(new Date((new Date()).getTime() + ServiceConfig.timeoutMillis * minites));
        XMLGregorianCalendar xmlCalendar = null;
        try {
            xmlCalendar = DataUtils.gregorianToXmlCalendar(calendar);
        } catch (Exception e) {
            FileLogger.logErrorWithThrowable(className, "afterMinites", e);
        }

        return xmlCalendar;
    }

    /**
     * Same conversion for the current instant, giving null after logging if it fails.
     */
    private XMLGregorianCalendar getNowXmlCalendar() {
        calendar.setTime(new Date());
        XMLGregorianCalendar xmlCalendar = null;
        try {
            xmlCalendar = DataUtils.gregorianToXmlCalendar(calendar);
        } catch (Exception e) {
            FileLogger.logErrorWithThrowable(className, "getXMLGregorianCalendar", e);
        }

        return xmlCalendar;
    }

    /**
     * Fills the endpoint fields with fixed production values; called once from the constructor
     * after the signer check passes.
     */
    private final void initUrls() {
        environment = "Production";
        stsUrl = "https://sts.fiatgroup.com/adfs/services/trust/13/usernamemixed";
        serviceUrl = "https://wt2aftersales.fiat.com/CyberSecurity";
        bridgeUrl = "https://wt2aftersales.fiat.com/CyberSecurity/tool/v1/CyberSecurityBridge4Tool.asmx";
        thirdPartyUrl = "https://wt2aftersales.fiat.com/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx";
        thirdPartyWsdlUrl = "https://wt2aftersales.fiat.com/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx?WSDL";
        stsRequestFile = "STS_SOAP_Request.txt";
    }

    private boolean isNullOrEmpty(String str) {
        return (str == null) || str.isEmpty();
    }

    /**
     * A null input yields an empty string. Characters above 0x7e become decimal references, so 'é'
     * (233) turns into "&#233;". Control characters below 0x20 pass through unchanged.
     */
    private static final String escapeXml(String s) {
        StringBuilder sb = new StringBuilder();
        int len = (s == null) ? 0 : s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    if (c > 0x7e) {
                        sb.append("&#" + ((int) c) + ";");
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * A user id that already contains a backslash is kept as given; any other id gets a fixed
     * domain prefix. Transport errors fall back to an empty reply so parsing still runs. The
     * result is true only when building a SAML response from the reply does not throw, and the
     * parsed token is then stored on fcaUser.
     */
    public boolean authenticate(String userId, String userPassword, String toolType) throws Exception {

        if ((userId != null) && userId.contains("\\")) {
            this.fcaUser.setUserId(userId);
        } else {
            this.fcaUser.setUserId("FGEXTRANET\\" + userId);
        }
        this.getFcaUser().setToolType(toolType);

        String stsResponse;
        try {
            XMLGregorianCalendar created = getNowXmlCalendar();
            XMLGregorianCalendar expires = timeAfterMinutes(5);
            // quoteReplacement escapes backslashes and dollar signs after the XML escaping, so the
            // backslash in a domain-qualified id survives use as a regex replacement string.
            byte[] request = FcaSoapMessages.buildAuthRequestFromTemplate(this.context,
                    Matcher.quoteReplacement(escapeXml(this.fcaUser.getUserId())),
                    Matcher.quoteReplacement(escapeXml(userPassword)),
                    created,
                    expires).getBytes("UTF-8");

            // A flag on FcaAuthClient picks between a factory built from the app's trust store
            // file and the platform default.
            SSLSocketFactory sslSocketFactory = FcaAuthClient.useTrustStoreFile ?
                    ServiceConfig.createSslSocketFactory(this.context) :
                    ServiceConfig.getDefaultSslSocketFactory();

            String invokeEndpointUrl = FcaAuthClient.adfsUrl;
            Map<String, String> invokeEndpointHeaders = new HashMap<>();
            // SOAP 1.2 content type, unlike the text/xml SOAP 1.1 calls made through
            // SecuritySoapService.
            invokeEndpointHeaders.put("Content-Type", "application/soap+xml; charset=utf-8");
            invokeEndpointHeaders.put("Accept-Encoding", "gzip, deflate");

            HttpResponse httpTokenResponse = DataUtils.sendHttpRequestWithSsl(invokeEndpointUrl, "POST",
                    10000,
                    -1,
                    request,
                    invokeEndpointHeaders, sslSocketFactory);

            stsResponse = new String(httpTokenResponse.getResponseContent(), "UTF-8");
        } catch (Exception err) {
            err.printStackTrace();

            // The empty reply is passed on to the parser below rather than returning here.
            stsResponse = "";

            FileLogger.logMessage("登录失败 " + "方法名: " + "checkUser" + "  err:" + err.toString());
        }

        // parse the response
        try {
            FcaSamlResponse fcaToken = new FcaSamlResponse(stsResponse);

            // update consumer audience URI
            fcaToken.setAudienceUri("https://wt2aftersales.fiat.com/CyberSecurity/tool/v1/CyberSecurityBridge4Tool.asmx");
            this.getFcaUser().setSamlResponse(fcaToken);

            FileLogger.logTrace("FCA 登录成功!");

            return true;
        }
        catch (Exception err) {
            FileLogger.logMessage("checkUser: User authentication failed:." + err.toString());

            return false;
        }
    }

    /**
     * Copies the request's frames into a new session object and sends them with the SAML token,
     * tool type, culture and VIN. On success it stores the certificate, session id and VIN in that
     * session. Any failure inside the try, including an unsuccessful reply, is logged instead of
     * thrown. The returned array is read from the session's certificateBuffer either way. Needs
     * createCertificateRequest first, since the culture is read from fcaUser.
     */
    public byte[] requestDiagnosticCertificate(DiagnosticCertificateRequest authenticatedDiagnosticCertificateRequest) throws Exception {

        byte[] certificateBuffer;
        if (authenticatedDiagnosticCertificateRequest == null) {
            FileLogger.logMessage("uthenticatedDiagnosticCertificateRequest is null.");
            throw new Exception("getAuthenticatedDiagnosticCertificate" +
                    ": AuthenticatedDiagnosticCertificateRequest is null.");
        }


        if (this.fcaUser == null) {
            FileLogger.logMessage("User not authenticated.");
            throw new Exception("getAuthenticatedDiagnosticCertificate" + ": User not authenticated.");
        }
        try {

            // The session is replaced before the network call, so a failed call still leaves a new
            // session object in place.
            this.diagnosticSession = new FcaCertRequest(authenticatedDiagnosticCertificateRequest);


            SamlToken samlToken = this.getFcaUser().getCsToken().getTokenText();

            // Frames are copied pair by pair into the session's own array, which signChallenge and
            // trackResponse later resend.
            this.diagnosticSession.frames = new FramePair[authenticatedDiagnosticCertificateRequest.frames.length];
            for (int i = 0; i < authenticatedDiagnosticCertificateRequest.frames.length; i++) {
                this.diagnosticSession.frames[i] = new FramePair(
                        authenticatedDiagnosticCertificateRequest.frames[i].requestBytes,
                        authenticatedDiagnosticCertificateRequest.frames[i].responseBytes);
            }

            List<CertificateRequestFrames.Frame> certificateFor3RdPartyFramesList = new ArrayList<>();
            for (int i = 0; i < this.diagnosticSession.frames.length; i++) {
                CertificateRequestFrames.Frame fp = new CertificateRequestFrames.Frame();

                fp.setRequestFrames(this.diagnosticSession.frames[i].requestBytes);
                fp.setResponseFrames(this.diagnosticSession.frames[i].responseBytes);
                certificateFor3RdPartyFramesList.add(fp);
            }

            XMLGregorianCalendar created = getNowXmlCalendar();
            XMLGregorianCalendar expires = timeAfterMinutes(5);

            CertificateResponseWrapper.CertificateResponse certificateResponse =
                    SecuritySoapService.requestCertificateFor3rdParty(
                            samlToken.getUserName(),
                            samlToken.getTokenBytes(),
                            this.getFcaUser().getToolType(),
                            this.getFcaUser().getCultureInfo().getCulture(),
                            authenticatedDiagnosticCertificateRequest.vin,
                            certificateFor3RdPartyFramesList, created, expires);

            // A reply that reports success but carries no certificate also counts as a failure.
            // The session fields are cleared before the error description is thrown to the catch
            // below.
            if ((!certificateResponse.isSuccess()) || (certificateResponse.getUserCertificate() == null)) {
                this.diagnosticSession.setCertificateTruncated(null);
                this.diagnosticSession.sessionId = null;
                this.diagnosticSession.setVin(null);

                throw new Exception(certificateResponse.getErrorDescription());
            }

            this.diagnosticSession.setCertificateTruncated(certificateResponse.getUserCertificate());
            this.diagnosticSession.sessionId = certificateResponse.getSessionId();
            this.diagnosticSession.setVin(authenticatedDiagnosticCertificateRequest.vin);
        } catch (Exception e) {
            FileLogger.logErrorWithThrowable(className, "getAuthenticatedDiagnosticCertificate", e);

            this.diagnosticSession.setCertificateTruncated(null);
        }
        certificateBuffer = this.diagnosticSession.certificateBuffer;
        return certificateBuffer;
    }

    /**
     * Checks the inputs, stores the culture on fcaUser for the later service calls, and returns a
     * request holding the VIN, the culture and the frames filled by loadFrames. An empty VIN
     * string passes the null check. Errors from loadFrames are logged and give null, not an
     * exception.
     */
    public DiagnosticCertificateRequest createCertificateRequest(String vin, CultureInfo cultureInfo) throws Exception {

        if (vin == null) {
            FileLogger.logMessage("VIN is null or empty.");
            throw new Exception("getAuthenticatedDiagnosticCertificateRequest" +
                    ": VIN is null or empty.");
        }
        if (cultureInfo == null) {
            FileLogger.logMessage("Culture is null or empty.");
            throw new Exception("getAuthenticatedDiagnosticCertificateRequest" +
                    ": Culture is null or empty.");
        }
        if (this.fcaUser == null) {
            FileLogger.logMessage("User not authenticated.");
            throw new Exception("getAuthenticatedDiagnosticCertificateRequest" + ": User not authenticated.");
        }
        try {
            this.fcaUser.setCultureInfo(cultureInfo);

            DiagnosticCertificateRequest authDiagCertReq = new DiagnosticCertificateRequest();

            authDiagCertReq.cultureInfo = cultureInfo;
            authDiagCertReq.vin = vin;

            authDiagCertReq.loadFrames();
            return authDiagCertReq;
        } catch (Exception err) {
            FileLogger.logMessage("getAuthenticatedDiagnosticCertificateRequest" + " err:" + err.toString());
        }
        return null;
    }

    /**
     * Sends the vehicle's challenge with the session's certificate, session id, VIN and frames,
     * and returns the signature from the reply. The four checks throw. Past them, any failure,
     * including a reply that reports no success, is logged and yields null.
     */
    public byte[] signChallenge(byte[] challengeByteArr) throws Exception {
        if ((challengeByteArr == null) || (challengeByteArr.length < 1)) {
            FileLogger.logMessage(" Challenge is null or empty." );
            throw new Exception("getAuthenticatedDiagnosticSignature" + ": Challenge is null or empty.");
        }
        if (this.fcaUser == null) {
            FileLogger.logMessage("User not authenticated.");
            throw new Exception("getAuthenticatedDiagnosticSignature" + ": User not authenticated.");
        }
        if (this.diagnosticSession == null) {
            FileLogger.logMessage("Authenticated Diagnostic session not started.");
            throw new Exception("getAuthenticatedDiagnosticSignature" + ": Authenticated Diagnostic session not started.");
        }
        if (this.diagnosticSession.frames == null) {
            FileLogger.logMessage("Authenticated Diagnostic session not started.");
            throw new Exception("getAuthenticatedDiagnosticSignature" + ": Authenticated Diagnostic session not started.");
        }
        try {

            SamlToken samlToken = this.getFcaUser().getCsToken().getTokenText();

            List<SignatureRequestFrames.Frame> signatureFor3RdPartyFramesList = new ArrayList<>();
            // The same recorded frames sent for the certificate go out again with each signature
            // request.
            for (int i = 0; i < this.diagnosticSession.frames.length; i++) {
                SignatureRequestFrames.Frame fp = new SignatureRequestFrames.Frame();

                fp.setRequestFrames(this.diagnosticSession.frames[i].requestBytes);
                fp.setResponseFrames(this.diagnosticSession.frames[i].responseBytes);
                signatureFor3RdPartyFramesList.add(fp);
            }

            XMLGregorianCalendar created = getNowXmlCalendar();
            XMLGregorianCalendar expires = timeAfterMinutes(5);

            SignatureResponseWrapper.SignatureResponse signatureResponse =
                    SecuritySoapService.requestSignatureFor3rdParty(
                            this.getDiagnosticSession().getUserCertificate(),
                            this.getDiagnosticSession().getSessionId(),
                            challengeByteArr,
                            samlToken.getUserName(),
                            samlToken.getTokenBytes(),
                            this.getFcaUser().getToolType(),
                            this.getFcaUser().getCultureInfo().getCulture(),
                            this.getDiagnosticSession().getVin(),
                            signatureFor3RdPartyFramesList, created, expires);
            if (!signatureResponse.isSuccess()) {
                throw new Exception(signatureResponse.getErrorDescription());
            }
            return signatureResponse.getSignature();
        } catch (Exception e){
            FileLogger.logErrorWithThrowable(className, "getAuthenticatedDiagnosticSignature", e);
            return null;
        }
    }

    /**
     * Keeps the text before the first dash and wraps it in a fixed prefix and suffix, so
     * "Abc-Java-0.0.9" becomes "Production-Abc-0.0.9". An id with no dash is used whole, and a
     * null id throws.
     */
    public String buildToolId(String toolId) {
        return ("Production-" + toolId.split("-")[0] + "-0.0.9");
    }

    public FcaCertRequest getDiagnosticSession() {
        return this.diagnosticSession;
    }

    public RequestContext getFcaUser() {
        return this.fcaUser;
    }

    public JarPathValidator getSigner() {
        return this.signer;
    }

    /**
     * Rejects a null or empty name or password before any network call, then authenticates with
     * the suffixed tool id and returns authenticate's boolean.
     */
    public boolean login(String userName, String password, String toolId) throws Exception {

        if (this.isNullOrEmpty(userName)) {
            FileLogger.logMessage(" User name is null or empty" );
            throw new Exception("login" + ": User name is null or empty ");
        }
        else if (this.isNullOrEmpty(password)) {
            FileLogger.logMessage( " Password is null or empty" );
            throw new Exception("login" + ": Password is null or empty ");
        }
        return this.authenticate(userName, password, this.appendVersion(toolId));
    }

    /**
     * Clears the frames on the old session object first, so a caller still holding that object
     * also sees none. Then both state fields are dropped, which makes the precondition checks in
     * the diagnostic methods throw.
     */
    public void logout() {
        if (this.diagnosticSession != null) {
            this.diagnosticSession.frames = null;
        }
        this.diagnosticSession = null;
        this.fcaUser = null;

        FileLogger.logTrace("登出:" + "logout" + " ADA session closed.");
    }

    public void setSigner(JarPathValidator signing) {
        this.signer = signing;
    }
    /**
     * Reports the vehicle's reply to the signed challenge. authResult is true only when the reply
     * has at least two bytes and starts with responseFrameId. For example, {103, 18, 5} gives true
     * and adds a frame pairing ackFrameId with the whole reply. {127, 39, 53} or a single byte
     * gives false, and only the recorded frames are sent. After the checks, failures are logged,
     * not thrown.
     */
    public void trackResponse(byte[] sgwResponseToChallengeSignedByteArr) throws Exception {
        if ((sgwResponseToChallengeSignedByteArr == null) || (sgwResponseToChallengeSignedByteArr.length < 1)) {
            throw new Exception("trackResponse" + ": Response buffer is null or empty.");
        }

        if (this.fcaUser == null) {
            throw new Exception("trackResponse" + ": User not authenticated.");
        }

        if (this.diagnosticSession == null) {
            throw new Exception("trackResponse" + ": Authenticated Diagnostic session not started.");
        }

        if (this.diagnosticSession.frames == null) {
            throw new Exception("trackResponse" + ": Authenticated Diagnostic session not started.");
        }

        boolean authResult = (sgwResponseToChallengeSignedByteArr.length >= 2) && Arrays.equals(
                Arrays.copyOfRange(sgwResponseToChallengeSignedByteArr, 0, 2), responseFrameId);

        try {
            SamlToken samlToken = this.getFcaUser().getCsToken().getTokenText();

            List<TrackRequestFrames.Frame> responseFor3RdPartyFramesList = new ArrayList<>();
            for (int i = 0; i < this.diagnosticSession.frames.length; i++) {
                TrackRequestFrames.Frame fp = new TrackRequestFrames.Frame();

                fp.setRequestFrames(this.diagnosticSession.frames[i].requestBytes);
                fp.setResponseFrames(this.diagnosticSession.frames[i].responseBytes);
                responseFor3RdPartyFramesList.add(fp);
            }

            if (authResult) {
                TrackRequestFrames.Frame fp = new TrackRequestFrames.Frame();
                fp.setRequestFrames(ackFrameId);
                fp.setResponseFrames(sgwResponseToChallengeSignedByteArr);
                responseFor3RdPartyFramesList.add(fp);
            }
            XMLGregorianCalendar created = getNowXmlCalendar();
            XMLGregorianCalendar expires = timeAfterMinutes(5);

            TrackResponseWrapper.TrackResponse trackResponse =
                    SecuritySoapService.sendTrackResponseFor3rdParty(
                            this.getDiagnosticSession().getUserCertificate(),
                            this.getDiagnosticSession().getSessionId(),
                            authResult,
                            samlToken.getUserName(),
                            samlToken.getTokenBytes(),
                            this.getFcaUser().getToolType(),
                            this.getFcaUser().getCultureInfo().getCulture(),
                            this.getDiagnosticSession().getVin(),
                            responseFor3RdPartyFramesList, created, expires);
            // An unsuccessful reply becomes an exception only so the catch below logs its
            // description; the caller sees no error.
            if (!trackResponse.isSuccess()) {
                throw new Exception(trackResponse.getErrorDescription());
            }
        } catch (Exception err) {
            FileLogger.logMessage("trackResponse" + " err:" + err.toString());
        }
    }
}
