// Ad SDK stand-in: plain replacement for the Audience Network interstitial listener (minified j_2).
package com.facebook.ads;

public interface j_2 {
    void a(a_2 ad);

    void a(a_2 ad, c_2 error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
