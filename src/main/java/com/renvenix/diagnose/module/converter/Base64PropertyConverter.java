/*
 * greenDAO property converter that stores an object property as a Base64 string through
 * ConvertUtils and turns it back on read; null stays null in both directions.
 */
package com.renvenix.diagnose.module.converter;

import com.evratix.common.utils.ConvertUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class Base64PropertyConverter<T> implements PropertyConverter {
    @Override
    public Object convertToDatabaseValue(Object obj) {
        return encodeValue((T) obj);
    }

    @Override
    public Object convertToEntityProperty(Object str) {
        // A non-String database value fails this cast with ClassCastException.
        return decodeValue((String) str);
    }

    public T decodeValue(String base64) {
        return base64 == null ? null : ConvertUtils.base64Str2Object(base64);
    }

    public String encodeValue(T value) {
        return value == null ? null : ConvertUtils.object2Base64Str(value);
    }
}
