// Stand-in for the ad SDK's AudienceNetworkAds: the ad service is not rebuilt (see README,
// "Stand-ins"), so there is nothing to initialise.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, while the SDK's call starts its own initialisation.
     */
    public static void initialize(Context context) {
    }
}
