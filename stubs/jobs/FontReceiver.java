/* Stand-in for androidx.core's ResourcesCompat.FontCallback; only dead code names it, nothing runs it. */
package jobs;

import android.graphics.Typeface;

public interface FontReceiver {
    void onFontLoaded(Typeface typeface);
}
