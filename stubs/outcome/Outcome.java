// Stand-in for a library result type.
package outcome;

public interface Outcome {
}
