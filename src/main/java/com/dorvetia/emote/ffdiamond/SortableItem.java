/*
 * Pairs an index with an enabled flag; both are fixed at construction.
 */
package com.dorvetia.emote.ffdiamond;

public class SortableItem {
    public final int index;
    public final boolean enabled;

    public SortableItem(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
