/* Stand-in for the Animatable.runAnimation request in the dead CropSnapFunction mode. */
package animation;

public abstract class AnimationRequest {
    public Target animation;

    public abstract Object snap(Object value);

    /** The animation whose targetValue is a MutableState. */
    public static class Target {
        public uistate.MutableHolder targetValue;
    }
}
