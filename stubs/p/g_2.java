// Stand-in for the shrunk SimpleArrayMap: hands on to androidx.collection's; o is the size.
package p;

import androidx.collection.SimpleArrayMap;

public class g_2<K, V> extends SimpleArrayMap<K, V> {
    public int o;

    public g_2(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        o = size();
        return old;
    }

    public K h(int index) {
        return keyAt(index);
    }

    public V k(int index) {
        return valueAt(index);
    }
}
