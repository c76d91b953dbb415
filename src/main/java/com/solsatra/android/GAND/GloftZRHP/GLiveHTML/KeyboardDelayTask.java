/*
 * Middle step of showing the soft keyboard. It runs on the thread KeyboardLayoutTask starts, waits
 * 200 ms, then posts KeyboardShowTask to the UI thread.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

final class KeyboardDelayTask implements Runnable
{
	public final void run()
	{
		try
		{
			// An interrupt only shortens the wait; the show task is posted either way.
			Thread.sleep( 200 );
		}
		catch ( InterruptedException e)
		{
		}
		
		GLLiveActivity.instance.runOnUiThread( new KeyboardShowTask( this ) );
	}
	
	final KeyboardLayoutTask layoutTask;
	
	KeyboardDelayTask( KeyboardLayoutTask task )
	{
		super();
		
		layoutTask = task;
	}
}
