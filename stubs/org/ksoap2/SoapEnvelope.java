// Stand-in for ksoap2-android (org.ksoap2), not served by the registry: a SOAP 1.1/1.2 envelope: headers and body to
// send (headerOut, bodyOut) and what came back (headerIn, bodyIn), written and read as XML.
package org.ksoap2;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public final int version;
    public String env;
    public String enc = ENC;
    public String xsi = XSI;
    public String xsd = XSD;
    public Element[] headerOut;
    public Element[] headerIn;
    public Object bodyOut;
    public Object bodyIn;

    protected SoapEnvelope(int version) {
        this.version = version;
        // ksoap2 switches enc to its SOAP 1.2 encoding namespace for VER12 and above. This stub
        // keeps ENC for every version, so only env follows the version here.
        this.env = version >= VER12 ? ENV2003 : ENV;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void write(XmlSerializer xw) throws IOException {
        xw.setPrefix("i", xsi);
        xw.setPrefix("d", xsd);
        xw.setPrefix("c", enc);
        xw.setPrefix("v", env);
        xw.startTag(env, "Envelope");
        xw.startTag(env, "Header");
        if (headerOut != null) for (Element e : headerOut) e.write(xw);
        xw.endTag(env, "Header");
        xw.startTag(env, "Body");
        writeBody(xw);
        xw.endTag(env, "Body");
        xw.endTag(env, "Envelope");
    }

    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, "Envelope");
        parser.nextTag();
        if ("Header".equals(parser.getName())) {
            List<Element> headers = new ArrayList<>();
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                Element e = new Element();
                e.parse(parser);
                headers.add(e);
            }
            headerIn = headers.toArray(new Element[0]);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, null, "Body");
        parseBody(parser);
    }

    protected abstract void writeBody(XmlSerializer xw) throws IOException;

    /** Called on the Body start tag. */
    protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;
}
