// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): what the app calls.
package com.facebook.ads;

public interface Ad {
}
