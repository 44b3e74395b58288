/*
 * Wraps a java.net.URI for an absolute web address. Builder.parse checks the scheme and host and
 * resolves the input against an optional base, and build wraps the result. resolve derives further
 * addresses from an existing one, and every instance exposes its path split into segments.
 */
package com.dorvetia.emote.ffdiamond;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An absolute http or https address, with its path split at each slash. */
public class HttpUrl {
    public final URI uri;
    public final List<String> pathSegments;

    public HttpUrl(URI uri) {
        this.uri = uri;
        String path = uri.getRawPath();
        // Drops the leading slash, then splits with limit -1 so trailing empty segments are kept:
        // "/firebase/api/" gives [firebase, api, ""], and "/" gives [""]. The path must start with
        // a slash.
        this.pathSegments = Collections.unmodifiableList(Arrays.asList(path.substring(1).split("/", -1)));
    }

    public HttpUrl resolve(String relative) {
        return new HttpUrl(uri.resolve(relative));
    }

    @Override
    public String toString() {
        return uri.toString();
    }

    public static class Builder {
        public URI uri;

        /** Reads input, relative to base when that is given; an address that isn't http(s) throws. */
        public Builder parse(HttpUrl base, String input) {
            URI parsed = base == null ? URI.create(input.trim()) : base.uri.resolve(input.trim());
            String scheme = parsed.getScheme();
            if (parsed.getHost() == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' with a host: " + input);
            }
            uri = parsed.getRawPath().isEmpty() ? parsed.resolve("/") : parsed;
            return this;
        }

        public HttpUrl build() {
            if (uri == null) {
                throw new IllegalStateException("url == null");
            }
            return new HttpUrl(uri);
        }
    }
}
