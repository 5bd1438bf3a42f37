// Stand-in for the ad SDK's AdError: the ad service is not rebuilt (see README, "Stand-ins").
// The stand-in ads always fill, so nothing creates one.
package com.facebook.ads;

public class AdError {
}
