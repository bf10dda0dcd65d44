/*
 * Exposes a shared default implementation as an interface constant, created once when the
 * interface is initialized.
 */
package unnamed;

public interface DefaultsHolder {
   DefaultsHolder defaultImpl = new DefaultsHolderImpl();
}
