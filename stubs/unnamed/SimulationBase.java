// Stand-in for an animation library's simulation base: a step to a fraction and a jump to the end.
package unnamed;

public abstract class SimulationBase {
    public abstract void update(float fraction);

    public abstract void finish();
}
