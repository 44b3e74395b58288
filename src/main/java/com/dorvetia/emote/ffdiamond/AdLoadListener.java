package com.dorvetia.emote.ffdiamond;

/** The type of AdsConfigLoader.callback: the loader's listener, which declares no calls. */
public interface AdLoadListener {
}
