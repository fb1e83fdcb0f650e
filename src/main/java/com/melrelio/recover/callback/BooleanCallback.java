/*
 * One-method callback delivering a changed boolean value to its listener.
 */
package com.melrelio.recover.callback;

public interface BooleanCallback {
    void onValueChanged(boolean value);
}
