// Stand-in for Glide's Initializable: a resource prepared before first use.
package unnamed;

public interface Initializable {
    void initialize();
}
