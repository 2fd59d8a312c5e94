// Stand-in for a Kotlin coroutines Symbol: a named marker object.
package markers;

public final class NamedMarker {
    public final String symbol;

    public NamedMarker(String symbol, int unused) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
