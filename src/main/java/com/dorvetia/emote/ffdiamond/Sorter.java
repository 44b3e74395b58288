/*
 * Holds only SortKeyProvider, which reads an item's index and enabled flag.
 */
package com.dorvetia.emote.ffdiamond;

public class Sorter {

    public interface SortKeyProvider {
        int getIndex(Object item);

        boolean isEnabled(Object item);
    }
}
