// Stand-in for a Kotlin coroutines Empty job state.
package jobs;

public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }
}
