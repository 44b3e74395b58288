// Stand-in for Play services' measurement event interceptor type (zzgv).
package com.google.android.gms.measurement.internal;

public interface zzgv {
}
