/* Stand-in for the Tapjoy SDK's offers listener (ad service, not here). */
package com.tapjoy;

public interface aj
{
    void a();
    void a(int i);
    void b();
}
