// Ad SDK stand-in: plain replacement for the Audience Network ad type handed to listeners.
package com.facebook.ads;

public interface Ad {
}
