package com.solsatra.android.GAND.GloftZRHP.GLUtils;

/** SKELETON: filled by the game data issue. */
public class HTTP
{
}
