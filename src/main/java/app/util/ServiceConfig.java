/*
 * Static configuration for the service client: endpoint and token-type constants, timing values,
 * asset readers and a builder for TLS socket factories. createSslSocketFactory loads a trust store
 * from the app's assets when given an Android Context and otherwise uses platform trust. Several
 * fields are public but not final, so shared values such as timeoutMillis can be changed at run
 * time for every caller.
 */
package app.util;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class ServiceConfig {
    public static final String publicKeyTokenType = "http://docs.oasis-open.org/ws-sx/ws-trust/200512/PublicKey";
    public static final String bearerTokenType = "http://docs.oasis-open.org/ws-sx/ws-trust/200512/Bearer";
    public static final String localDoubleItUrl = "https://localhost:8081/doubleit/services/doubleittransportsaml1";
    public static final String charsetName = "UTF-8";
    private static String defaultMarket = null;
    private static String defaultCulture = null;
    public static final boolean verbose = true;
    /**
     * Both are SimpleDateFormat-style patterns: the first writes three fractional-second digits
     * and the precise one writes seven. The Z is a quoted literal, so it is emitted whatever time
     * zone the formatter uses.
     */
    public static final String dateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String preciseDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'";
    public static final String jaxWsVersion = "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e";
    public static final String soapContentType = "text/xml; charset=utf-8";
    public static final String didRequestUrl = "https://wt2.aftersales.example/cybersecurity/tools/GetDidFor3rdParty";
    public static final String certificateRequestUrl = "https://wt2.aftersales.example/cybersecurity/tools/GetCertificateFor3rdParty";
    public static final String signatureRequestUrl = "https://wt2.aftersales.example/cybersecurity/tools/GetSignatureFor3rdParty";
    public static final String trackResponseUrl = "https://wt2.aftersales.example/cybersecurity/tools/TrackResponseFor3rdParty";
    public static String logTag = "j.h.h.e.a.g.j";
    public static String appName = "Acme.CyberSecurity";
    public static String levelError = "E";
    public static String levelWarn = "W";
    public static String levelInfo = "I";
    /**
     * Sixty seconds; public and not final, so a change here affects every later reader.
     */
    public static int timeoutMillis = 60000;
    public static String separator = " ";
    public static final long retryDelayMillis = 13000;
    public static final String wrapperJarName = "cyberSec3rdPartToolWrapperJ-jar-with-dependencies.jar";
    public static final String trustStoreFileName = "Wrapper3rdParties.bks";
    public static final String trustStorePassword = "(placeholder_keystore_password)";
    public static final String placeholderOne = "(placeholder_1)";
    public static final String placeholderTwo = "(placeholder_2)";
    public static final String placeholderThree = "(placeholder_3)";
    public static final String placeholderFour = "(placeholder_4)";
    public static final String wrapperVersion = "0.0.9";
    public static final String environmentName = "Production";
    public static final String toolServiceUrl = "https://wt2aftersales.example/CyberSecurity/tool/v1/CyberSecurityBridge4Tool.asmx";
    public static final String thirdPartyServiceUrl = "https://wt2aftersales.example/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx";
    public static final String thirdPartyWsdlUrl = "https://wt2aftersales.example/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx?WSDL";
    public static final String stsUrl = "https://sts.group.example/adfs/services/trust/13/usernamemixed";
    public static final String baseServiceUrl = "https://wt2aftersales.example/CyberSecurity";
    public static final String stsRequestFileName = "STS_SOAP_Request.txt";
    public static final String samlV11TokenProfile = "http://docs.oasis-open.org/wss/oasis-wss-saml-token-profile-1.1#SAMLV1.1";
    public static final String samlV20TokenProfile = "http://docs.oasis-open.org/wss/oasis-wss-saml-token-profile-1.1#SAMLV2.0";
    public static final String symmetricKeyTokenType = "http://docs.oasis-open.org/ws-sx/ws-trust/200512/SymmetricKey";
    /**
     * Starts empty, so getProperty returns null for every name until entries are put into this
     * table.
     */
    private static Properties properties = new Properties();

    public ServiceConfig() {
    }

    public static String getDefaultMarket() {
        return defaultMarket;
    }

    public static String getDefaultCulture() {
        return defaultCulture;
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    public static InputStream readAsset(Context context, String fileName) throws Exception {
        return context.getAssets().open(fileName);
    }

    /**
     * Returns the value with surrounding whitespace trimmed, for example "  en-US " becomes
     * "en-US"; a missing name yields null rather than an empty string.
     */
    public static String getProperty(String name) {
        String property = properties.getProperty(name);
        if (property != null) {
            property = property.trim();
        }

        return property;
    }

    /**
     * Passing null skips the asset trust store, so the result relies on the platform's default
     * trust.
     */
    public static SSLSocketFactory getDefaultSslSocketFactory() {
        return createSslSocketFactory(null);
    }

    /**
     * Builds a TLSv1.2 socket factory. On any failure, such as a missing asset, a wrong store
     * password or an unsupported protocol, it logs through FileLogger and returns null, so callers
     * must check for null before use.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        SSLSocketFactory sslSocketFactory = null;
        InputStream wrapper3rdPartiesBksInputStream = null;
        try {
            // Without a context the platform's default trust managers are used.
            TrustManager[] tms = null;

            if (context != null) {
                // Uses the platform's default key store type, so the asset must be in that format
                // for load to succeed.
                KeyStore trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());

                wrapper3rdPartiesBksInputStream = context.getAssets().open(trustStoreFileName);
                if (wrapper3rdPartiesBksInputStream != null) {
                    trustKeyStore.load(wrapper3rdPartiesBksInputStream, trustStorePassword.toCharArray());

                    // The factory is initialised only from the loaded store, so with a context the
                    // trust managers accept just the certificates in that asset, not the platform
                    // defaults.
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(trustKeyStore);
                    tms = tmf.getTrustManagers();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers mean no client certificate is offered; a null random source means
            // the default one is used.
            sslContext.init(null, tms, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            FileLogger.logErrorWithThrowable(logTag, "getSslSocketFactory", e);
        } finally {

            // Closed in finally so the asset stream is released on both success and failure; a
            // close error is logged and does not change the returned factory.
            if (wrapper3rdPartiesBksInputStream != null) {
                try {
                    wrapper3rdPartiesBksInputStream.close();
                } catch (Exception e) {
                    FileLogger.logErrorWithThrowable(logTag, "getSslSocketFactory: wrapper3rdPartiesBksInputStream.close()", e);
                }
            }
        }
        return sslSocketFactory;
    }

    /**
     * The charsetName parameter shadows the static constant of the same name, so callers must pass
     * the charset themselves; an unknown charset name throws.
     */
    public static String readAssetText(Context context, String fileName, String charsetName) throws Exception {
        byte[] buffer = DataUtils.readAllBytes(context.getAssets().open(fileName));
        String text = new String(buffer, charsetName);
        return text;
    }

    public static byte[] readAssetBytes(Context context, String fileName) throws Exception {
        byte[] buffer = DataUtils.readAllBytes(context.getAssets().open(fileName));
        return buffer;
    }

}
