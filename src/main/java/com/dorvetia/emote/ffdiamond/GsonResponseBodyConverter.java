/*
 * Converts an HTTP response body into a typed value by feeding its character stream to a Gson
 * TypeAdapter through a JsonReader. The reader is built from the body's source and charset, and
 * the body is closed after every conversion, whether parsing succeeds or throws.
 */
package com.dorvetia.emote.ffdiamond;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        try {
            TypeAdapter<T> typeAdapter = adapter;
            Reader reader = body.reader;
            if (reader == null) {
                // Create the body's character reader once and cache it on the body
                BufferedSource source = body.source();
                MediaType contentType = body.contentType();
                Charset charset;
                // The charset comes from the content type, falling back to UTF-8 when the type is
                // absent or names none.
                if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                    charset = StandardCharsets.UTF_8;
                }
                reader = new ResponseBody.BomAwareReader(source, charset);
                body.reader = reader;
            }
            Objects.requireNonNull(typeAdapter);
            return typeAdapter.read(new JsonReader(reader));
        } finally {
            body.close();
        }
    }
}
