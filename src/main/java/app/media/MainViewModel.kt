/*
 * Holds the screen's state as Compose state and runs its file jobs. enqueue copies shared uris
 * into job folders on the IO dispatcher through JobDirectoryCollector, then loadItems builds the
 * dial options from the copies. runJob starts a FileJobCoroutine for the chosen action. Starting a
 * job, and cancelling a running one, bumps jobId; enqueue compares its captured generation with
 * jobId, so a superseded copy is dropped. A non-null progressMessage marks a job as running and
 * makes queueAction and runJob do nothing.
 */
package app.media

import android.content.ContentResolver
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.AppPrefs
import app.Errors
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    @JvmField val context: Context,
    private val scope: CoroutineScope
) {
    private val settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    @JvmField val statsStore = AppPrefs(context.getSharedPreferences("stats", Context.MODE_PRIVATE))
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A saved "lang" value wins, so only "ar" selects Arabic; with nothing saved, the device
     * locale's language decides.
     */
    var arabic by mutableStateOf(settings.getString("lang", null)?.let { it == "ar" }
        ?: (Locale.getDefault().language == "ar"))
    @JvmField val theme = mutableStateOf(settings.getString("theme", "system") ?: "system")
    @JvmField val calmMode = mutableStateOf(settings.getString("calm", "phone") ?: "phone")
    var soundsEnabled by mutableStateOf(settings.getBoolean("sounds", true))
    var hapticsEnabled by mutableStateOf(settings.getBoolean("haptics", true))
    var items by mutableStateOf(emptyList<ConversionRequest>())
    var summary by mutableStateOf("")
    var formatItems by mutableStateOf(emptyList<DialAction>())
    var otherItems by mutableStateOf(emptyList<DialAction>())
    var tab by mutableStateOf(ImageFormat.FORMATS)
    var formatIndex by mutableIntStateOf(0)
    var otherIndex by mutableIntStateOf(0)
    var selectedFormat by mutableStateOf(null as DialAction?)
    var pendingAction by mutableStateOf(null as DialAction?)
    /** A ring and slice to turn the dial to (the demo sets it). */
    val selection = mutableStateOf(null as Pair<ImageFormat, Int>?)
    var progressMessage by mutableStateOf(null as String?)
    var resultNote by mutableStateOf(null as String?)
    var dialog by mutableStateOf(null as ResultItem?)
    @JvmField val elapsed = mutableLongStateOf(0L)
    var timer by mutableLongStateOf(0L)
    @JvmField val xp = mutableIntStateOf(statsStore.prefs.getInt("xp", 0))
    var notice by mutableStateOf(null as ResultItem?)
    var cropAction by mutableStateOf(null as DialAction?)
    @JvmField val busy = mutableStateOf(false)
    @JvmField val lastError = mutableStateOf(null as String?)
    /** The running job's progress, 0 to 1, while it reports one. */
    @JvmField val progress = mutableStateOf<Float?>(null)
    /**
     * Generation counter for jobs; a coroutine whose captured value no longer matches it has been
     * replaced or cancelled.
     */
    var jobId = 0
    var job: Job? = null
    @JvmField var view: View? = null
    @JvmField var dispatcher: () -> Unit = {}

    init {
        Errors.isArabic = arabic
        SoundPlayer.soundsEnabled = soundsEnabled
        SoundPlayer.hapticsEnabled = hapticsEnabled
    }

    /**
     * Only the first item decides the kind, and an empty list gives OTHER.
     */
    val selectedType: FileKind
        get() = items.firstOrNull()?.kind ?: FileKind.OTHER

    /**
     * getOrNull turns an index past the end of the active ring's list into null instead of an
     * exception.
     */
    val pickSelected: DialAction?
        get() = if (tab == ImageFormat.FORMATS) {
            formatItems.getOrNull(formatIndex)
        } else {
            otherItems.getOrNull(otherIndex)
        }

    fun enqueue(
        uris: List<Uri>,
        title: String?,
        onOpened: () -> Unit = {}
    ) {
        if (uris.isEmpty()) {
            return
        }
        // Priority cancel stops any running job without showing the "Stopped." dialog, since a new
        // job replaces it.
        cancelJob(priority = true)
        val generation = ++jobId
        showProgress(LocalizedStrings.format("Opening…"))
        showDialog(null)
        job = scope.launch {
            val copied: List<ConversionRequest>
            try {
                // A null title is passed on as an empty string.
                copied = withContext(Dispatchers.IO) { JobDirectoryCollector(this@MainViewModel, uris, title ?: "").run() }
            } catch (err: Exception) {
                // Only the current generation reports the failure. An ActionException shows its
                // own message, and any other exception shows the generic text.
                if (generation == jobId) {
                    showProgress(null)
                    showDialog(ResultItem(1, (err as? ActionException)?.message ?: LocalizedStrings.format("The shared file could not be opened."), emptyList(), emptyList(), null, 0))
                }
                return@launch
            }
            // jobId moved while the copy ran, so a newer job or a cancel owns the screen and these
            // copies are discarded.
            if (generation != jobId) {
                return@launch
            }
            showProgress(null)
            loadItems(copied)
            onOpened()
        }
    }

    /**
     * Replacing the items resets both dial indices, the tab and any pending action, and stamps
     * timer with System.nanoTime.
     */
    fun loadItems(list: List<ConversionRequest>) {
        items = list
        val options = FileTools.buildOptions(list)
        // The first list feeds the format ring and the second the other ring.
        formatItems = options.first as List<DialAction>
        otherItems = options.second as List<DialAction>
        formatIndex = 0
        otherIndex = 0
        tab = ImageFormat.FORMATS
        pendingAction = null
        showDialog(null)
        summary = if (list.size == 1) FileTools.describeFile(list[0]) else LocalizedStrings.fileCountLabel(list.size)
        timer = System.nanoTime()
    }

    fun queueAction(p: DialAction) {
        // Ignored while a job runs, or when the action offers no choices for the first item's
        // kind.
        if (progressMessage == null && p.choices(selectedType).isNotEmpty()) {
            pendingAction = p
            showDialog(null)
        }
    }

    /**
     * Booleans are stored as booleans and anything else as its toString, so an Int 3 is saved as
     * "3" and has to be read back with getString.
     */
    fun putSetting(key: String, value: Any) {
        settings.edit().apply {
            if (value is Boolean) {
                putBoolean(key, value)
            } else {
                putString(key, value.toString())
            }
        }.apply()
    }

    fun setTab(t: ImageFormat, r: Int) {
        tab = t
        if (t == ImageFormat.FORMATS) {
            formatIndex = r
        } else {
            otherIndex = r
        }
    }

    fun showProgress(s: String?) {
        progressMessage = s
        // Each new message clears the fractional progress, so a bar from an earlier step never
        // lingers.
        progress.value = null
    }

    fun applyArabic(c: Boolean) {
        arabic = c
        Errors.isArabic = c
        // The summary is rebuilt below because its text depends on the language.
        settings.edit().putString("lang", if (c) "ar" else "en").apply()
        LicenceBridge.setLanguage(if (c) "ar" else "en")
        if (items.isNotEmpty()) {
            summary = if (items.size == 1) FileTools.describeFile(items[0]) else LocalizedStrings.fileCountLabel(items.size)
        }
    }

    fun showDialog(state: ResultItem?) {
        dialog = state
    }

    fun runJob(p: DialAction, choice: String?, cropRect: RectF? = null) {
        if (progressMessage != null || items.isEmpty()) {
            return
        }
        // Cropping needs a rectangle first, so the crop screen is shown instead.
        if (p.id == "crop" && cropRect == null) {
            cropAction = p
            return
        }
        // No cancel happens here, because the guard above returns whenever a job is running.
        val generation = ++jobId
        pendingAction = null
        showDialog(null)
        resultNote = null
        showProgress(LocalizedStrings.format("Working…"))
        view?.let { host ->
            if (SoundPlayer.hapticsEnabled) {
                host.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) 16 else 1)
            }
            SoundPlayer.play(SoundPlayer.chime.value)
        }
        // Generation plus nanoTime gives each run its own output path.
        val out = File(context.cacheDir, "jobs/out-$generation-${System.nanoTime()}")
        // Taking copies of items and kind here keeps the job's input fixed if loadItems runs while
        // the job is going.
        val list = items
        val kind = selectedType
        job = scope.launch {
            FileJobCoroutine(generation, this@MainViewModel, p, list, out, choice, cropRect, kind).run()
        }
    }

    /**
     * Does nothing when no job is running, so it never bumps jobId needlessly. A non-priority
     * cancel tells the user with a "Stopped." dialog.
     */
    fun cancelJob(priority: Boolean) {
        if (progressMessage == null) {
            return
        }
        jobId++
        job?.cancel()
        showProgress(null)
        resultNote = null
        if (!priority) {
            showDialog(ResultItem(1, LocalizedStrings.format("Stopped."), emptyList(), emptyList(), null, 0))
        }
    }

    // Copies the content behind a uri into a numbered folder below the given directory.
    suspend fun copyUriToFile(
        uri: Uri,
        parent: File,
        hint: String?,
        generation: Int
    ): ConversionRequest {
        val resolver: ContentResolver = context.contentResolver
        // A file uri takes its name from the path. Other uris ask the resolver for the display
        // name, then fall back to the last path segment, then to "file".
        val name = if (uri.scheme == "file") {
            File(uri.path ?: "file").name
        } else {
            runCatching {
                resolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            }.getOrNull() ?: uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        }
        val type = runCatching { resolver.getType(uri) }.getOrNull() ?: hint
        // An extension is added only when the name has no dot, so "photo" with type image/jpeg
        // becomes "photo.jpg", while "photo.png" stays as it is.
        val displayName = if (!name.contains('.') && type != null) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(type)?.let { "$name.$it" } ?: name
        } else {
            name
        }
        // Files copied under one generation share a folder, so two jobs never write into the same
        // directory.
        val sessionDir = File(parent, generation.toString())
        sessionDir.mkdirs()
        val target = File(sessionDir, app.files.FileUtils.safeName(displayName))
        val stream = resolver.openInputStream(uri)
            ?: throw ActionException(LocalizedStrings.format("The shared file could not be opened."))
        stream.use { input ->
            FileOutputStream(target).use { dst ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) {
                        break
                    }
                    dst.write(buffer, 0, read)
                    // Checking after each 64 KiB chunk lets a cancelled job stop mid-copy with a
                    // CancellationException, and use closes both streams.
                    coroutineContext.ensureActive()
                }
            }
        }
        return ConversionRequest(target, displayName, type)
    }
}
