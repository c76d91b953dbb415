/* Stand-in for the AdMob SDK's ad listener (ad service, not here). */
package com.google.ads;

public interface b_2
{
    void a();
    void b();
    void c();
    void d();
    void e();
}
