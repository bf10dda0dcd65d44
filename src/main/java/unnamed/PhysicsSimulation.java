package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@code PhysicsSimulation} contains a generic system of {@link Particle} objects.
 * It extends {@code SimulationBase}, and interpolates each particle between its start and end values.
 */
public class PhysicsSimulation extends SimulationBase {

    public Integrator integrator = new Integrator();

    /** Flags and parameters for the simulation. */
    public boolean paused;
    public boolean looping;
    public int iterations;
    public float speed;

    /** Particles involved in the simulation. */
    public List<Particle> particles;

    public PhysicsSimulation() {
        paused     = false;
        looping    = false;
        iterations = 6;
        speed      = 1f;
        particles = new ArrayList<>();
    }

    /**
     * Holds five particles although the list is presized to four; ArrayList grows as needed.
     */
    public static PhysicsSimulation createDefault() {
        PhysicsSimulation simulation = new PhysicsSimulation();

        List<Particle> particleList = new ArrayList<>(4);
        particleList.add(new Particle(0f, 20f, 15000));
        particleList.add(new Particle(3f, 22f, 20000));
        particleList.add(new Particle(5f, 25f, 5000));
        particleList.add(new Particle(7f, 30f, 30000));
        particleList.add(new Particle(11f, 22f, 10));
        simulation.particles = particleList;

        return simulation;
    }

    /**
     * dVel is the interpolation fraction: 0 gives the start value and 1 gives start plus delta.
     * For example, startX 3, deltaX 4 and dVel 0.5 give x 5. speed is not applied here.
     */
    @Override
    public void update(float dVel) {
        for (Particle particle : particles) {
            particle.x  = particle.startX + particle.deltaX * dVel;
            particle.y  = particle.startY + particle.deltaY * dVel;
            particle.z = particle.startZ + particle.deltaZ * dVel;
        }
    }

    /**
     * Sets each particle to its end value, start plus delta, through setValues instead of direct
     * field writes.
     */
    @Override
    public void finish() {
        for (Particle p : particles) {
            p.setValues(p.startX + p.deltaX,
                            p.startY + p.deltaY,
                            p.startZ + p.deltaZ);
        }
    }

    public float getSpeed() {
        return speed;
    }
}
