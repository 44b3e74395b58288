/*
 * Stores an AdInfoSource in a final delegate field and adds no behavior beyond implementing
 * AdsInterceptor.
 */
package com.dorvetia.emote.ffdiamond;

public class AdsDataHolder implements  AdsInterceptor{
    public final AdInfoSource delegate;

    public AdsDataHolder(AdInfoSource infoSource) {
        this.delegate = infoSource;
    }


}
