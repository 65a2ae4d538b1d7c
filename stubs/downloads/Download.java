/* Stand-in for media3's ProgressHolder: progress is 0..100. */
package downloads;

public class Download {
    public int progress;
}
