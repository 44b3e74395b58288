/*
 * Wraps a buffered response stream with its media type, and supplies a reader that takes its
 * charset from a leading byte-order mark. BomAwareReader picks the charset lazily on its first
 * read. After that, every read goes to an InputStreamReader over the same source, so the mark is
 * checked once and its bytes never reach the text. Closing either the body or the reader closes
 * the shared source; the body's close swallows the IOException.
 */
package com.dorvetia.emote.ffdiamond;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ResponseBody {
    public final BufferedSource source;
    public final MediaType contentType;
    public Reader reader;

    public ResponseBody(BufferedSource source, MediaType contentType) {
        this.source = source;
        this.contentType = contentType;
    }

    public BufferedSource source() {
        return source;
    }

    public MediaType contentType() {
        return contentType;
    }

    public void close() {
        try {
            source.close();
        } catch (IOException ignored) {
            // nothing is left to release
        }
    }

    /**
     * Reads the text in the charset that a leading byte-order mark names, skipping the mark, or in
     * the given charset when there is none.
     */
    public static final class BomAwareReader extends Reader {
        public final BufferedSource source;
        public final Charset charset;
        public Reader delegate;

        public BomAwareReader(BufferedSource source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        @Override
        public int read(char[] buffer, int offset, int count) throws IOException {
            if (delegate == null) {
                delegate = new InputStreamReader(source, readBom());
            }
            return delegate.read(buffer, offset, count);
        }

        public Charset readBom() throws IOException {
            // mark(4) lets reset return to the first byte after peeking four, so a body with no
            // mark loses none of its bytes.
            source.mark(4);
            // At the end of the stream read gives -1, which matches no mark, so a body shorter
            // than a mark falls through to the given charset.
            int b0 = source.read(), b1 = source.read(), b2 = source.read(), b3 = source.read();
            source.reset();
            if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF) {
                source.skip(3);
                return StandardCharsets.UTF_8;
            }
            if (b0 == 0x00 && b1 == 0x00 && b2 == 0xFE && b3 == 0xFF) {
                source.skip(4);
                return Charset.forName("UTF-32BE");
            }
            // This check must come before the UTF-16LE one: both marks start FF FE, and only the
            // two zero bytes after it tell them apart.
            if (b0 == 0xFF && b1 == 0xFE && b2 == 0x00 && b3 == 0x00) {
                source.skip(4);
                return Charset.forName("UTF-32LE");
            }
            if (b0 == 0xFE && b1 == 0xFF) {
                source.skip(2);
                return StandardCharsets.UTF_16BE;
            }
            if (b0 == 0xFF && b1 == 0xFE) {
                source.skip(2);
                return StandardCharsets.UTF_16LE;
            }
            return charset;
        }

        @Override
        public void close() throws IOException {
            source.close();
        }
    }
}
