package com.renvenix.diagnose.module.FCAModel.wrapper;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class ThirdPartyToolWrapper {
    /**
     * This toggle methods execution.
     */
    public static final boolean ENABLED = true;

    /**
     * This tag is used to log statements
     */
    public static String LOG_TAG = "com.renvenix.diagnose.module.FCAModel.wrapper.j";
    public static String LOG_CATEGORY = "FCA.CyberSecurity";

    /**
     * ERROR, WARN and INFO log levels
     */
    public static String LOG_LEVEL_ERROR = "E";
    public static String LOG_LEVEL_WARN = "W";
    public static String LOG_LEVEL_INFO = "I";

    /**
     * Socket read timeout
     */
    public static int READ_TIMEOUT_MS = 60000;

    /**
     * Separator between log fields
     */
    public static String SEPARATOR = " ";

    /**
     * Connection socket timeout
     */
    public static final long CONNECT_TIMEOUT_MS = 13000;

    public static final String DATE_FORMAT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String DATE_FORMAT_NANOS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'";
    public static final String JAXWS_VERSION = "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e";

    public static final String XML_CONTENT_TYPE = "text/xml; charset=utf-8";

    public static final String GET_DID_URL = "https://portal-a.example/cybersecurity/tools/GetDidFor3rdParty";
    public static final String GET_CERTIFICATE_URL = "https://portal-a.example/cybersecurity/tools/GetCertificateFor3rdParty";
    public static final String GET_SIGNATURE_URL = "https://portal-a.example/cybersecurity/tools/GetSignatureFor3rdParty";
    public static final String TRACK_RESPONSE_URL = "https://portal-a.example/cybersecurity/tools/TrackResponseFor3rdParty";

    public static final String TOOL_JAR_NAME = "cyberSec3rdPartToolWrapperJ-jar-with-dependencies.jar";

    /**
     * Trust Store file and password
     */
    public static final String TRUST_STORE_FILE = "Wrapper3rdParties.bks";
    public static final String TRUST_STORE_PASSWORD = "(placeholder_truststore_password)";

    public static final String PLACEHOLDER_VALUE_1 = "(placeholder_1)";
    public static final String PLACEHOLDER_VALUE_2 = "(placeholder_2)";
    public static final String PLACEHOLDER_VALUE_3 = "(placeholder_3)";
    public static final String PLACEHOLDER_VALUE_4 = "(placeholder_4)";

    public static final String VERSION = "0.0.5";
    public static final String ENVIRONMENT = "Production";

    public static final String TOOL_BRIDGE_URL = "https://portal-b.example/CyberSecurity/tool/v1/CyberSecurityBridge4Tool.asmx";
    public static final String THIRD_PARTY_BRIDGE_URL = "https://portal-b.example/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx";
    public static final String THIRD_PARTY_WSDL_URL = THIRD_PARTY_BRIDGE_URL + "?WSDL";
    public static final String STS_URL = "https://login.example/adfs/services/trust/13/usernamemixed";
    public static final String SERVICE_BASE_URL = "https://portal-b.example/CyberSecurity";
    /**
     * STS SOAP request template file name.
     */
    public static final String STS_REQUEST_TEMPLATE_FILE = "STS_SOAP_Request.txt";
    /**
     * WS-Security SAML profile URI
     */
    public static final String SAML_V11_PROFILE_URI = "http://docs.oasis-open.org/wss/oasis-wss-saml-token-profile-1.1#SAMLV1.1";
    public static final String SAML_V20_PROFILE_URI = "http://docs.oasis-open.org/wss/oasis-wss-saml-token-profile-1.1#SAMLV2.0";

    /**
     * Supported security token types.
     */
    public static final String PUBLIC_KEY_TOKEN_TYPE = "http://docs.oasis-open.org/ws-sx/ws-trust/200512/PublicKey";
    public static final String BEARER_TOKEN_TYPE = "http://docs.oasis-open.org/ws-sx/ws-trust/200512/Bearer";
    public static final String SYMMETRIC_KEY_TOKEN_TYPE = "http://docs.oasis-open.org/ws-sx/ws-trust/200512/SymmetricKey";

    /**
     * Local doubleit test service URL
     */
    public static final String LOCAL_DOUBLEIT_SERVICE_URL = "https://localhost:8081/doubleit/services/doubleittransportsaml1";

    /**
     * UTF-8 encoding used in server call
     */
    public static final String UTF8_ENCODING = "UTF-8";

    /**
     * Read through the getters below; nothing in this class assigns them, so they stay null unless
     * set elsewhere.
     */
    private static String cachedKeyId;
    private static String cachedCertId;

    /**
     * Configuration properties.
     */
    private static Properties properties = new Properties();

    public static String getCachedCertId() {
        return cachedCertId;
    }

    public static String getCachedKeyId() {
        return cachedKeyId;
    }

    /**
     * Get SSLSocketFactory object for https server-side calls trusting the bundled trust store.
     *
     * @param context Activity or any other context. If null, returned factory uses the platform default trust managers.
     * @return SSLSocketFactory object, or null if exceptions are occur.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        // The factory is handed back only when the whole chain below finished; any exception
        // leaves this null, so callers must check for a null return.
        SSLSocketFactory sslSocketFactory = null;
        InputStream wrapper3rdPartiesBksInputStream = null;
        TrustManager[] trustManagers = null;
        TrustManagerFactory trustManagerFactory = null;
        KeyStore trustStore = null;
        SSLContext sslContext = null;
        boolean sslContextInitialized = false;
        try {
            // With no context the asset trust store cannot be read, so the SSL context falls back
            // to the platform default trust managers.
            if (context == null) {
                // null trust managers make SSLContext use the platform defaults
                trustManagers = null;
            } else {
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                wrapper3rdPartiesBksInputStream = openAssetStream(context, TRUST_STORE_FILE);
                // A missing stream also falls back to the platform defaults rather than failing.
                if (wrapper3rdPartiesBksInputStream == null) {
                    trustManagers = null;
                } else {
                    // The store must be loaded before the factory is initialised with it; an empty
                    // or wrong-password store throws and the method returns null.
                    trustStore.load(wrapper3rdPartiesBksInputStream, TRUST_STORE_PASSWORD.toCharArray());
                    trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(trustStore);
                    trustManagers = trustManagerFactory.getTrustManagers();
                }
            }

            // Pins the protocol to TLS 1.2; a device without that provider throws here and the
            // method returns null.
            sslContext = SSLContext.getInstance("TLSv1.2");
            // No key managers are passed, so no client certificate is offered; a null random
            // source lets the provider choose its own.
            sslContext.init(null, trustManagers, null);
            sslSocketFactory = sslContext.getSocketFactory();
            sslContextInitialized = true;
        }
        catch (Exception e) {
            Logger.logError(LOG_TAG, "getSslSocketFactory", e);
        }
        finally {
            // The stream is closed whether loading succeeded or not; a close failure is logged and
            // does not change the result.
            if (wrapper3rdPartiesBksInputStream != null) {
                try {
                    wrapper3rdPartiesBksInputStream.close();
                }
                catch (Exception wrapper3rdPartiesBksInputStreamClose) {
                    Logger.logError(LOG_TAG, "getSslSocketFactory: wrapper3rdPartiesBksInputStream.close()", wrapper3rdPartiesBksInputStreamClose);
                }
            }
        }

        // The flag is set only after the socket factory was obtained.
        if (sslContextInitialized) {
            return sslSocketFactory;
        }

        return null;
    }

    /**
     * Same as {@link #createSslSocketFactory} but without a @param 'context'
     */
    public static SSLSocketFactory createDefaultSslSocketFactory() {
        return createSslSocketFactory(null);
    }

    /**
     * Returns InputStream for file in assets folder
     *
     * @param fileName name of file to open
     */
    public static InputStream openAssetStream(Context context, String fileName) throws Exception {
        // The caller owns the returned stream and must close it.
        return context.getAssets().open(fileName);
    }

    /**
     * Reads file in assets folder and returns its content as byte array
     *
     * @param fileName name of file to read
     * @return byte array of file content
     */
    public static byte[] readAssetBytes(Context context, String fileName) throws Exception {
        // No close happens here; the stream's lifetime rests with the read helper.
        InputStream inputStream = openAssetStream(context, fileName);
        return DataUtils.readAllBytes(inputStream);
    }

    /**
     * Reads file in assets folder and returns its content as String
     *
     * @param fileName name of file to read
     * @return String form of the file
     */
    public static String readAssetText(Context context, String fileName, String encoding) throws Exception {
        byte[] assetBytes = readAssetBytes(context, fileName);
        // An unknown encoding name throws rather than falling back to a default.
        return new String(assetBytes, encoding);
    }

    /**
     * Get property value as string, trimmed.
     */
    public static String getProperty(String key) {
        // Returns null for an absent key; present values lose surrounding whitespace, so "  abc "
        // becomes "abc".
        String value = properties.getProperty(key);
        if (value != null) {
            value = value.trim();
        }
        return value;
    }

}
