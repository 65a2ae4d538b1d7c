/* Stand-in for a Compose UI type used only by the dead ProgressFunction (a type only). */
package layout;

public class Decoration {
}
