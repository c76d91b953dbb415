/*
 * First step of showing the soft keyboard, run on the UI thread. It lays out the text input and
 * the clear button side by side across the screen and adds the container to the root layout while
 * it is invisible. It then starts a thread running KeyboardDelayTask, which later makes the
 * container visible through KeyboardShowTask.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.view.View;
import android.widget.RelativeLayout;

final class KeyboardLayoutTask implements Runnable
{
	public final void run()
	{
		softKeyboard.container.setVisibility( View.INVISIBLE );
		
		float dpRatio = GLLiveActivity.instance.getResources().getDisplayMetrics().density;
		// The button is 100 density-independent pixels wide. At density 2.0 that is 200 pixels,
		// and with screenWidth 1080 the input gets the remaining 880.
		int buttonWidth = ( int ) ( 100 * dpRatio );
		
		RelativeLayout.LayoutParams inputContainerLayout = new RelativeLayout.LayoutParams( GLLiveActivity.screenWidth - buttonWidth, GLLiveActivity.screenHeight );
		inputContainerLayout.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
		inputContainerLayout.addRule( RelativeLayout.CENTER_VERTICAL );
		
		softKeyboard.input.setLayoutParams( inputContainerLayout );
		
		RelativeLayout.LayoutParams clearButtonLayout = new RelativeLayout.LayoutParams( buttonWidth, GLLiveActivity.screenHeight );
		clearButtonLayout.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
		clearButtonLayout.addRule( RelativeLayout.CENTER_VERTICAL );
		
		softKeyboard.clearButton.setLayoutParams( clearButtonLayout );
		
		RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams( GLLiveActivity.screenWidth, GLLiveActivity.screenHeight );
		containerLayout.addRule( RelativeLayout.ALIGN_PARENT_TOP );
		containerLayout.addRule( RelativeLayout.CENTER_HORIZONTAL );
		
		// rootLayout must not already hold the container. KeyboardHideTask removes it, so show and
		// hide have to alternate.
		softKeyboard.rootLayout.addView( softKeyboard.container, containerLayout );
		
		new Thread( new KeyboardDelayTask( this ) ).start();
	}
	
	final GLLiveActivity.SoftKeyboard softKeyboard;
	
	KeyboardLayoutTask( GLLiveActivity.SoftKeyboard keyb )
	{
		super();
		
		softKeyboard = keyb;
	}
}
