package com.solsatra.android.GAND.GloftZRHP;

import android.content.Intent;
import android.net.Uri;

final class OpenAdUrlRunnable
    implements Runnable
{

    OpenAdUrlRunnable(AdServer.adWebViewClient adwebviewclient, String s)
    {
        client = adwebviewclient;
        url = s;
    }

    public final void run()
    {
        // Resolves redirects first. A url for which getAdUrl returns null is used as it is.
        String s = url;
        // Follow the chain of ad URLs until no further one is returned.
        for(String next; (next = client.getAdUrl(s)) != null; s = next);
        // Urls with this prefix open the store app instead of a browser. For example, "skt:123"
        // sends "PRODUCT_VIEW/123/0".
        if(s.startsWith("skt:"))
        {
            Intent intent1 = client.server.context.getPackageManager().getLaunchIntentForPackage("com.skt.skaf.A000Z00040");
            String s1 = s.replace("skt:", "");
            // When the store app is not installed, nothing is started.
            if(intent1 != null)
            {
                // FLAG_ACTIVITY_SINGLE_TOP reuses an existing top instance of the activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent1.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
                intent1.setAction("COLLAB_ACTION");
                intent1.putExtra("com.skt.skaf.COL.URI", ("PRODUCT_VIEW/" + s1 + "/" + 0).getBytes());
                intent1.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
                client.server.context.startActivity(intent1);
            }
        } else
        {
            // Any other url goes to the system's VIEW handler.
            client.server.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
        }
    }

    final AdServer.adWebViewClient client;
    final String url;
}
