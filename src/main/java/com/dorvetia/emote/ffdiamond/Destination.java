/*
 * An immutable name that serializes to a one-key JSON object, for example {"name":"home"}; with a
 * null name, org.json leaves the key out.
 */
package com.dorvetia.emote.ffdiamond;

import org.json.JSONException;
import org.json.JSONObject;

public class Destination {
    public final String name;

    public Destination(String name) {
        this.name = name;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name);
    }
}
