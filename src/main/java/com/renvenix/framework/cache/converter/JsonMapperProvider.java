/*
 * Singleton holding one Jackson ObjectMapper; read and write failures both come out as
 * HttpException, so callers handle parse errors the same way as request errors.
 */
package com.renvenix.framework.cache.converter;

import com.renvenix.framework.network.http.HttpException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * One Jackson mapper for the server's JSON; fields the beans do not know are skipped.
 */
public class JsonMapperProvider {
    private static final JsonMapperProvider instance = new JsonMapperProvider();
    /**
     * Unknown fields are ignored, so a reply with extra fields still reads; fields missing from
     * the JSON keep the bean's defaults.
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static JsonMapperProvider getInstance() {
        return instance;
    }

    public ObjectMapper getObjectMapper() {
        return mapper;
    }

    public <T> T fromJson(String json, Class<T> cls) throws HttpException {
        try {
            return mapper.readValue(json, cls);
        } catch (Exception e) {
            // Any failure, including an IOException from malformed JSON, is wrapped with its
            // cause.
            throw new HttpException(e);
        }
    }

    public String toJson(Object obj) throws HttpException {
        try {
            return mapper.writeValueAsString(obj);
        } catch (Exception e) {
            throw new HttpException(e);
        }
    }
}
