package com.dorvetia.emote.ffdiamond;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class GsonConverterFactory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /** Reads a response body as a JSON tree. */
    public Converter responseBodyConverter() {
        return new GsonResponseBodyConverter<>(gson.getAdapter(JsonElement.class));
    }
}
