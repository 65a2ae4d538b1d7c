/*
 * Starts MainActivity under Robolectric with the intents and extras that other apps and the
 * launcher send, then checks what reaches the activity's st: the loaded items and their order, the
 * rings' items, settings, the self-test report, the demo's selection and result dialog, and job
 * cancellation on teardown. Every start goes through start(), which prepares ScreenDriver before
 * building the activity. Loading from URIs is polled with await before items are read, while the
 * shared-text case is checked as soon as setup returns. Errors.isArabic is global and is reset
 * after each test so one test's language does not carry into the next.
 */
package app.media

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.Errors
import app.media.JobTestSupport.await
import app.media.JobTestSupport.file
import com.ixrivio.filedial.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** MainActivity started the way other apps and the launcher start it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ActivityTest {
    @After
    fun english() {
        Errors.isArabic = false
    }

    /**
     * Sets the class explicitly so any action, even a made-up one, reaches MainActivity; setup()
     * takes it through create, start and resume, with ScreenDriver.prepare() run first.
     */
    private fun start(intent: Intent): ActivityController<MainActivity> {
        ScreenDriver.prepare()
        return Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
    }

    /**
     * Writes the test PNG under the given name and hands it out as a shared URI.
     */
    private fun picture(name: String) = SharedFiles.uri(file(name, DemoFilesBytes.png))

    private fun names(activity: MainActivity) = activity.st.items.map { it.name }

    @Test
    fun aSharedPictureShowsItsFormatsAndToolsOnTheDial() {
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, picture("photo.png")).setType("image/png")).get()
        await { activity.st.items.isNotEmpty() }
        val screen = ScreenDriver(activity).apply { settle() }
        // The rings are drawn on the canvas; the centre and the card name the slice at the top.
        assertTrue(screen.texts().containsAll(listOf("photo.png", "JPG", "Formats", "The everyday photo format.")))
        // The format ring's whole order is fixed, while the tool ring only has to include these
        // four.
        assertEquals(listOf("jpg", "webp", "pdf", "tiff", "gif", "bmp", "ico", "icns"), activity.st.formatItems.map { it.id })
        assertTrue(activity.st.otherItems.map { it.id }.containsAll(listOf("compress", "resize", "rotate", "crop")))
    }

    @Test
    fun viewSendMultipleAndClipDataOpenEachFileOnceInOrder() {
        val a = picture("a.png")
        val b = picture("b.png")
        val view = start(Intent(Intent.ACTION_VIEW, a)).get()
        await { view.st.items.isNotEmpty() }
        assertEquals(listOf("a.png"), names(view))
        // Duplicates are dropped and first appearance decides order: b, a, b loads as b.png then
        // a.png.
        val multiple = start(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(b, a, b))).get()
        await { multiple.st.items.isNotEmpty() }
        assertEquals(listOf("b.png", "a.png"), names(multiple))
        // An unknown action carrying only clip data still opens its URI.
        val clip = start(Intent("com.example.OPEN").apply { clipData = ClipData.newRawUri("", a) }).get()
        await { clip.st.items.isNotEmpty() }
        assertEquals(listOf("a.png"), names(clip))
    }

    @Test
    fun sharedTextBecomesATextFileWithItsOptions() {
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Hello there").setType("text/plain")).get()
        // No await here: the text item is already in place when setup returns, saved as a .txt
        // under a fixed name.
        assertEquals(listOf("Shared text.txt"), names(activity))
        assertEquals("Hello there", activity.st.items[0].file.readText())
        assertTrue(activity.st.otherItems.any { it.id == "speak" })
    }

    @Test
    fun theIntentTypeIsTheHintForANameWithoutExtension() {
        // The file is named scan, with no extension, so its kind can only come from the intent's
        // type.
        val uri = SharedFiles.uri(file("scan", DemoFilesBytes.png))
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse(uri.toString())).setType("image/png")).get()
        await { activity.st.items.isNotEmpty() }
        assertEquals(FileKind.IMAGE, activity.st.items[0].kind)
    }

    @Test
    fun anEmptyIntentChangesNothing() {
        val activity = start(Intent(Intent.ACTION_SEND)).get()
        // Settling first gives any load a chance to start, so empty items and no progress message
        // mean nothing was started.
        ScreenDriver(activity).settle(200)
        assertTrue(activity.st.items.isEmpty())
        assertNull(activity.st.progressMessage)
    }

    @Test
    fun languageThemeAndCalmExtrasAreAppliedAndKept() {
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("lang", "ar").putExtra("theme", "dark").putExtra("calm", true)).get()
        assertTrue(activity.st.arabic && Errors.isArabic)
        assertEquals("ar", LicenceBridge.language)
        assertEquals("dark", activity.st.theme.value)
        assertEquals("always", activity.st.calmMode.value)
        assertTrue(ScreenDriver(activity).apply { settle() }.texts().contains("\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"))
        // A second launch with lang=en and calm=false sets calm mode to phone and stores the
        // language in the settings preferences.
        val again = start(Intent(Intent.ACTION_MAIN).putExtra("lang", "en").putExtra("calm", false)).get()
        assertEquals("phone", again.st.calmMode.value)
        assertEquals("en", RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getString("lang", null))
    }

    @Test
    fun theSelfTestRunsTheNamedJobsAndReportsThem() {
        ShadowLog.clear()
        // The only extra limits the run to the listed jobs, hence a report of two passed.
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("selftest", true).putExtra("only", "sha,zip")).get()
        // The self-test gets a longer wait than the default await.
        await(120) { activity.st.lastError.value?.startsWith("FileDial self-test") == true }
        val report = activity.st.lastError.value!!
        assertTrue(report, report.startsWith("FileDial self-test: 2 passed, 0 failed"))
        assertTrue(report.contains("✓ sha") && report.contains("✓ zip"))
        assertTrue(ShadowLog.getLogsForTag("FileDialSelfTest").any { it.type == Log.INFO && it.msg == report })
    }

    @Test
    fun theDemoLoadsItsSampleHoldsASliceAndRunsAJob() {
        // hold turns the dial to the named tool and keeps it as the pending action, with the
        // selection set to TOOLS and that tool's index.
        val held = start(Intent(Intent.ACTION_MAIN).putExtra("demo", "photo").putExtra("hold", "rotate")).get()
        await { held.st.pendingAction?.id == "rotate" }
        assertEquals(listOf("photo.png"), names(held))
        assertEquals(ImageFormat.TOOLS to held.st.otherItems.indexOfFirst { it.id == "rotate" }, held.st.selection.value)
        // jpg:lq runs the jpg job on the sample and ends in a result dialog naming photo (LQ).jpg.
        val run = start(Intent(Intent.ACTION_MAIN).putExtra("demo", "photo").putExtra("run", "jpg:lq")).get()
        await { run.st.dialog != null }
        assertEquals(listOf("photo (LQ).jpg"), run.st.dialog!!.names)
    }

    @Test
    fun finishingOrAConfigurationChangeStopsTheActivitysJob() {
        // Finishing and then destroying must clear the running job's progress message and leave no
        // result dialog.
        val controller = start(Intent(Intent.ACTION_MAIN).putExtra("demo", "photo"))
        val vm = controller.get().st
        await { vm.items.isNotEmpty() }
        vm.runJob(vm.otherItems.first { it.id == "sha" }, null)
        controller.get().finish()
        controller.destroy()
        assertNull(vm.progressMessage)
        assertNull(vm.dialog)
        // A configuration change destroys without finishing; its new instance cannot reach the
        // old one's job, so that stops too.
        val changed = start(Intent(Intent.ACTION_MAIN).putExtra("demo", "photo"))
        val old = changed.get().st
        await { old.items.isNotEmpty() }
        // The job is started on the old model before teardown, so isCancelled below reads that
        // same job.
        old.runJob(old.otherItems.first { it.id == "sha" }, null)
        changed.pause().stop().destroy()
        assertTrue(old.job!!.isCancelled)
    }
}
