package app.media

import android.view.HapticFeedbackConstants
import android.view.View

/** The light tick felt as the dial passes a slice. */
object Feedback {
    /** Whether ticks are felt at all; the haptics setting decides too. */
    @JvmField
    var enabled = true

    @JvmStatic
    fun pulse(view: View) {
        if (enabled && SoundPlayer.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
