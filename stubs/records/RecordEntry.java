// Stand-in for a library record entry.
package records;

public final class RecordEntry {
}
