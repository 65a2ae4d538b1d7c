/* Stand-in for androidx.compose.runtime.Composer in the dead ProgressFunction (a type only). */
package uistate;

public interface ComposeContext {
}
