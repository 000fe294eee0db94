// Stand-in for Google Mobile Ads' AdSize; g is the banner size the gallery asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize g = new AdSize();
}
