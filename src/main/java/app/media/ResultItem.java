package app.media;

import android.net.Uri;

import java.util.List;

/**
 * What the result card shows. kind (also read as status) is 0 done, 1 notice or stopped, 2 error;
 * outputs (also read as uris) are the saved files and names their display names; footer is the
 * fingerprint text and xp the points gained.
 */
public final class ResultItem {
    public final int kind;
    public final int status;
    public final String title;
    public final List<Uri> outputs;
    public final List<Uri> uris;
    public final List<String> names;
    public final String footer;
    public final int xp;

    public ResultItem(int kind, String title, List<Uri> outputs, List<String> names, String footer, int xp) {
        this.kind = kind;
        this.status = kind;
        this.title = title;
        this.outputs = outputs;
        this.uris = outputs;
        this.names = names;
        this.footer = footer;
        this.xp = xp;
    }
}
