/*
 * A Map.Entry with a fixed key and a replaceable value. KeyValueList builds a fresh one per call,
 * so calling setValue on it leaves the list untouched.
 */
package app.chart.data;

import java.util.Map;

public class KeyValuePair<K, V> implements Map.Entry<K, V> {
    private final K key;
    private V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public V setValue(V value) {
        this.value = value;
        return value;
    }
}
