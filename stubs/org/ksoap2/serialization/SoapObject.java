// Stand-in for ksoap2-android (org.ksoap2), not served by the registry: an XML element of a SOAP message with its
// named properties in order (nested SoapObjects or values).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    protected final String namespace;
    protected final String name;
    protected final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        if (value != null) info.type = value.getClass();
        return addProperty(info);
    }

    public SoapObject addProperty(PropertyInfo info) {
        properties.add(info);
        return this;
    }

    public SoapObject addSoapObject(SoapObject soapObject) {
        PropertyInfo info = new PropertyInfo();
        info.name = soapObject.name;
        info.namespace = soapObject.namespace;
        info.type = SoapObject.class;
        info.value = soapObject;
        return addProperty(info);
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    /** The value of the first property so named; a missing one is an error. */
    public Object getProperty(String name) {
        PropertyInfo info = find(name);
        if (info == null) throw new RuntimeException("illegal property: " + name);
        return info.value;
    }

    public String getPropertyAsString(String name) {
        return String.valueOf(getProperty(name));
    }

    /** The property as text, or "" when there is none. */
    public String getPropertySafelyAsString(String name) {
        PropertyInfo info = find(name);
        return info == null || info.value == null ? "" : info.value.toString();
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo p : properties) if (name.equals(p.name)) return p;
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties) sb.append(p.name).append('=').append(p.value).append("; ");
        return sb.append('}').toString();
    }
}
