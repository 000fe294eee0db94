/*
 * Holds the store page link, which Rate Us opens, per tests.
 */
package jalvomex.hdvideoplayer.config.links;

public class RatingLinks {
    public static final String storeUrl = "https://play.google.com/store/apps/details?id=jalvomex.hdvideoplayer";
}
