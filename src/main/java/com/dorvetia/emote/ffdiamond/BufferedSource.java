package com.dorvetia.emote.ffdiamond;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** The bytes of a response, buffered so a byte-order mark can be looked at and put back. */
public class BufferedSource extends BufferedInputStream {
    public BufferedSource(InputStream in) {
        super(in);
    }
}
