package com.tornedex.getxapi.network;

/**
 * One request in flight. A cancelled request calls back nothing.
 */
public class RequestHandle {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
