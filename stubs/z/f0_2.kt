/* Stand-in for androidx.compose.material3.Typography: a wrapper; the nine styles the app sets, the rest default. */
package z

import androidx.compose.material3.Typography

class f0_2(@JvmField val real: Typography) {
    /** Typography(headlineSmall, titleLarge, titleMedium, bodyLarge…labelSmall); mask 287 = the six others defaulted. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        headlineSmall: n0.u_2, titleLarge: n0.u_2, titleMedium: n0.u_2, bodyLarge: n0.u_2, bodyMedium: n0.u_2,
        bodySmall: n0.u_2, labelLarge: n0.u_2, labelMedium: n0.u_2, labelSmall: n0.u_2, mask: Int,
    ) : this(
        Typography(
            headlineSmall = headlineSmall.real,
            titleLarge = titleLarge.real,
            titleMedium = titleMedium.real,
            bodyLarge = bodyLarge.real,
            bodyMedium = bodyMedium.real,
            bodySmall = bodySmall.real,
            labelLarge = labelLarge.real,
            labelMedium = labelMedium.real,
            labelSmall = labelSmall.real,
        )
    )
}
