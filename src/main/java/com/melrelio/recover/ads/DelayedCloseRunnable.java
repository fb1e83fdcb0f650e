/*
 * Runs after the delay and reports true to the listener's callback, skipping the call when that
 * callback is null.
 */
package com.melrelio.recover.ads;

class DelayedCloseRunnable implements Runnable {
    final DelayedCloseListener closeListener;

    DelayedCloseRunnable(DelayedCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void run() {
        if (this.closeListener.callback != null) {
            this.closeListener.callback.onValueChanged(true);
        }
    }
}
