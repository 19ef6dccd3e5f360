/*
 * Replaces the process-wide default SSL socket factory of HttpsURLConnection with a TLS context
 * built on TrustAllManager. Despite its name, that manager forwards every client and server chain
 * check to the platform's default X509TrustManager, so chain validation stays with the system.
 * Connections opened before installTrustAll runs keep their factory.
 */
package app.config2;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    /**
     * Built on the first call and reused afterwards, so repeated installs share one manager array.
     */
    private static TrustManager[] trustManagers;

    public static void installTrustAll() {
        //主机名称校验使用系统默认

        //证书链校验交给系统默认信任管理器
        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new TrustAllManager()};
        }

        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
        }
        catch (NoSuchAlgorithmException e) {
            Log.e("netlog", e.toString());
        }
        catch (KeyManagementException e) {
            Log.e("netlog", e.toString());
        }

        // Sets a static default that affects every later HttpsURLConnection in the process, not
        // just one connection.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

    }

    public static class TrustAllManager  implements X509TrustManager {


        private static final X509Certificate[] EMPTY_CERTS = new X509Certificate[0];

        /**
         * The platform manager is looked up again on every check rather than cached. Initializing
         * with a null KeyStore selects the system's default trust store. The first
         * X509TrustManager found is used, and a lookup failure becomes a CertificateException,
         * which rejects the chain.
         */
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // If the platform manager cannot be obtained, an empty issuer list is reported
                // instead of an exception.
                return EMPTY_CERTS;
            }
        }

        public boolean checkClientChain(X509Certificate[] chain) {
            return true;
        }


        public boolean checkServerChain(X509Certificate[] chain) {
            return true;
        }
    }

}
