package com.dorvetia.emote.ffdiamond;

public class StringBuilders {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
