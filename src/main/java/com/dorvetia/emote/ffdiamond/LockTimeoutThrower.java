/*
 * Shared as INSTANCE. Because apply never returns normally, its Object return type exists only to
 * satisfy SQLiteEventStore.Function.
 */
package com.dorvetia.emote.ffdiamond;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/** Throws a SynchronizationException that wraps the given cause. */
public final class LockTimeoutThrower implements SQLiteEventStore.Function {
  public static final LockTimeoutThrower INSTANCE = new LockTimeoutThrower();

  @Override
  public Object apply(Object exception) {
    // The argument must be a Throwable; otherwise the cast throws ClassCastException first.
    Throwable cause = (Throwable) exception;
    throw new SynchronizationException(
        "Timed out while trying to acquire the lock.", cause);
  }
}
