/*
 * Builds a user-agent string from library name/version pairs. A fixed part is formatted once in
 * the constructor, and each getUserAgent call appends the libraries currently registered in the
 * ComponentRegistry.
 */
package com.dorvetia.emote.ffdiamond;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class UserAgentHeaderProvider implements UserAgentProvider{
    public final String userAgent;
    public final ComponentRegistry registry;

    public UserAgentHeaderProvider(Set<LibraryInfo> agentParts, ComponentRegistry registry){
        this.userAgent = formatUserAgentParts(agentParts);
        this.registry = registry;
    }

    /**
     * Joins parts as name/version separated by single spaces in iteration order, e.g. {a 1.0, b 2}
     * gives "a/1.0 b/2"; an empty set yields an empty string.
     */
    public static String formatUserAgentParts(Set<LibraryInfo> parts) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<LibraryInfo> iter = parts.iterator(); iter.hasNext(); ) {
            LibraryInfo part = iter.next();
            builder.append(part.getName()).append('/').append(part.getVersion());
            if (iter.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
    @Override
    public String getUserAgent() {
        Set<LibraryInfo> libraryInfos;
        synchronized (registry.registeredLibraries) {
            libraryInfos = Collections.unmodifiableSet(registry.registeredLibraries);
        }
        // With nothing registered, the fixed string is returned alone, which avoids a trailing
        // space.
        if (libraryInfos.isEmpty()) {
            return userAgent;
        }
        Set<LibraryInfo> registeredLibraries;
        // The registered set is copied under its own lock, so formatting iterates a snapshot
        // rather than the live set while other threads may change it.
        synchronized (registry.registeredLibraries) {
            registeredLibraries = Collections.unmodifiableSet(new LinkedHashSet<>(registry.registeredLibraries));
        }
        return userAgent + ' ' + formatUserAgentParts(registeredLibraries);
    }
}
