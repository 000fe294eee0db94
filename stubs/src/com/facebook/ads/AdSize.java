// Stand-in for the Facebook Audience Network SDK's AdSize: the ad service is not rebuilt.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
