package com.dorvetia.emote.ffdiamond;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetUtil {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
