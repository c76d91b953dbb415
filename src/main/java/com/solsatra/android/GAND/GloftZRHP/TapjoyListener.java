/*
 * Implements the three callbacks of com.tapjoy.aj with empty bodies, so every event it receives is
 * ignored.
 */
package com.solsatra.android.GAND.GloftZRHP;

final class TapjoyListener implements com.tapjoy.aj {

	TapjoyListener(AdServer adserver)
    {
        server = adserver;
    }

    public final void a()
    {
    }

    public final void a(int i)
    {
    }

    public final void b()
    {
    }

    final AdServer server;
}
