/* Stand-in for the Animatable handle in the dead CropSnapFunction mode: value is a MutableState. */
package animation;

public class AnimationHandle {
    public uistate.MutableHolder value;
}
