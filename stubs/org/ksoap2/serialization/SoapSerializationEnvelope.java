// Stand-in for ksoap2-android (org.ksoap2), not served by the registry: writes bodyOut (a SoapObject tree) as the
// SOAP body and reads the answer back into SoapObjects (elements with children) and SoapPrimitives (text), or a
// SoapFault / SoapFault12.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.SoapFault12;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.Vector;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The result: the single child of the answer element (several: a Vector); a fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) throw (SoapFault) bodyIn;
        if (!(bodyIn instanceof SoapObject)) return null;
        SoapObject answer = (SoapObject) bodyIn;
        if (answer.getPropertyCount() == 0) return null;
        if (answer.getPropertyCount() == 1) return answer.getProperty(0);
        Vector<Object> all = new Vector<>();
        for (int i = 0; i < answer.getPropertyCount(); i++) all.add(answer.getProperty(i));
        return all;
    }

    @Override
    protected void writeBody(XmlSerializer xw) throws IOException {
        if (bodyOut instanceof SoapObject) writeObject(xw, (SoapObject) bodyOut);
    }

    private void writeObject(XmlSerializer xw, SoapObject o) throws IOException {
        xw.startTag(o.namespace == null ? "" : o.namespace, o.name);
        for (PropertyInfo p : o.properties) {
            if (p.value instanceof SoapObject) {
                writeObject(xw, (SoapObject) p.value);
                continue;
            }
            String ns = p.namespace == null ? "" : p.namespace;
            // ksoap2 by default adds an xsi:type attribute to each property element. This stub
            // writes no type attribute, only the element with its text or xsi:nil.
            xw.startTag(ns, p.name);
            if (p.value == null) xw.attribute(xsi, "nil", "true");
            else xw.text(p.value.toString());
            xw.endTag(ns, p.name);
        }
        xw.endTag(o.namespace == null ? "" : o.namespace, o.name);
    }

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.nextTag() != XmlPullParser.START_TAG) return;
        if ("Fault".equals(parser.getName())) {
            SoapFault fault = version >= VER12 ? new SoapFault12() : new SoapFault();
            readFault(parser, fault);
            bodyIn = fault;
        } else {
            bodyIn = readElement(parser);
        }
    }

    private void readFault(XmlPullParser parser, SoapFault fault) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        String last = null;
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                last = parser.getName();
            } else if (parser.getEventType() == XmlPullParser.TEXT && last != null && !parser.getText().trim().isEmpty()) {
                String text = parser.getText().trim();
                if (last.equals("faultcode") || (last.equals("Value") && fault.faultcode == null)) fault.faultcode = text;
                else if (last.equals("faultstring") || last.equals("Text")) fault.faultstring = text;
                else if (last.equals("faultactor") || last.equals("Role")) fault.faultactor = text;
            }
        }
    }

    /** On a start tag: reads the element up to its end tag. */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String ns = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(xsi, "nil"));
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (object == null) object = new SoapObject(ns, name);
                String childNs = parser.getNamespace();
                String childName = parser.getName();
                PropertyInfo info = new PropertyInfo();
                info.name = childName;
                info.namespace = childNs;
                info.value = readElement(parser);
                if (info.value != null) info.type = info.value.getClass();
                object.addProperty(info);
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        if (object != null) return object;
        return nil ? null : new SoapPrimitive(ns, name, text.toString());
    }
}
