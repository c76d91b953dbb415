/*
 * Keeps a result code and, when run, passes it with the fixed tag "ZRHP" to the splash activity's
 * handleSplashResult.
 */
package com.solsatra.android.GAND.GloftZRHP;

final class SplashTaskRunnable implements Runnable {

   SplashTaskRunnable(SplashScreenActivity splashscreenactivity, int code) {
        activity = splashscreenactivity;
        resultCode = code;
    }

    public final void run() {
        activity.handleSplashResult(resultCode, "ZRHP");
    }

    final SplashScreenActivity activity;
    final int resultCode;
}
