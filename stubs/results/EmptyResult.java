// Stand-in for a result that carries nothing (Void).
package results;

public final class EmptyResult {
}
