// Stand-in for a library's default implementation of DefaultsHolder.
package unnamed;

public class DefaultsHolderImpl implements DefaultsHolder {
}
