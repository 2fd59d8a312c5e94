// Stand-in for AndroidX arch-core SafeIterableMap: a map kept in insertion order, walked through entryIterator().
package collection;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntryMap<K, V> extends LinkedHashMap<K, V> {

    public EntryIterator entryIterator() {
        return new EntryIterator(entrySet().iterator());
    }

    public static final class EntryIterator implements Iterator<Map.Entry<?, ?>> {

        public final Iterator<? extends Map.Entry<?, ?>> entries;

        public EntryIterator(Iterator<? extends Map.Entry<?, ?>> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Map.Entry<?, ?> next() {
            return entries.next();
        }
    }
}
