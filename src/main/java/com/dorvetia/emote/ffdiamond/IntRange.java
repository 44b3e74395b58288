/*
 * Closed integer range with step 1, counted empty when first is greater than last.
 */
package com.dorvetia.emote.ffdiamond;

public final class IntRange extends IntProgression {

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    /**
     * Checks if this range contains no elements.
     */
    @Override
    public boolean isEmpty() { return first > last; }

    /**
     * All empty ranges are equal whatever their bounds, so new IntRange(5, 2) equals EMPTY;
     * non-empty ranges must match on both ends.
     */
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            return isEmpty() && ((IntRange)other).isEmpty() ||
                    first == ((IntRange)other).first && last == ((IntRange)other).last;
        }
        return false;
    }

    public int hashCode() {
        // Empty ranges share -1 to stay consistent with equals; otherwise IntRange(2, 5) hashes to
        // 31 * 2 + 5 = 67.
        return isEmpty() ? -1 : (31 * first + last);
    }

    public String toString() {
        // Prints the stored bounds even when empty, so EMPTY shows as "1..0".
        return first + ".." + last;
    }

    public static final IntRange NONE = null;
    public static final IntRange EMPTY = new IntRange(1, 0);

}
