/*
 * Shows the Tapjoy offers when the message starts with "TAPOFFERS|" or "TAPVIDEO|"; both prefixes
 * lead to showOffers. Any other message does nothing, and a null message throws
 * NullPointerException.
 */
package com.solsatra.android.GAND.GloftZRHP;

import com.tapjoy.TapjoyConnect;

final class TapjoyOffersRunnable implements Runnable {

	TapjoyOffersRunnable(MessageHandler handler, String msg) {
        owner = handler;
        message = msg;
    }

    public final void run() {
		if (message.startsWith("TAPOFFERS|") || message.startsWith("TAPVIDEO|"))
    	{
			TapjoyConnect.getTapjoyConnectInstance();
			TapjoyConnect.showOffers();
		}
    }

    final String message;
    final MessageHandler owner;
}
