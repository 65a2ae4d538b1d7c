/* Stand-in for a library node type (a parameter type only). */
package support;

public final class TargetNode {
}
