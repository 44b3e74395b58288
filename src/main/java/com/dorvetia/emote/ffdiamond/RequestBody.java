/*
 * Holds a byte range of content together with its media type, and writes exactly byteCount bytes
 * starting at offset to a stream.
 */
package com.dorvetia.emote.ffdiamond;

import java.io.IOException;
import java.io.OutputStream;

public class RequestBody {
    public final byte[] content;
    public final MediaType contentType;
    public final int byteCount;
    public final int offset;

    public RequestBody(byte[] content, MediaType contentType, int byteCount, int offset) {
        this.content = content;
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    public void writeTo(OutputStream out) throws IOException {
        // OutputStream.write throws IndexOutOfBoundsException when offset or byteCount is negative
        // or offset plus byteCount runs past the end of content.
        out.write(content, offset, byteCount);
    }
}
