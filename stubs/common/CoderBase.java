/* Stand-in for xz-java's range-coder base class (a supertype only). */
package common;

public abstract class CoderBase {
}
