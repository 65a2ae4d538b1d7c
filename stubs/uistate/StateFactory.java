/* Stand-in for RecomposeScopeImplKt (updateChangedFlags), used by the dead ProgressFunction. */
package uistate;

public final class StateFactory {
    private StateFactory() {}

    public static int updateFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
