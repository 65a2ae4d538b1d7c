/* Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference; only dead code names it, nothing runs it. */
package drm;

public class SessionReference {
    public SessionManager manager;
    public Object eventDispatcher;
    public boolean released;
    public Object session;
}
