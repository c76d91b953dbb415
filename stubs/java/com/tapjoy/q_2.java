/* Stand-in for the Tapjoy SDK's banner listener (ad service, not here). */
package com.tapjoy;

import android.view.View;

public interface q_2
{
    void a();
    void a(View view);
}
