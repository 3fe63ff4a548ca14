// Ad SDK stand-in: plain replacement for the Audience Network ad type handed to listeners (minified a_2).
package com.facebook.ads;

public interface a_2 {
}
