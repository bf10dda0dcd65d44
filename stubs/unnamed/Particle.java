// Stand-in for an animation library's particle: start values, deltas to the end, and current values.
package unnamed;

public class Particle {
    public float x, y, z;
    public float startX, startY, startZ;
    public float deltaX, deltaY, deltaZ;

    public Particle(float startX, float startY, float startZ) {
        this.startX = startX;
        this.startY = startY;
        this.startZ = startZ;
        setValues(startX, startY, startZ);
    }

    public void setValues(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
