/*
 * Shared base for response-body converters. It keeps the target type and its raw class, and gives
 * subclasses helpers to spot an empty JSON object and to turn a plain JSON value into a boxed Java
 * type.
 */
package com.example.paidandemo.httpconfig;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public abstract class BaseGsonConverter<T> implements Converter<ResponseBody, T> {
    protected final Type type;
    protected final Class<?> rawType;

    protected BaseGsonConverter(Type type, Class<?> rawType) {
        this.type = type;
        this.rawType = rawType;
    }

    protected static boolean isEmptyJSON(Object jsonObject) {
        return jsonObject instanceof JSONObject && ((JSONObject) jsonObject).length() == 0;
    }

    /**
     * Returns null when the target is not String, Boolean or a boxed number type, or when the
     * value cannot be used. For example, 3.7 with Integer gives 3, and true with Integer gives
     * null.
     */
    protected static <V> V convertBaseType(Object value, Class<?> baseType) {
        Utils.checkNotNull(baseType == null, "baseType==null");
        if (value == null) return null;
        if (String.class == baseType) return (V) String.valueOf(value);
        if (Boolean.class == baseType && value instanceof Boolean) return (V) value;
        if (!(value instanceof Number)) return null;
        Number number = (Number) value;
        if (Integer.class == baseType) number = number.intValue();
        else if (Long.class == baseType) number = number.longValue();
        else if (Short.class == baseType) number = number.shortValue();
        else if (Double.class == baseType) number = number.doubleValue();
        else if (Float.class == baseType) number = number.floatValue();
        else if (Byte.class == baseType) number = number.byteValue();
        else number = null;
        return (V) number;
    }
}
