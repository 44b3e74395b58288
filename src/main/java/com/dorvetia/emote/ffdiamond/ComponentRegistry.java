package com.dorvetia.emote.ffdiamond;

import java.util.LinkedHashSet;
import java.util.Set;

public class ComponentRegistry {
    // Guarded by itself; kept in registration order.
    public final Set<LibraryInfo> registeredLibraries = new LinkedHashSet<>();
}
