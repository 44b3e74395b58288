/*
 * Holds a Content-Type value as its full text plus an optional lowercased charset name. parse
 * returns null for text that doesn't begin with a type/subtype token. charset(Charset) turns the
 * stored name into a Charset, with a fallback. OkHttpClient builds one from each response's
 * header, and toString gives the original text back.
 */
package com.dorvetia.emote.ffdiamond;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A content type such as "application/json; charset=utf-8". */
public final class MediaType {
    public static final Pattern TYPE_SUBTYPE = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public static final Pattern CHARSET = Pattern.compile(";\\s*charset\\s*=\\s*\"?([^\";\\s]+)\"?", Pattern.CASE_INSENSITIVE);

    public final String mediaType;
    public final String charset;

    public MediaType(String mediaType, String charset) {
        this.mediaType = mediaType;
        this.charset = charset;
    }

    /** The type, or null when the text isn't one. */
    public static MediaType parse(String text) {
        try {
            return Companion.parse(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The named charset, or defaultValue when none is named or it isn't known here. */
    public Charset charset(Charset defaultValue) {
        try {
            // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException,
            // both subclasses of IllegalArgumentException, so either one leads to the default.
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }

    public static final class Companion {
        public static MediaType parse(String text) {
            // lookingAt anchors only at the start, so parameters after the subtype are allowed:
            // "application/json; charset=UTF-8" passes, while "json" throws.
            Matcher typeSubtype = TYPE_SUBTYPE.matcher(text.trim());
            if (!typeSubtype.lookingAt()) {
                throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
            }
            // The charset is searched for anywhere in the text, quotes optional: `text/html;
            // Charset="UTF-8"` yields "utf-8".
            Matcher charset = CHARSET.matcher(text);
            return new MediaType(text, charset.find() ? charset.group(1).toLowerCase(Locale.US) : null);
        }
    }
}
