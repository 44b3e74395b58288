/*
 * Calls HtmlResponseHandler, RouteTransition and TimedQueue the way their callers do, with each
 * test building its own objects and sharing no state. The handler test records every callback call
 * in a list, so a single assertion checks both the order of the calls and their text.
 */
package com.dorvetia.emote.ffdiamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HtmlResponseHandler, RouteTransition and TimedQueue, as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class PackageCallsTest {

    @Test
    public void htmlResponseHandlerHandsSuccessAndOnlyTheFailureBodyOn() {
        final List<String> seen = new ArrayList<>();
        // The handler wraps a WebClient and the callback; the list receives, in order, whatever
        // reaches the callback.
        HtmlResponseHandler handler = new HtmlResponseHandler(new WebClient(), new WebClient.WebCallback() {
            @Override
            public void onSuccess(String response) {
                seen.add("ok:" + response);
            }

            @Override
            public void onFailure(String response) {
                seen.add("failed:" + response);
            }
        });
        handler.onSuccess("<html/>");
        // Only the body of the failure reaches onFailure; the code 500 and the exception are not
        // passed on.
        handler.onFailure(500, "oops", new RuntimeException());
        assertEquals(List.of("ok:<html/>", "failed:oops"), seen);
    }

    @Test
    public void routeTransitionPrintsAsJson() {
        // Fields print in from, to order, each destination as an object holding its name.
        assertEquals("{\"from\":{\"name\":\"splash\"},\"to\":{\"name\":\"start\"}}",
                new RouteTransition(new Destination("splash"), new Destination("start")).toString());
        // A missing end leaves what was put before it.
        assertEquals("{\"from\":{\"name\":\"splash\"}}", new RouteTransition(new Destination("splash"), null).toString());
    }

    @Test
    public void nearlyEqualBelowThreeTenths() {
        // A gap of 0.25 passes in either argument order, while 1.0 and 1.3 do not count as nearly
        // equal.
        assertTrue(TimedQueue.isNearlyEqual(1.0, 1.25));
        assertTrue(TimedQueue.isNearlyEqual(1.25, 1.0));
        assertFalse(TimedQueue.isNearlyEqual(1.0, 1.3));
    }
}
