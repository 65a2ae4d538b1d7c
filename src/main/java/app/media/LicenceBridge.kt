package app.media

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlin.math.max

/**
 * Native side of the licence page's bridge calls (device id, signature check, local
 * licence file, link opening, licence API posts), plus the dialog that shows the
 * licence WebView.
 */
object LicenceBridge {
    @JvmField
    var context: Context? = null
    @JvmField
    var testMode: Boolean = false
    @JvmField
    var userAgent: String = "ACME/1"
    /** WebView hosting the licence page. */
    @JvmField
    var webView: WebView? = null
    /** Dialog that shows the licence WebView. */
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var activity: Activity? = null
    /** Licence state; "expired" stops the dialog from closing on outside taps. */
    @JvmField
    var planType: String = "trial"
    @JvmField
    var trialDays: Int = 3
    @JvmField
    var flag: Boolean = false
    @JvmField
    var flagE: Boolean = false
    /** Set once the page can show the licence dialog; until then show requests are only recorded. */
    @JvmField
    var visible: Boolean = false
    @JvmField
    var pendingShow: Boolean = false
    /** Display language, "ar" or "en". */
    @JvmField
    var language: String = "en"
    /** Callbacks run after the display language changes. */
    @JvmField
    val listeners = ArrayList<() -> Unit>()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /** The licence server that "post" calls; a setting that can point it at another machine. */
    @JvmField
    var server: String = "https://acme.example"
    /** Set once the app has registered its activity callbacks for the licence page. */
    @JvmField
    var callbacksRegistered = false

    /** Handles an op sent from the licence page and returns its result, or null. */
    @JvmStatic
    fun dispatch(msg: JSONObject): Any? {
        val result = when (msg.optString("op")) {
            "open" -> {
                val url = msg.optString("url")
                // Only links under this prefix are opened. NEW_TASK is needed because the context
                // need not be an Activity.
                if (url.startsWith("https://acme.example/")) {
                    context!!.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                    true
                } else false
            }
            "device" -> {
                // A missing or empty ANDROID_ID falls back to a model-based string, so every
                // device still gets an id.
                val aid = Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID)
                    ?.takeIf { it.isNotEmpty() }
                    ?: ("no-id-" + Build.MODEL)
                // The id is the first 16 bytes of the SHA-256 hash in hex, giving "and-" plus 32
                // hex characters (36 in all).
                val did =
                    "and-" + MessageDigest.getInstance("SHA-256")
                        .digest(("acme-device:$aid").toByteArray())
                        .let { h -> h.take(16).joinToString("") { b -> "%02x".format(b) } }
                JSONObject()
                    .put("id", did)
                    .put("name", (Build.MANUFACTURER + " " + Build.MODEL).trim())
                    .put("test", testMode)
            }
            "save" -> {
                File(context!!.filesDir, "licence.json").writeText(msg.opt("value").toString())
                true
            }
            "load" -> {
                val f = File(context!!.filesDir, "licence.json")
                // Returns null when no licence has been saved yet.
                if (f.exists()) JSONObject(f.readText()) else null
            }
            "verify" -> {
                val payload = msg.optString("payload")
                val sig = msg.optString("sig")
                // Ed25519 is used only on API 33 and up. Older devices, a bad key or an
                // undecodable signature give null rather than false.
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        val raw = Base64.decode("F76wpfMYS9eL8rxz_UlXjHNViHzni6NjHxZF_XIHPc0", Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                        // DER prefix of an Ed25519 SubjectPublicKeyInfo, followed by the raw key
                        val spki = byteArrayOf(0x30,0x2a,0x30,0x05,0x06,0x03,0x2b,0x65,0x70,0x03,0x21,0x00) + raw
                        val key = KeyFactory.getInstance("Ed25519").generatePublic(X509EncodedKeySpec(spki))
                        Signature.getInstance("Ed25519").apply {
                            initVerify(key); update(payload.toByteArray())
                        }.verify(Base64.decode(sig, Base64.DEFAULT))
                    } catch (e: Exception) { null }
                } else null
            }
            "post" -> {
                val path = msg.optString("path")
                // Paths outside /api/licence/ or containing ".." are refused without a request.
                // Status 0 also stands for any connection failure.
                if (!path.startsWith("/api/licence/") || ".." in path) JSONObject().put("status", 0)
                else try {
                    val url = URL("$server$path")
                    val c = url.openConnection() as HttpURLConnection
                    c.connectTimeout = 15_000; c.readTimeout = 20_000; c.requestMethod = "POST"
                    c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
                    c.setRequestProperty("User-Agent", "$userAgent (Android; ACME)")
                    c.outputStream.use { it.write(java.lang.String.valueOf(msg.opt("body")).toByteArray()) }
                    val code = c.responseCode
                    // On 4xx/5xx the body comes from the error stream, which may be null. That
                    // case yields an empty text.
                    val stream = if (code >= 400) c.errorStream else c.inputStream
                    val text = stream?.use { String(it.readBytes()) }.orEmpty()
                    // A body that is not a JSON object is returned as JSONObject.NULL, with the
                    // status kept.
                    JSONObject().put("status", code).put("body", try { JSONObject(text) } catch (e: Exception) { JSONObject.NULL })
                } catch (e: Exception) { JSONObject().put("status", 0) }
            }
            else -> null
        }
        return result
    }

    /**
     * Every plan except "expired" counts as active, including unknown values.
     */
    @JvmStatic
    fun isTrialActive(): Boolean = planType != "expired"

    @JvmStatic
    fun trialLabel(): String {
        // Negative day counts show as 0. The Arabic label has its own forms for one and two days.
        val d = max(trialDays, 0)
        return if (language == "ar") {
            "تجربة مجانية · بقي " + when (d) {
                1 -> "يوم واحد"
                2 -> "يومان"
                else -> "$d أيام"
            }
        } else {
            "Free trial · $d day${if (d == 1) "" else "s"} left"
        }
    }

    /** Sets the display language, pushes it to the page and runs the listeners. */
    @JvmStatic
    fun setLanguage(lang: String) {
        // Any value other than "ar" becomes "en", so only these two strings are interpolated into
        // the script.
        language = if (lang == "ar") "ar" else "en"
        webView?.evaluateJavascript("KHBLicence.setLang('$language')", null)
        // Iterates over a copy, so a listener may add or remove listeners while running.
        for (h in listeners.toList()) h()
    }

    /** Shows the licence WebView in a dialog over [activity]; only recorded while the page
     *  is not yet [visible]. */
    @JvmStatic
    fun showLicence(activity: Activity?) {
        val wv = webView ?: return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        if (!visible) {
            pendingShow = true
            return
        }
        pendingShow = false
        wv.evaluateJavascript("KHBLicence.show()", null)
        val existing = dialog
        // The dialog is reused only for the same Activity. The outside-tap rule is reapplied
        // because the plan may have changed.
        if (existing != null && existing.ownerActivity == act) {
            existing.setCancelable(true)
            existing.setCanceledOnTouchOutside(isTrialActive())
            if (!existing.isShowing) existing.show()
            return
        }
        // A dialog owned by another Activity is dismissed before a new one is built.
        existing?.dismiss()

        val d = Dialog(act)
        d.setOwnerActivity(act)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        (wv.parent as? ViewGroup)?.removeView(wv)
        d.setContentView(wv, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.window?.let { w ->
            val dm = act.resources.displayMetrics
            // The width is 92% of the screen, capped at 480dp. For example, 1080px at density 3
            // gives 993, and 2560px at density 2 gives 960.
            val maxW = (dm.widthPixels * 0.92).toInt()
            val maxWidth = (480 * dm.density).toInt()
            w.setLayout(if (maxW > maxWidth) maxWidth else maxW, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        d.setCancelable(true)
        d.setCanceledOnTouchOutside(isTrialActive())
        d.setOnCancelListener(LicenceCancelListener(act, wv))
        dialog = d
        d.show()
    }
}
