/* Stand-in for androidx.core.content.IntentCompat's EXTRA_STREAM readers. */
package compat;

import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;

public final class IntentCompat {
    private IntentCompat() {}

    public static Object getStream(Intent intent) {
        return androidx.core.content.IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri.class);
    }

    public static ArrayList getStreamList(Intent intent) {
        return androidx.core.content.IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri.class);
    }
}
