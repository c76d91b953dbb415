/*
 * Reads the browser user agent by creating a temporary WebView and storing its string in
 * Device.userAgent. Any exception stores the fixed fallback GL_EMU_001 instead.
 */
package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import android.webkit.WebView;

final class UserAgentFetcher implements Runnable
{
	public final void run()
	{
		try {
			Device.webView = new WebView( SUtils.getContext() );
			Device.userAgent = Device.webView.getSettings().getUserAgentString();
			Device.webView = null;
		}
		catch( Exception ex ) {
			Device.userAgent = "GL_EMU_001";
		}
	}
}
