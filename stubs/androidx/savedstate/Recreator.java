// Stand-in for AndroidX savedstate Recreator: the lifecycle observer added for an owner whose state is restored.
package androidx.savedstate;

public final class Recreator {

    public final c_2 owner;

    public Recreator(c_2 owner) {
        this.owner = owner;
    }
}
