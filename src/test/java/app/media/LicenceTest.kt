/*
 * Drives MainActivity under Robolectric and checks the licence WebView that LicenceBridge holds:
 * the page it loads, the state messages that set the plan and show or hide the licence dialog, and
 * the bridge ops the page calls. LicenceBridge keeps its state in shared fields, so each test
 * starts the activity afresh and reset puts those fields back afterwards. Messages and ops are
 * posted to the main thread, so each helper idles the looper before the test reads the result back
 * from the WebView shadow.
 */
package app.media

import android.app.Dialog
import android.content.Intent
import android.webkit.WebView
import app.dispatch.DispatchRunnable
import com.ixrivio.filedial.MainActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tracking.TaskRunnable

/** The licence page as MainActivity sets it up: the SDK script, the bridge and the trial gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LicenceTest {
    /**
     * Robolectric builds a new activity per test, but LicenceBridge's fields outlive it, so a
     * dialog or plan left by one test would reach the next.
     */
    @After
    fun reset() {
        LicenceBridge.webView = null
        LicenceBridge.dialog = null
        LicenceBridge.visible = false
        LicenceBridge.planType = "trial"
        LicenceBridge.flag = false
    }

    private fun start(): MainActivity {
        // Runs before the activity is built so the screen setup is in place when MainActivity
        // starts.
        ScreenDriver.prepare()
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    }

    /** Lets the main thread run what was posted (frames follow the clock, see ScreenDriver.prepare). */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /** A page message, handled on the main thread as WebMessageBridge posts it. */
    private fun page(state: String, mode: String, days: Int) {
        // The message is posted, not handled at once, so the idle that follows is what applies it.
        WebMessageBridge().post(JSONObject().put("state", state).put("mode", mode).put("days", days).toString())
        idle()
    }

    /** A bridge op as the page sends it; the reply that reaches window.__khblReply. */
    private fun op(webView: WebView, message: JSONObject): String {
        // k1 is the reply key that comes back as the first argument of __khblReply.
        DispatchRunnable(message, 21, "k1").run()
        idle()
        // The reply is the last script the WebView evaluated, so each op must be read before the
        // next one runs.
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun thePageGetsTheSdkScriptAndTheAppsLanguage() {
        val activity = start()
        val page = shadowOf(LicenceBridge.webView).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("window.KHBLicence") && page.data.contains("lang:'en'"))
        // Switching language reaches the page as a setLang call; it is switched back afterwards.
        activity.st.applyArabic(true)
        assertEquals("KHBLicence.setLang('ar')", shadowOf(LicenceBridge.webView).lastEvaluatedJavascript)
        activity.st.applyArabic(false)
    }

    @Test
    fun stateMessagesSetThePlanAndOpenAndCloseTheDialog() {
        start()
        // Signals that the page has finished loading, before any state messages are sent.
        LicencePageClient().onPageFinished(LicenceBridge.webView, null)
        page("state", "trial", 2)
        assertEquals("trial", LicenceBridge.planType)
        // The label comes from the plan and the days in the last state message.
        assertEquals("Free trial · 2 days left", LicenceBridge.trialLabel())
        page("open", "trial", 2)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        page("closed", "trial", 2)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancellingTheLicenceAfterTheTrialClosesTheAppButNotDuringIt() {
        val activity = start()
        LicencePageClient().onPageFinished(LicenceBridge.webView, null)
        page("open", "trial", 1)
        // Cancelling during the trial only hides the page; the activity keeps running.
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertFalse(activity.isFinishing)
        assertEquals("KHBLicence.hide()", shadowOf(LicenceBridge.webView).lastEvaluatedJavascript)
        page("state", "expired", 0)
        // Once the plan is expired, showing the licence opens a gate whose cancel finishes the
        // activity.
        LicenceBridge.showLicence(activity)
        val gate: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(gate.isShowing)
        gate.cancel()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bridgeOpsAnswerThePageAndTheServerRefuses() {
        start()
        val webView = LicenceBridge.webView!!
        val device = op(webView, JSONObject().put("op", "device"))
        // The device id is and- followed by 32 lowercase hex digits.
        assertTrue(device, Regex("window.__khblReply\\('k1',\\{\"id\":\"and-[0-9a-f]{32}\".*\\}\\)").matches(device))
        // save answers true, and load then returns the same object, so the two share storage.
        assertEquals("window.__khblReply('k1',true)", op(webView, JSONObject().put("op", "save").put("value", JSONObject().put("trialStart", 5))))
        assertEquals("window.__khblReply('k1',{\"trialStart\":5})", op(webView, JSONObject().put("op", "load")))
        // Opening an outside URL is refused with false.
        assertEquals("window.__khblReply('k1',false)", op(webView, JSONObject().put("op", "open").put("url", "https://elsewhere.example/")))
        // A path outside /api/licence/ gets status 0 in reply.
        assertEquals("window.__khblReply('k1',{\"status\":0})", op(webView, JSONObject().put("op", "post").put("path", "/api/other")))
        // The licence server, here on this machine, turns the key down.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 sends no body, which the bridge reports as body null.
        server.createContext("/api/licence/") { it.sendResponseHeaders(403, -1); it.close() }
        server.start()
        LicenceBridge.server = "http://127.0.0.1:${server.address.port}"
        try {
            val reply = op(webView, JSONObject().put("op", "post").put("path", "/api/licence/activate").put("body", JSONObject().put("key", "X")))
            assertEquals("window.__khblReply('k1',{\"status\":403,\"body\":null})", reply)
        } finally {
            server.stop(0)
            LicenceBridge.server = "https://acme.example"
        }
    }
}
