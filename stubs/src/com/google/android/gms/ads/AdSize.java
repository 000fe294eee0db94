// Stand-in for Google Mobile Ads' AdSize; BANNER is the size the gallery asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
