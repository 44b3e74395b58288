// Stand-in for Play services' measurement event listener type (zzgw).
package com.google.android.gms.measurement.internal;

public interface zzgw {
}
