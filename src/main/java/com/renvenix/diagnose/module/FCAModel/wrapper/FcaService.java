/*
 * Loads the sign-in URL, service URL, certificate ID and trust-store flag from configuration into
 * static fields, falling back to built-in defaults. It then creates the FcaEngine that its other
 * methods delegate to. The statics are shared: FcaEngine and FcaSoapClient read them at call time,
 * and each new FcaService overwrites them, so the latest instance's settings apply everywhere. The
 * engine is created last, so a failed jar check throws after the statics are already set.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.utils.ConfigUtils;

public class FcaService {
    private static final String DEFAULT_CERTIFICATE_ID = "YOUR-CERTIFICATE-ID";
    private static final String ADFS_URL = "https://sts.fiatgroup.com/adfs/services/trust/13/usernamemixed";
    private static final String CSB_URI = "https://wt2aftersales.fiat.com/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx";
    public static String certificateId;
    public static String adfsUrl;
    public static String csbUri;
    public static boolean useTrustStore;
    public FcaEngine engine;

    public FcaService(Context context) throws Exception {
        certificateId = ConfigUtils.getString(context, "FCA_LAUNCH_CERTIFICATE", DEFAULT_CERTIFICATE_ID);
        adfsUrl = ConfigUtils.getString(context, "FCA_ADFS_URL", ADFS_URL);
        csbUri = ConfigUtils.getString(context, "FCA_CSB43PARTY_URI", CSB_URI);
        // Only whether the setting is non-empty matters; its text is not used.
        useTrustStore = !TextUtils.isEmpty(ConfigUtils.getString(context, "IS_USE_TRUST_STORE_FILE_NAME", ""));
        this.engine = new FcaEngine(context);
    }

    public String getProductId() {
        // Example: with certificateId "AB-12" this returns "Production-AB-0.0.5".
        return this.engine.buildProductionId(certificateId);
    }

    public boolean login(String user, String password) throws Exception {
        return this.engine.login(user, password, certificateId);
    }

    public AuthenticatedCertificateRequest getCertificateRequest(String vin, Culture culture) throws Exception {
        return this.engine.getCertificateRequest(vin, culture);
    }

    public byte[] getDiagnosticCertificate(AuthenticatedCertificateRequest request) throws Exception {
        return this.engine.getAuthenticatedCertificate(request);
    }

    public byte[] getDiagnosticSignature(byte[] challenge) throws Exception {
        return this.engine.getAuthenticatedSignature(challenge);
    }

    public void trackResponse(byte[] response) throws Exception {
        this.engine.trackResponse(response);
    }

    public void logout() {
        this.engine.logout();
    }
}
