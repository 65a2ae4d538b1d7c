/* Stand-in for the persistent-set marker (no members are used). */
package persistent;

public interface PersistentSet {
}
