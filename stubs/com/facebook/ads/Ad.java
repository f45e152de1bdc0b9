// Stand-in for Facebook Audience Network (an ad service, not served here): what the listeners are handed.
package com.facebook.ads;

public interface Ad {
}
