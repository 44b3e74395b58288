/*
 * Subclasses LiveData without adding or overriding any member.
 */
package com.dorvetia.emote.ffdiamond;

import androidx.lifecycle.LiveData;

public class StateLiveData<T> extends LiveData<T> {
}
