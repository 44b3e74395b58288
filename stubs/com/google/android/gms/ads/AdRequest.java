// Stand-in for the Google Mobile Ads SDK's AdRequest: only the members this app calls. The app
// sets no targeting, so a request carries nothing; StandIn decides each load's answer.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
