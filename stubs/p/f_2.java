/* Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical. */
package p;

import androidx.compose.foundation.layout.Arrangement;

public interface f_2 {
    Arrangement.Vertical vertical();
}
