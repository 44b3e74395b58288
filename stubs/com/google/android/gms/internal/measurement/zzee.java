// Stand-in for Play services' measurement client (zzee): only the members this app calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzgw;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps everything in memory: logged events (origin, name, params, timestamp), stored property
 * bundles (origin, name, value), the open exposure, the listeners and the interceptor.
 */
public class zzee {
    private final List<Bundle> events = new ArrayList<>();
    private final List<Bundle> properties = new ArrayList<>();
    private final Set<zzgw> listeners = new LinkedHashSet<>();
    private final AtomicLong ids = new AtomicLong();
    private final String instanceId = UUID.randomUUID().toString();
    private zzgv interceptor;
    private String exposure;

    /** Number of events logged from the origin. */
    public synchronized int zza(String origin) {
        int count = 0;
        for (Bundle event : events) {
            if (origin.equals(event.getString("origin"))) {
                count++;
            }
        }
        return count;
    }

    /** A new id, one higher each call. */
    public long zzb() {
        return ids.incrementAndGet();
    }

    /** The logged event at that position, or null. */
    public synchronized Object zzh(int index) {
        return index >= 0 && index < events.size() ? events.get(index) : null;
    }

    /** The open exposure's name, or null. */
    public synchronized String zzl() {
        return exposure;
    }

    /** The last event's name, or null. */
    public synchronized String zzm() {
        return events.isEmpty() ? null : events.get(events.size() - 1).getString("name");
    }

    /** The last event's origin, or null. */
    public synchronized String zzn() {
        return events.isEmpty() ? null : events.get(events.size() - 1).getString("origin");
    }

    /** This client's id, fixed for its lifetime. */
    public String zzo() {
        return instanceId;
    }

    /** The stored property bundles of that origin and name (all names when name is null). */
    public synchronized List<Bundle> zzp(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : properties) {
            if (matches(property, origin, name)) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    /** Stored values by name; with includeAll false, properties without a value are left out. */
    public synchronized Map<String, Object> zzq(String origin, String name, boolean includeAll) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Bundle property : properties) {
            Object value = property.get("value");
            if (matches(property, origin, name) && (includeAll || value != null)) {
                values.put(property.getString("name"), value);
            }
        }
        return values;
    }

    /** Opens an exposure under the name. */
    public synchronized void zzu(String name) {
        exposure = name;
    }

    /** Removes the stored properties of that origin and name. */
    public synchronized void zzv(String origin, String name, Bundle params) {
        List<Bundle> kept = new ArrayList<>();
        for (Bundle property : properties) {
            if (!matches(property, origin, name)) {
                kept.add(property);
            }
        }
        properties.clear();
        properties.addAll(kept);
    }

    /** Closes the exposure if it is the open one. */
    public synchronized void zzw(String name) {
        if (name != null && name.equals(exposure)) {
            exposure = null;
        }
    }

    public void zzy(String origin, String name, Bundle params) {
        zzz(origin, name, params, System.currentTimeMillis());
    }

    public synchronized void zzz(String origin, String name, Bundle params, long timestamp) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        event.putLong("timestamp", timestamp);
        events.add(event);
    }

    public synchronized void zzB(zzgw listener) {
        listeners.add(listener);
    }

    /** Stores a property bundle; it carries "origin", "name" and "value". */
    public synchronized void zzD(Bundle property) {
        properties.add(new Bundle(property));
    }

    public synchronized void zzJ(zzgv interceptor) {
        this.interceptor = interceptor;
    }

    public synchronized void zzO(zzgw listener) {
        listeners.remove(listener);
    }

    private static boolean matches(Bundle property, String origin, String name) {
        return (origin == null || origin.equals(property.getString("origin")))
                && (name == null || name.equals(property.getString("name")));
    }
}
