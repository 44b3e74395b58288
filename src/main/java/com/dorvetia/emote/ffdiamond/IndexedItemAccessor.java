/*
 * Supplies sort keys by reading a SortableItem's index and enabled flag; the sorter argument is
 * ignored.
 */
package com.dorvetia.emote.ffdiamond;

public class IndexedItemAccessor implements Sorter.SortKeyProvider {
    public IndexedItemAccessor(Sorter sorter) {
    }

    @Override
    public int getIndex(Object item) {
        // Any item that is not a SortableItem throws ClassCastException.
        return ((SortableItem) item).index;
    }

    @Override
    public boolean isEnabled(Object item) {
        return ((SortableItem) item).enabled;
    }
}
