package com.solsatra.android.GAND.GloftZRHP;

/** The outcome of sendGraph's POST: success goes to the engine without the answer; a failure as for the GET. */
final class FeedRequestListener extends GraphRequestListener
{
    @Override
    public void onComplete(String response, Object state)
    {
        Game.nativeFacebookCallback(1, true, "");
    }
}
