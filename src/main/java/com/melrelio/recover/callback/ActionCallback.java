/*
 * One-method callback, onConfirm, signalled without any accompanying value.
 */
package com.melrelio.recover.callback;

public interface ActionCallback {
    void onConfirm();
}
