/*
 * Tests GsonResponseBodyConverter over ResponseBody values built from bytes in memory. The body
 * helper joins byte arrays into one stream and adds an optional parsed media type. The read helper
 * converts the body to a JsonElement and prints it back as compact JSON for comparison with the
 * input.
 */
package com.dorvetia.emote.ffdiamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** A JSON body is read in the charset its type or byte-order mark names, and closed. */
public class GsonResponseBodyConverterTest {
    final GsonResponseBodyConverter<JsonElement> converter = new GsonResponseBodyConverter<>(new Gson().getAdapter(JsonElement.class));

    static ResponseBody body(String contentType, byte[]... parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            bytes.write(part);
        }
        // A null type leaves the charset to the mark or to the converter's default, as the plain
        // UTF-8 case relies on.
        return new ResponseBody(new BufferedSource(new ByteArrayInputStream(bytes.toByteArray())), contentType == null ? null : MediaType.parse(contentType));
    }

    String read(ResponseBody body) throws IOException {
        return converter.convert(body).toString();
    }

    @Test
    public void readsInTheCharsetOfTheTypeOrOfTheByteOrderMark() throws IOException {
        // The non-ASCII letters make a wrong charset visible as changed text, and all of them fit
        // ISO-8859-1.
        String json = "{\"name\":\"Ünïcödé\"}";
        // Java's UTF-16 encoder writes a big-endian mark, so here the mark and the type name the
        // same charset.
        assertEquals(json, read(body("application/json; charset=utf-16", json.getBytes(Charset.forName("UTF-16")))));
        assertEquals(json, read(body("application/json; charset=ISO-8859-1", json.getBytes(Charset.forName("ISO-8859-1")))));
        assertEquals(json, read(body(null, json.getBytes(StandardCharsets.UTF_8))));
        // A mark outranks the type's charset, and is not part of the text.
        assertEquals(json, read(body("application/json; charset=ISO-8859-1",
                new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, json.getBytes(StandardCharsets.UTF_8))));
        // After FF FE, the UTF-16LE bytes of { are 7B 00, so the third byte is not 00 and the
        // UTF-32LE mark does not match.
        assertEquals(json, read(body(null, new byte[] {(byte) 0xFF, (byte) 0xFE}, json.getBytes(Charset.forName("UTF-16LE")))));
    }

    @Test
    public void closesTheBodyWhetherOrNotItParses() throws IOException {
        ResponseBody good = body(null, "[1]".getBytes(StandardCharsets.UTF_8));
        read(good);
        // available throwing IOException shows that the source was closed after a successful
        // parse.
        assertThrows(IOException.class, () -> good.source().available());

        ResponseBody bad = body(null, "{\"a\":".getBytes(StandardCharsets.UTF_8));
        // The truncated JSON fails to parse, yet the next check shows the source was still closed.
        assertThrows(Exception.class, () -> read(bad));
        assertThrows(IOException.class, () -> bad.source().available());
    }
}
