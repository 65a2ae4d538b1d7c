/* Stand-in for Arrangement.spacedBy(dp). */
package p

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class d_2(space: Float) : b_2(Arrangement.spacedBy(space.dp))
