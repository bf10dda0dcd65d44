// Stand-in for Glide's ArrayPool (a pool of byte arrays); nothing is pooled here.
package unnamed;

public interface ArrayPool {
}
