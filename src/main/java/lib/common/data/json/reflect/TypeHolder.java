package lib.common.data.json.reflect;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps the generic type T of its subclass at runtime, so a value of that type is stored as JSON text
 * in one column and read back as T.
 */
public abstract class TypeHolder<T> {
    private static final Gson GSON = new Gson();
    private final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    public String toDatabaseValue(T value) {
        return GSON.toJson(value, type);
    }

    public T toEntityValue(String json) {
        return GSON.fromJson(json, type);
    }
}
