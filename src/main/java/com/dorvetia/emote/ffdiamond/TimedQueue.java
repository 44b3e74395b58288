/*
 * Holds a completion callback and an entry list, with a shared start time and a tolerance
 * comparison helper.
 */
package com.dorvetia.emote.ffdiamond;

import java.util.ArrayList;

public class TimedQueue {
	public final Callback listener;
  public final ArrayList<String> entries = new ArrayList<String>();
  /**
   * Static, so it is set once when the class loads and shared by every instance.
   */
  public static java.util.Date startTime = new java.util.Date();

  public TimedQueue(TimedQueue.Callback listener) {
    this.listener = listener;
  }

  public static boolean isNearlyEqual(double a, double b) {
    final double threshold = 0.3;
    // Strict comparison: 1.0 and 1.25 count as nearly equal, but 1.0 and 1.5 do not.
    return Math.abs(a - b) < threshold;
  }

  public interface Callback {
    void onDone();
  }
}
