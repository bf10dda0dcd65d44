// Stand-in for the camera library's capture session that a metering action works on.
package unnamed;

public interface Session {
}
