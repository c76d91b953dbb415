/*
 * Implements both trophy notification callbacks with empty bodies, so success and failure reports
 * are received and dropped.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.app.Activity;

public final class EmptyTrophyNotifyListener implements GLLiveActivity.NotifyTrophyInterface
{

	@Override
	public void onTrophyNotifyFailed( Activity a, int code, String message ) { }

	@Override
	public void onTrophyNotifySuccess( Activity a, int id ) { }
}
