/*
 * Defers the callback's true result by 100 ms, posting DelayedCloseRunnable on a Handler bound to
 * the calling thread's Looper.
 */
package com.melrelio.recover.ads;

import android.os.Handler;

import com.melrelio.recover.callback.BooleanCallback;

class DelayedCloseListener implements AdClosedListener {
    final BooleanCallback callback;

    DelayedCloseListener(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        new Handler().postDelayed(new DelayedCloseRunnable(this), 100L);
    }
}
