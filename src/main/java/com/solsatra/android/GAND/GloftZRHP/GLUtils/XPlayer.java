/*
 * Makes the Device on the first getDevice call and returns that same one afterwards.
 */
package com.solsatra.android.GAND.GloftZRHP.GLUtils;

/**
 * Holds the one Device.
 */
public class XPlayer
{
	private static Device device;

	public static Device getDevice()
	{
		if ( device == null )
			device = new Device();
		return device;
	}
}
