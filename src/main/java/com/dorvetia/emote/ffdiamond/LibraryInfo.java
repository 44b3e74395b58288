/*
 * An immutable name and version pair. It doesn't override equals, so ComponentRegistry's set tells
 * entries apart by identity.
 */
package com.dorvetia.emote.ffdiamond;

public final class LibraryInfo {
    private final String name;
    private final String version;

    public LibraryInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
