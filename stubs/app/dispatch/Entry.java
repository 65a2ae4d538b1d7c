/* Stand-in for a library supertype of LabeledValue (no members are used). */
package app.dispatch;

public interface Entry {
}
