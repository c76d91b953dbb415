/* Stand-in for the InMobi SDK's ad listener (ad service, not here). */
package com.inmobi.androidsdk;

public interface f_2
{
    void a();
    void b();
    void c();
    void d();
    void e();
}
