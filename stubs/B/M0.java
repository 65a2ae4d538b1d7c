/* Stand-in for SkippableUpdater<ComposeUiNode>: J.a_2.l boxes the real one from this composer. */
package B;

public final class M0 {
    public final u_2 composer;

    public M0(u_2 composer) {
        this.composer = composer;
    }
}
