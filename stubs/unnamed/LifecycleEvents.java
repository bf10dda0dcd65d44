// Stand-in for a library's lifecycle listener.
package unnamed;

public interface LifecycleEvents {
    void onStart();

    void onStop();

    void onDestroy();
}
