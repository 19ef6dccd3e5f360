package com.renvenix.framework.network.http;

import org.ksoap2.transport.HttpTransportSE;

/**
 * SOAP transport of the diagnosis services: posts an envelope to the service url within the timeout (ms).
 */
public class SoapTransport extends HttpTransportSE {
    public SoapTransport(String url, int timeout) {
        super(url, timeout);
    }
}
