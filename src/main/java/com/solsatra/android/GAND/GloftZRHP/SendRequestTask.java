package com.solsatra.android.GAND.GloftZRHP;

import android.os.Bundle;

/** SKELETON: filled by the Facebook issue. */
final class SendRequestTask implements Runnable
{
    SendRequestTask(Bundle params)
    {
        this.params = params;
    }

    public void run() { }

    final Bundle params;
}
