/* Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal. */
package p;

import androidx.compose.foundation.layout.Arrangement;

public interface e {
    Arrangement.Horizontal horizontal();
}
