/* Stand-in for AnimationScope in the dead CropSnapFunction modes. */
package animation;

public class AnimationScope {
    public androidx.compose.runtime.State currentValue;
    public uistate.MutableHolder running;
    public kotlin.jvm.functions.Function0<Object> cancelAction;
    public Converter converter;
    public Object rawValue;

    /** The TwoWayConverter; mapping is cast to a Function1. */
    public static class Converter {
        public Object mapping;
    }
}
