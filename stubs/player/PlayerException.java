/* Stand-in for media3's ExoPlaybackException (a type only); only dead code names it, nothing runs it. */
package player;

public class PlayerException extends Exception {
}
