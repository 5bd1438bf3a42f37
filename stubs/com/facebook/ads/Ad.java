// Stand-in for the ad SDK's Ad: the ad service is not rebuilt (see README, "Stand-ins").
package com.facebook.ads;

public interface Ad {
}
