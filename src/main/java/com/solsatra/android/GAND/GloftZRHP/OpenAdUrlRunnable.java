/*
 * Follows client.getAdUrl from the given url until it returns null, then opens the last target. A
 * target with the fixed prefix launches a specific installed app with a product view request; any
 * other target is opened with ACTION_VIEW. Both go through the AdServer's context.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.content.Intent;
import android.net.Uri;

final class OpenAdUrlRunnable
    implements Runnable
{

    OpenAdUrlRunnable(AdServer.adWebViewClient adwebviewclient, String url)
    {
        client = adwebviewclient;
        this.url = url;
    }

    public final void run()
    {
        String target = url;
        // Follow the chain of ad URLs until no further one is returned.
        for(String next; (next = client.getAdUrl(target)) != null; target = next);
        if(target.startsWith("skt:"))
        {
            // Null when that package is not installed or has no launch activity, and then nothing
            // is opened.
            Intent intent = client.server.context.getPackageManager().getLaunchIntentForPackage("com.skt.skaf.A000Z00040");
            // replace strips every occurrence of the prefix; the prefix followed by 123 gives
            // "123", sent as bytes of PRODUCT_VIEW/123/0.
            String productId = target.replace("skt:", "");
            if(intent != null)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
                intent.setAction("COLLAB_ACTION");
                intent.putExtra("com.skt.skaf.COL.URI", ("PRODUCT_VIEW/" + productId + "/" + 0).getBytes());
                intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
                client.server.context.startActivity(intent);
            }
        } else
        {
            client.server.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        }
    }

    final AdServer.adWebViewClient client;
    final String url;
}
