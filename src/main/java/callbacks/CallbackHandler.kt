/*
 * Serves as composable content that draws ScreenKt.appTheme over the activity's st, unless Compose
 * reports nothing changed and lets the group skip.
 */
package callbacks

import androidx.compose.runtime.Composer
import app.media.ScreenKt
import com.ixrivio.filedial.MainActivity

/** The activity's root content: the app's theme around its screens. */
class CallbackHandler(private val id: Int, private val activity: MainActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Without this early return, appTheme would run again on every recomposition of this
        // group.
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ScreenKt.appTheme(activity.st, B.u_2.wrap(composer), 0)
    }
}
