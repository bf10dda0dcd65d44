// Stand-in for an animation library's integrator.
package unnamed;

public class Integrator {
}
