// Stand-in for Play services' measurement SDK interface (zzib): only the members this app calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzib {
    int zza(String origin);

    long zzb();

    Object zzg(int type);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List<Bundle> zzm(String origin, String name);

    Map<String, Object> zzo(String origin, String name, boolean flag);

    void zzp(String name);

    void zzq(String origin, String name, Bundle params);

    void zzr(String name);

    void zzs(String origin, String name, Bundle params);

    void zzt(String origin, String name, Bundle params, long timestamp);

    void zzu(zzgw listener);

    void zzv(Bundle bundle);

    void zzw(zzgv interceptor);

    void zzx(zzgw listener);
}
