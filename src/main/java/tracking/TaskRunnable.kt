package tracking

import app.media.LicenceBridge
import org.json.JSONObject

/**
 * Applies a state message of the licence page ({state, mode, days}): the plan and the days left,
 * then the dialog follows the page's panel, shown on "open" and dismissed on "closed".
 */
class TaskRunnable(private val id: Int, private val message: JSONObject) : Runnable {
    override fun run() {
        LicenceBridge.planType = message.optString("mode", LicenceBridge.planType)
        LicenceBridge.trialDays = message.optInt("days", LicenceBridge.trialDays)
        LicenceBridge.flag = true
        when (message.optString("state")) {
            "open" -> LicenceBridge.showLicence(LicenceBridge.activity)
            "closed" -> LicenceBridge.dialog?.dismiss()
        }
    }
}
