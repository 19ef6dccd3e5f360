/*
 * Sends one SOAP 1.2 request to a remote registration web service and returns the string it
 * answers with. It returns null on a fault, a missing result or any exception. The request carries
 * fixed account fields, the user name, and a properties map whose entries are built as key/value
 * item objects by createItem.
 */
package com.renvenix.diagnose.Common;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault12;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RegistrationClient {
    private String namespace = "http://registration.webservice.vivid.nl";
    private String xmlNamespace = "http://xml.apache.org/xml-soap";

    /**
     * Always sends interface and language code entries. The subject, faultcode and vin entries are
     * added only when both faultcode and vin are non-null, so passing only one of them sends none
     * of the three.
     */
    public String registerVisit(String usernames, String faultcode, String vin) {
        try {
            SoapObject soapObject = new SoapObject(namespace, "registerVisitByDistributor");
            soapObject.addProperty("companyIdentificaton", "YOUR_COMPANY_ID");
            soapObject.addProperty("distributorPassword", "YOUR_DISTRIBUTOR_PASSWORD");
            soapObject.addProperty("username", usernames);

            SoapObject properties = new SoapObject(namespace, "properties");
            properties.addSoapObject(createItem("interface", "TOUCH"));
            properties.addSoapObject(createItem("languageCode", LocaleUtil.getLanguageCode()));
            if (faultcode != null && vin != null) {
                properties.addSoapObject(createItem("subject", "diagnosis"));
                SoapObject faultCode = createItem("faultcode", faultcode);
                SoapObject vehicleNumber = createItem("vin", vin);
                properties.addSoapObject(faultCode);
                properties.addSoapObject(vehicleNumber);
            }
            soapObject.addSoapObject(properties);

            // Prefixes are set explicitly to the SOAP 1.2 envelope, SOAP encoding, XML Schema and
            // XML Schema instance namespaces.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.setOutputSoapObject(soapObject);
            envelope.enc = "http://schemas.xmlsoap.org/soap/encoding/";
            envelope.env = "http://www.w3.org/2003/05/soap-envelope";
            envelope.xsi = "http://www.w3.org/2001/XMLSchema-instance";
            envelope.xsd = "http://www.w3.org/2001/XMLSchema";
            String path = "http://www.haynespro-services.com/reg/services/Registration?wsdl";

            HttpTransportSE ht = new HttpTransportSE(path);
            // Blocking HTTP call with an empty SOAP action, so it cannot run on the Android main
            // thread.
            ht.call("", envelope);
            // A SOAP fault gives null. A normal body gives the registerVisitByDistributorReturn
            // property as a string, or null when that property is absent.
            if (envelope.bodyIn instanceof SoapFault12) {
                String str = ((SoapFault12) envelope.bodyIn).faultstring;
                return null;
            } else if (envelope.bodyIn instanceof SoapObject) {
                SoapObject result = (SoapObject) envelope.bodyIn;
                if (result == null) return null;

                if (result == null) return null;
                if (!result.hasProperty("registerVisitByDistributorReturn")) return null;
                return result.getPropertySafelyAsString("registerVisitByDistributorReturn");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Wraps one map entry as an item element in xmlNamespace with key and value child properties.
     */
    private SoapObject createItem(String key, Object value) {
        SoapObject item = new SoapObject(xmlNamespace, "item");
        item.addProperty("key", key);
        item.addProperty("value", value);
        return item;
    }
}
