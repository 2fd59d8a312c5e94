// Stand-in for androidx.collection.ArrayMap (obfuscated q0.ArrayMap); the framework's ArrayMap is final, so this is a LinkedHashMap.
package q0;

import java.util.LinkedHashMap;

public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
}
