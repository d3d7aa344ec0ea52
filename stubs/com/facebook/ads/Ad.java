// Stand-in for Meta Audience Network (no such SDK is served here): requests are accepted and never
// filled, no callback is made, as with no ad inventory.
package com.facebook.ads;

public interface Ad {
}
