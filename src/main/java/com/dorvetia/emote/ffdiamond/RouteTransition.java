/*
 * Holds a pair of destinations and renders them as a JSON object of the form {"from": ..., "to":
 * ...}.
 */
package com.dorvetia.emote.ffdiamond;

import org.json.JSONObject;

public class RouteTransition {
    public Destination from;
    public Destination to;

    public RouteTransition(Destination from, Destination to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public String toString() {
        JSONObject result = new JSONObject();
        // Any failure, such as a null destination, is caught and printed, so toString returns
        // whatever fields were added before it, e.g. {} when from is null.
        try {
            result.put("from", from.toJson());
            result.put("to", to.toJson());
        }
        catch (Throwable t) {
            t.printStackTrace();
        }

        return result.toString();
    }
}
