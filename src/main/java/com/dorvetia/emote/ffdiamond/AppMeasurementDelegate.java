/*
 * Adapts a zzee instance to the zzib interface by forwarding each call to one method of the
 * wrapped object and returning its result unchanged. The class keeps no state besides that
 * reference, so its behaviour and thread-safety come entirely from zzee. Method names differ
 * between the two sides, so the mapping in each body, not the name, decides which delegate method
 * runs.
 */
package com.dorvetia.emote.ffdiamond;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzib;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate
        implements zzib {
    public final zzee delegate;

    /**
     * The reference is stored as given; a null delegate only fails, with a NullPointerException,
     * when a method is first called.
     */
    public AppMeasurementDelegate(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String origin) {
        return this.delegate.zza(origin);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int type) {
        // zzg forwards to the delegate's zzh, while this class's own zzh forwards to zzl, so edits
        // must follow the call in the body rather than the matching name.
        return this.delegate.zzh(type);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzo();
    }

    @Override
    public final List<Bundle> zzm(String origin, String name) {
        return this.delegate.zzp(origin, name);
    }

    @Override
    public final Map<String, Object> zzo(String origin, String name, boolean flag) {
        return this.delegate.zzq(origin, name, flag);
    }

    @Override
    public final void zzp(String name) {
        this.delegate.zzu(name);
    }

    @Override
    public final void zzq(String origin, String name, Bundle params) {
        this.delegate.zzv(origin, name, params);
    }

    @Override
    public final void zzr(String name) {
        this.delegate.zzw(name);
    }

    @Override
    public final void zzs(String origin, String name, Bundle params) {
        this.delegate.zzy(origin, name, params);
    }

    @Override
    public final void zzt(String origin, String name, Bundle params, long timestamp) {
        this.delegate.zzz(origin, name, params, timestamp);
    }

    @Override
    public final void zzu(zzgw listener) {
        // zzu and zzx take the same zzgw listener type but reach different delegate methods, zzB
        // and zzO, so swapping these two bodies would silently change behaviour.
        this.delegate.zzB(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override
    public final void zzw(zzgv interceptor) {
        this.delegate.zzJ(interceptor);
    }

    @Override
    public final void zzx(zzgw listener) {
        this.delegate.zzO(listener);
    }
}
