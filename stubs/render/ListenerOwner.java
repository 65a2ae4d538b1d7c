/* Stand-in for a media3 component that owns a ListenerSet; only dead code names it, nothing runs it. */
package render;

public class ListenerOwner {
    public Object listeners;
}
