/*
 * Integer constants: two version numbers and HTTP status codes, where CODE_OK and CODE_SUCCESS
 * both name 200.
 */
package com.solsatra.android.GAND.GloftZRHP.GLUtils;

public final class StatusCodes
{
	public static final int VERSION_ONE = 1;
	public static final int VERSION_TWO = 2;
	
	public static final int CODE_CONTINUE = 100;
	public static final int CODE_OK = 200;
	public static final int CODE_SUCCESS = 200;
	
	public static final int CODE_BAD_REQUEST = 400;
	public static final int CODE_SERVER_ERROR = 500;
}
