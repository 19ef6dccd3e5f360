/*
 * Singleton XStream shared by all callers; each deserialize first registers the target class's
 * annotations and allows its type hierarchy, then casts the result. The methods are synchronized
 * because they change the shared XStream before using it.
 */
package com.renvenix.framework.cache.converter;

import com.thoughtworks.xstream.XStream;

import java.io.InputStream;

/**
 * One XStream for the XML documents of the diagnosis services; a class is read with its annotations.
 */
public class XStreamProvider {
    private static final XStreamProvider instance = new XStreamProvider();
    private final XStream xStream = new XStream();

    public static XStreamProvider getInstance() {
        return instance;
    }

    public XStream getXStream() {
        return xStream;
    }

    private void prepare(Class<?> cls) {
        xStream.processAnnotations(cls);
        xStream.allowTypeHierarchy(cls);
    }

    public synchronized <T> T deserialize(String xml, Class<T> cls) {
        prepare(cls);
        // cls.cast throws ClassCastException when the XML's root maps to another type.
        return cls.cast(xStream.fromXML(xml));
    }

    public synchronized <T> T deserialize(InputStream in, Class<T> cls) {
        prepare(cls);
        return cls.cast(xStream.fromXML(in));
    }

    public synchronized String serialize(Object obj) {
        xStream.processAnnotations(obj.getClass());
        return xStream.toXML(obj);
    }
}
