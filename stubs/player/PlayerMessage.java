/* Stand-in for media3's PlayerMessage; only dead code names it, nothing runs it. */
package player;

public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;

    public void markProcessed(boolean isDelivered) {
        throw new UnsupportedOperationException();
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }
}
