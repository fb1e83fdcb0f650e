/*
 * Callback with two outcomes: a delivered string message, or cancellation.
 */
package com.melrelio.recover.callback;

public interface MessageCallback {

    void onMessage(String message);
    void onCancel();

}
