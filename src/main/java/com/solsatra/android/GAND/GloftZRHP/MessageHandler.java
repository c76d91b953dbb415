package com.solsatra.android.GAND.GloftZRHP;

/** SKELETON: filled by the ads issue. */
public class MessageHandler
{
}
