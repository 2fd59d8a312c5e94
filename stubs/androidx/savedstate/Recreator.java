// Stand-in for AndroidX savedstate Recreator: the lifecycle observer added for an owner whose state is restored.
package androidx.savedstate;

public final class Recreator {

    public final SavedStateRegistryOwner owner;

    public Recreator(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }
}
