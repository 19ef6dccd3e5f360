// Stand-in for ksoap2-android (org.ksoap2), not served by the registry: a fault the service sent back (SOAP 1.2: Code/Value and Reason/Text).
package org.ksoap2;

public class SoapFault12 extends SoapFault {
}
