/*
 * Ad filter that keeps ads whose settings are enabled, built on the disabled tracker obtained from
 * StateTrackers.getInstance.
 */
package com.dorvetia.emote.ffdiamond;

import android.content.Context;

public class DisabledAdFilter extends StateFilter {

    public DisabledAdFilter(Context context, FetcherConfig fetcherConfig) {
        super(StateTrackers.getInstance(context, fetcherConfig).disabledTracker);
    }

    @Override
    public boolean shouldShow(AdMetadata metadata) {
        return metadata.settings.enabled;
    }

    @Override
    public boolean isHidden(Object disabledState) {
        // A false state means hidden; the cast requires a Boolean.
        return !(Boolean) disabledState;
    }
}
