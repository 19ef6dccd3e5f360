/*
 * Registers a visit with a SOAP 1.2 registration service and returns the identifier the service
 * answers with, or null. registerVisit builds the operation element with a properties map of
 * key/value items and sends it with a blocking ksoap2 HTTP call. On Android, that call must run
 * off the main thread.
 */
package app.config2;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault12;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import app.printer2.lang.LanguageUtils2;

public class RegistrationClient {
    /**
     * Namespace for the operation element and its properties child.
     */
    private String serviceNamespace = "http://registration.webservice.vivid.nl";
    /**
     * Namespace for map entries, each built by buildItem as an item element with key and value
     * children.
     */
    private String mapNamespace = "http://xml.apache.org/xml-soap";

    private SoapObject buildItem(String key, Object value) {
        SoapObject item = new SoapObject(mapNamespace, "item");
        item.addProperty("key", key);
        item.addProperty("value", value);
        return item;
    }

    /**
     * The serial is sent as the username. A fault, a reply without the return property, or any
     * exception all yield null, so callers cannot tell these cases apart.
     */
    public String registerVisit(String sn, String failureCode, String vin) {

        try {
            SoapObject innerContent = new SoapObject(serviceNamespace, "registerVisitByDistributor");
            innerContent.addProperty("companyIdentificaton", "YOUR_COMPANY_ID");
            innerContent.addProperty("distributorPassword", "YOUR_DISTRIBUTOR_PASSWORD");
            innerContent.addProperty("username", sn);
            SoapObject properties = new SoapObject(serviceNamespace, "properties");
            /*跟属性下面的item标签*/
            SoapObject entry1= buildItem("interface","TOUCH");
            properties.addSoapObject(entry1);
            String language = LanguageUtils2.getLanguageCode();
            SoapObject entry2 =buildItem("languageCode",language);
            properties.addSoapObject(entry2);
            if (failureCode != null && vin != null) {
                SoapObject entry3 =buildItem("subject","diagnosis");
                properties.addSoapObject(entry3);

                SoapObject entry4 =buildItem("faultcode",failureCode);
                SoapObject entry5 =buildItem("vin",vin);
                properties.addSoapObject(entry4);
                properties.addSoapObject(entry5);
            }
            innerContent.addSoapObject(properties);

            // A SOAP 1.2 envelope. env is set explicitly to the 1.2 envelope namespace, next to
            // the standard encoding and schema namespaces.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);

            envelope.enc = SoapEnvelope.ENC;
            envelope.env = "http://www.w3.org/2003/05/soap-envelope";
            envelope.xsi =SoapEnvelope.XSI;
            envelope.xsd =SoapEnvelope.XSD;
            envelope.bodyOut = innerContent;
            String url = "http://www.haynespro-services.com/reg/services/Registration?wsdl";
            HttpTransportSE transport = new HttpTransportSE(url);
            // Sent with an empty SOAPAction; the parsed reply is placed in envelope.bodyIn.
            transport.call("", envelope);
            Object body = envelope.bodyIn;
            // A SOAP 1.2 fault reply returns null.
            if (body instanceof SoapFault12) {
                SoapFault12 soapFault = (SoapFault12) body;
                String errorMsg = soapFault.faultstring;
                return null;
            }
            String uid = null;
            if (body instanceof SoapObject) {
                SoapObject soapObject1 = (SoapObject) body;
                if(soapObject1!=null){
                    // The identifier is read as a string from registerVisitByDistributorReturn. If
                    // that property is absent, uid stays null.
                    if(soapObject1.hasProperty("registerVisitByDistributorReturn")) {
                        uid =  soapObject1.getPropertySafelyAsString("registerVisitByDistributorReturn");
                    }
                }
            }
            return uid;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
