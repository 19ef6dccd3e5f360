/*
 * SoapObject whose name-and-value addProperty skips null values and values whose string form is
 * empty, so such properties never reach the request.
 */
package com.renvenix.diagnose.module.base;

import android.text.TextUtils;

import com.renvenix.physics.utils.LogUtils;

import org.ksoap2.serialization.SoapObject;

/**
 * @Description 忽略空值属性的SoapObject
 */
public class SafeSoapObject extends SoapObject {
    private final String TAG = SafeSoapObject.class.getSimpleName();

    public SafeSoapObject() {
    }

    public SafeSoapObject(String namespace, String name) {
        super(namespace, name);
    }

    @Override
    public SoapObject addProperty(String name, Object value) {
        // Skipped properties are logged and this is still returned, so chained calls carry on as
        // if the property had been added.
        if (value == null || TextUtils.isEmpty(String.valueOf(value))) {
            LogUtils
                    .log(TAG, "addProperty name is " + name + " and value is " + value);
            return this;
        } else {
            return super.addProperty(name, value);
        }
    }
}
