/* Stand-in for media3's Transformer, progress side: statusOf = getProgress (2 = available). */
package tracking;

public interface DownloadTracker {
    int statusOf(downloads.Download download);
}
