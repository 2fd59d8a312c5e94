// Stand-in for a Kotlin coroutines Symbol: a named state marker.
package state;

public final class StateSymbol {
    public final String symbol;

    public StateSymbol(String symbol, int unused) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
