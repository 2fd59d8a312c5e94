// Stand-in for a library codec's settings: the converter of byte values.
package codec;

public interface Codec {

    interface Settings {

        interface BytesConverter {

            Object writeBytes(Object value);
        }
    }
}
