package jalvomex.hdvideoplayer.NewAct;

/**
 * The gallery keeps a field of this type, but nothing creates or calls it.
 */
class ThumbnailLoader {
}
