// Stand-in for Glide's BitmapPool (reusable bitmaps); nothing is pooled here.
package unnamed;

public interface BitmapPool {
}
