/*
 * Turns one value into another and may fail with an IOException while reading.
 */
package com.dorvetia.emote.ffdiamond;

import java.io.IOException;

public interface Converter {
    Object convert(Object value) throws IOException;
}
