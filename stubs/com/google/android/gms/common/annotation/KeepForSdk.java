// Stand-in for Play services' KeepForSdk annotation.
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks members that SDK code calls, so shrinkers keep them. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface KeepForSdk {
}
