package com.normevan.app.API;

import com.google.gson.JsonElement;

/**
 * Callback for one NetworkManager request. Exactly one of the two methods is called, on the main
 * thread.
 */
public interface IResultData {
    /**
     * The parsed reply body. An empty body arrives as JsonNull, never as null.
     */
    void notifyResult(JsonElement result);

    /**
     * A readable message: the server's "message" or "error", the body text, "HTTP code", or the
     * network exception's message.
     */
    void notifyError(String error);
}
