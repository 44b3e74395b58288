/*
 * Base for filters that decide from ad metadata whether to show, and from a state whether it is
 * hidden, sharing one tracker.
 */
package com.dorvetia.emote.ffdiamond;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateFilter {
    public final AtomicReference<Object> tracker;

    public StateFilter(AtomicReference<Object> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean shouldShow(AdMetadata metadata);

    public abstract boolean isHidden(Object state);
}
