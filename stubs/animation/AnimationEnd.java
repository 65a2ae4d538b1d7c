/* Stand-in for an Animatable end-state type in the dead CropSnapFunction mode (a type only). */
package animation;

public class AnimationEnd {
}
