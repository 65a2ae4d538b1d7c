/* Stand-in for a Compose UI type named only by the dead ProgressFunction (a type only; nothing runs it). */
package screens;

public class Screen {
}
