package com.dorvetia.emote.ffdiamond;

/**
 * Listens on a result channel while holding the Host it was built with.
 */
public class ResultForwarder implements ResultChannel.ResultListener {
    public final Host host;

    public ResultForwarder(Host host) {
        this.host = host;
    }

}
