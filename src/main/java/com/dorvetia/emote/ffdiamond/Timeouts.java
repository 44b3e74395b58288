/*
 * Checks durations and array ranges, throwing before a bad value is used.
 */
package com.dorvetia.emote.ffdiamond;

import java.util.concurrent.TimeUnit;

public class Timeouts {

    /** The duration in milliseconds, as the client's timeouts take it. */
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException(name + " < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        // A positive duration that converts to zero milliseconds, e.g. 500 microseconds, is
        // rejected.
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }

    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // OR-ing offset and count gives a negative value when either is negative, and subtracting
        // offset from arrayLength avoids the overflow that offset plus count could hit.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }
}
