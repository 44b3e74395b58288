/*
 * Pairs an item array with a separately stored count.
 */
package com.dorvetia.emote.ffdiamond;

public class ItemBatch {
    public final int count;
    public final SortableItem[] items;

    @Deprecated
    public ItemBatch(int count, SortableItem[] items) {
        this.count = count;
        this.items = items;
    }
}
