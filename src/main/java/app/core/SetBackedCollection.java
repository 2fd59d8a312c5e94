/*
 * Keeps items in a HashSet, so duplicates collapse and order is not kept; subclasses supply their
 * own clone.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SetBackedCollection<C> {
    public Set<C> mItems = new HashSet<>();

    @Override
    public abstract SetBackedCollection<C> clone();

    public List<C> asUnmodifiableList() {
        // Returns a snapshot: later changes to mItems do not show in the list, and the list cannot
        // be modified.
        return Collections.unmodifiableList(new ArrayList<>(this.mItems));
    }
}
