/*
 * Stores keys and values in two parallel lists. Every mutator changes both lists at the same
 * index, so position i in one always pairs with position i in the other.
 */
package app.chart.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyValueList<K, V> {
    private final List<K> keys = new ArrayList<K>();
    private double offset = 0.0;
    private final List<V> values = new ArrayList<V>();

    public void clear() {
        this.keys.clear();
        this.values.clear();
    }

    public KeyValuePair<K, V> entryAt(int index) {
        K key = this.keys.get(index);
        V value = this.values.get(index);
        return new KeyValuePair<>(key, value);
    }

    public int findIndex(K key) {
        // The null comparator means natural ordering, so keys must be Comparable and kept
        // ascending by callers. A miss returns -(insertion point) - 1, which can be turned into an
        // index for insert.
        return Collections.binarySearch(this.keys, key, null);
    }

    /**
     * Returns the live key list, so changing it directly would break its alignment with values.
     */
    public List<K> getKeys() {
        return this.keys;
    }

    public double getOffset() {
        return this.offset;
    }

    public K getKey(int index) {
        return this.keys.get(index);
    }

    public V getValue(int index) {
        return this.values.get(index);
    }

    public V insert(int index, K key, V value) {
        this.keys.add(index, key);
        this.values.add(index, value);
        return value;
    }

    public V add(K key, V value) {
        this.keys.add(key);
        this.values.add(value);
        return value;
    }

    public KeyValuePair<K, V> removeAt(int index) {
        KeyValuePair<K, V> pair = new KeyValuePair<>(this.keys.remove(index), this.values.remove(index));
        return pair;
    }

    public int size() {
        return this.keys.size();
    }
}
