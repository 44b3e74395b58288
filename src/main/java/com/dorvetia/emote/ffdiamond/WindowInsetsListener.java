package com.dorvetia.emote.ffdiamond;

import android.view.View;
import android.view.WindowInsets;

/**
 * Receives the insets for a view and returns the insets to use.
 */
public interface WindowInsetsListener {
	/**
	 * The returned insets are the ones applied, and they may differ from those given.
	 */
	WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets);
}
