package app.license.base;

import com.renvenix.diagnose.module.base.SafeSoapObject;

/**
 * A SOAP request of the cloud services (empty values are left out, as in {@link SafeSoapObject}).
 */
public class SoapRequest extends SafeSoapObject {
    public SoapRequest(String namespace, String name) {
        super(namespace, name);
    }
}
