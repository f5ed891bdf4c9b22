/* Stand-in for Meta Audience Network (not served): an ad, as its listeners see it. */
package com.facebook.ads;

public interface Ad {
}
