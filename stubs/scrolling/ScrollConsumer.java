/* Stand-in for ScrollScope.scrollBy in the dead CropSnapFunction mode. */
package scrolling;

public interface ScrollConsumer {
    float consume(float delta);
}
