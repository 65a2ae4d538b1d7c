/* Stand-in for the AnimationScope update step in the dead CropSnapFunction mode. */
package animation;

public final class Animations {
    private Animations() {}

    public static void sync(AnimationScope scope, Object animation) {
    }
}
