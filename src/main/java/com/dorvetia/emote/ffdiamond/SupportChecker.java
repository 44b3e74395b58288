/*
 * Declares checks on whether a class or an android Message should be handled.
 */
package com.dorvetia.emote.ffdiamond;

import android.os.Message;

public interface SupportChecker {
    boolean canHandleClass(Class<?> type);

    boolean shouldHandle(Message msg);
}
