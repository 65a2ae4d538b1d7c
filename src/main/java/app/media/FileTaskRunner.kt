/*
 * Turns a job's input files into output files, a text note, or both, for one dial action. run is
 * the entry point: merge, zip and sha work on all inputs together, and every other action calls
 * runStep once per input, collecting its files and joining its notes. runStep handles the image,
 * PDF, archive and media actions it knows, and passes any other action id to processFile as a
 * conversion target. Failures surface as ActionException with LocalizedStrings text, and
 * rejectFile is the shared exit for an unsupported kind or target. Last, run measures input and
 * output bytes for the JobResult, walking output directories.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import androidx.exifinterface.media.ExifInterface
import app.files.FileUtils
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.ensureActive

/** Runs an action on the files of a job and reports what came out of it. */
object FileTaskRunner {
    /**
     * Declared as Nothing, so it can sit in any when branch or expression position; processFile
     * and the compress branch use it where an unsupported kind or target leaves nothing to return.
     */
    fun rejectFile(): Nothing =
        throw ActionException(LocalizedStrings.format("FileDial can't do that with this file."))

    /** Wraps a single output file as a result without a note. */
    fun wrapFiles(file: File): Pair<List<File>, String?> {
        // The null second element means no note, and run only joins non-null notes.
        return Pair(listOf(file), null)
    }

    /** Runs a whole job: merge, zip and sha work on all inputs at once, everything else file by file. */
    suspend fun run(job: TaskOutput, action: DialAction, target: String?, region: RectF?): JobResult {
        val inputs = job.inputs
        // Measured before any action runs, then passed to JobResult beside the output total.
        val originalBytes = inputs.sumOf { it.file.length() }
        val outputs = ArrayList<File>()
        // Without an explicit target, the first input's kind decides the default option, even in a
        // mixed batch; the option is still null when the action offers no choices.
        val option = target ?: action.choices(inputs.first().kind).firstOrNull()
        // Only "mq" and "lq" map to a quality label; any other option leaves quality null, and
        // only conversions reached through processFile use it.
        val quality = if (option == "mq") "MQ" else if (option == "lq") "LQ" else null
        // Stays null for merge and zip; sha sets it once, and the per-file branch appends each
        // step's note.
        var note: String? = null

        when (action.id) {
            "merge" -> {
                // All inputs go to one merge call, which yields a single output file; no transform
                // or quality is passed.
                outputs.add(ArchiveCounter.HEAVY.mergePdfs(job, inputs, null, null))
            }

            "zip" -> {
                // Each pair is a file on disk and the name it gets inside the new archive.
                val entries = ArrayList<Pair<File, String>>()
                for (input in inputs) {
                    if (input.kind == FileKind.ARCHIVE) {
                        // Archives are unpacked first so that their contents go into the new archive.
                        val unpacked = File(job.outputDir.parentFile, "unpack-" + System.nanoTime())
                        unpacked.mkdirs()
                        ArchiveCounter.MODE_0.countArchiveEntries(input, unpacked)
                        // Only the top level is listed, so a subfolder enters as one pair under
                        // its own name; a null listing adds nothing.
                        unpacked.listFiles()?.forEach { file -> entries.add(Pair(file, file.name)) }
                    } else {
                        entries.add(Pair(input.file, input.name))
                    }
                }
                // A single input names the archive after its trimmed base name, for example
                // "report " becomes "report"; several inputs share a localized generic name. Both
                // go through uniqueFile in the output directory with the zip extension.
                val archive = if (inputs.size == 1) {
                    FileUtils.uniqueFile(job.outputDir, inputs[0].baseName.trim(), "zip")
                } else {
                    FileUtils.uniqueFile(job.outputDir, LocalizedStrings.format("Archive"), "zip")
                }
                ArchiveCounter.MODE_0.zipFiles(archive, entries)
                outputs.add(archive)
            }

            "sha" -> {
                val hashes = ArrayList<String>()
                for (input in inputs) {
                    // With several inputs, each hash is headed by its file name, for example
                    // "a.txt\n<hash>\n\nb.txt\n<hash>"; a single input gives the bare hash.
                    val header = if (inputs.size > 1) "${input.name}\n" else ""
                    hashes.add(header + ArchiveCounter.MODE_0.hashFile(input.file))
                }
                // sha makes no output file, so the hashes reach the caller only through the note,
                // and the output total stays zero.
                note = hashes.joinToString("\n\n")
            }

            else -> {
                var index = 0
                for (input in inputs) {
                    // Checked before each file, so a cancelled job stops between inputs rather
                    // than inside a step.
                    coroutineContext.ensureActive()
                    if (inputs.size > 1) {
                        // Progress is the share of inputs finished before this one, for example 0,
                        // 0.25, 0.5 and 0.75 for four files; it never reaches 1 here and is
                        // skipped for a single input.
                        job.progress.invoke(index.toFloat() / inputs.size)
                    }
                    // Every input gets the same option, quality and region, chosen once above.
                    val (files, stepNote) = runStep(job, input, action, option, quality, region)
                    outputs.addAll(files)
                    if (stepNote != null) {
                        // listOfNotNull drops a null running note, so the first step note stands
                        // alone and later ones follow after a blank line.
                        note = listOfNotNull(note, stepNote).joinToString("\n\n")
                    }
                    index++
                }
            }
        }

        var totalOutputBytes = 0L
        for (file in outputs) {
            // A directory output, such as an extracted archive or a media folder, counts every
            // file beneath it; a plain file counts its own length.
            totalOutputBytes += if (file.isDirectory) file.walk().filter { it.isFile }.sumOf { it.length() } else file.length()
        }
        return JobResult(outputs, note, originalBytes, totalOutputBytes)
    }

    /** Runs one action on one file; actions without their own branch are conversions. */
    suspend fun runStep(
        job: TaskOutput,
        source: ConversionRequest,
        action: DialAction,
        option: String?,
        quality: String?,
        region: RectF?
    ): Pair<List<File>, String?> {
        val kind = source.kind
        when (action.id) {
            "colors" -> {
                // Scaled down with a limit of 96 before sampling, so the clustering loops run over
                // a small pixel array.
                val bitmap = ImageUtils.scaleDown(ImageUtils.decodeImage(source.file, null), 96)
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                val opaque = ArrayList<Int>()
                for (pixel in pixels) {
                    // ushr reads the alpha byte unsigned; only alpha above 128 counts, so 0x80 is
                    // dropped and 0x81 kept.
                    if ((pixel ushr 24) > 128) {
                        opaque.add(pixel)
                    }
                }
                // A picture with no pixel above that alpha leaves nothing to cluster.
                if (opaque.isEmpty()) {
                    throw ActionException(LocalizedStrings.format("This picture can't be read."))
                }

                // k-means with six clusters over twelve rounds, seeded from evenly spaced pixels.
                val centers = Array(6) { i ->
                    var pick = opaque.size * i / 6 + opaque.size / 12
                    // Seed i takes the pixel at i sixths of the list plus half a slot, for example
                    // 1200 opaque pixels give seeds at 100, 300, …, 1100; the clamp keeps the
                    // index inside the list.
                    if (pick > opaque.size - 1) {
                        pick = opaque.size - 1
                    }
                    val color = opaque[pick]
                    floatArrayOf(
                        ((color shr 16) and 0xff).toFloat(),
                        ((color shr 8) and 0xff).toFloat(),
                        (color and 0xff).toFloat()
                    )
                }
                val size = opaque.size
                // assignment[n] holds the cluster of opaque[n] and is fully rewritten in each
                // round.
                val assignment = IntArray(size)
                repeat(12) {
                    var index = 0
                    for (color in opaque) {
                        val red = ((color shr 16) and 0xff).toFloat()
                        val green = ((color shr 8) and 0xff).toFloat()
                        val blue = (color and 0xff).toFloat()
                        // Squared RGB distance is enough to rank centers; on a tie the lower
                        // cluster index wins, because only a strictly smaller distance replaces
                        // it.
                        var nearest = Float.MAX_VALUE
                        var cluster = 0
                        for (candidate in 0 until 6) {
                            val center = centers[candidate]
                            val dr = red - center[0]
                            val dg = green - center[1]
                            val db = blue - center[2]
                            val distance = db * db + (dg * dg + dr * dr)
                            if (distance < nearest) {
                                nearest = distance
                                cluster = candidate
                            }
                        }
                        assignment[index] = cluster
                        index++
                    }
                    // Each center moves to the mean of its members; a cluster with no members
                    // keeps its old center, which is why empty clusters reach the counting step.
                    for (cluster in 0 until 6) {
                        var sumRed = 0f
                        var sumGreen = 0f
                        var sumBlue = 0f
                        var members = 0
                        var position = 0
                        for (color in opaque) {
                            if (assignment[position] == cluster) {
                                members++
                                sumRed += ((color shr 16) and 0xff).toFloat()
                                sumGreen += ((color shr 8) and 0xff).toFloat()
                                sumBlue += (color and 0xff).toFloat()
                            }
                            position++
                        }
                        if (members > 0) {
                            val count = members.toFloat()
                            centers[cluster] = floatArrayOf(sumRed / count, sumGreen / count, sumBlue / count)
                        }
                    }
                }
                // Counts come from the last round's assignment, made before that round moved the
                // centers.
                val counts = IntArray(6)
                for (i in 0 until size) {
                    counts[assignment[i]]++
                }
                // Empty clusters are dropped and the rest ordered by member count, largest first.
                val ordered = (0 until 6).filter { counts[it] > 0 }.sortedByDescending { counts[it] }
                val swatches = ordered.map { cluster ->
                    val center = centers[cluster]
                    // Means are truncated to whole channel values, for example 127.9 becomes 127.
                    Color.rgb(center[0].toInt(), center[1].toInt(), center[2].toInt())
                }.distinct()
                // distinct merges clusters whose truncated colors match, so one to six swatches
                // remain; the mask drops alpha so every code has six hex digits, for example
                // 0xFF3366CC gives #3366CC.
                val hexCodes = swatches.map { String.format("#%06X", it and 0xffffff) }

                // A fixed 1200 by 420 sheet: swatches fill the band from 16 to 320 pixels, and
                // labels sit on a baseline at 380.
                val sheet = Bitmap.createBitmap(1200, 420, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(sheet)
                canvas.drawColor(Color.WHITE)
                val fill = Paint(Paint.ANTI_ALIAS_FLAG)
                val label = Paint(Paint.ANTI_ALIAS_FLAG)
                label.textSize = 34f
                label.color = Color.rgb(11, 18, 32)
                label.typeface = ImageUtils.loadTypeface(job.context, 600)
                // Each swatch gets an equal slot inset by 16 pixels per side, for example
                // 400-pixel slots for three swatches; each label is centered by subtracting half
                // its measured width.
                val slot = 1200f / swatches.size
                swatches.forEachIndexed { i, color ->
                    fill.color = color
                    val left = i * slot
                    canvas.drawRoundRect(RectF(left + 16, 16f, (i + 1) * slot - 16, 320f), 24f, 24f, fill)
                    val text = hexCodes[i]
                    canvas.drawText(text, slot / 2 + left - label.measureText(text) / 2, 380f, label)
                }
                val out = job.output(source, "png", LocalizedStrings.format("colors"))
                ImageUtils.saveBitmap(sheet, "png", out, 92)
                // The same codes return as the note, one per line, most common color first.
                val codes = hexCodes.joinToString("\n")
                return Pair(listOf(out), codes)
            }

            "extract" -> {
                val destination = job.createUniqueDir(source.baseName.trim())
                // The folder itself, not its files, is the result, so run measures it by walking
                // it.
                ArchiveCounter.MODE_0.countArchiveEntries(source, destination)
                return Pair(listOf(destination), null)
            }

            "resize" -> {
                // Without an option the default is 50, read as 50 percent.
                val textOption = option ?: "50"
                // A bounds-only decode reads the size without loading pixels; if that gives no
                // positive size, the picture is fully decoded to measure it.
                val imageSize = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(source.file.path, imageSize)
                val currentSize = max(imageSize.outWidth, imageSize.outHeight).takeIf { it > 0 }
                    ?: max(ImageUtils.decodeImage(source.file, null).width, ImageUtils.decodeImage(source.file, null).height)

                // Up to 100 the option is a percentage, above it a long-side size in pixels.
                val targetEdge = textOption.toIntOrNull()?.let { percent ->
                    if (percent <= 100) {
                        (percent * currentSize / 100).coerceAtLeast(1)
                    } else {
                        // For a 4000-pixel long side, 25 gives 1000, 800 gives 800, and text that
                        // is not a number falls back to half, 2000.
                        percent
                    }
                } ?: (currentSize / 2)

                // A target not below the current long side is refused, for example 5000 on a
                // 4000-pixel picture; 100 percent always ends here, because it equals the current
                // size.
                if (targetEdge >= currentSize) {
                    throw ActionException(LocalizedStrings.format("This picture is already smaller than %@ pixels.", textOption), true)
                }
                // The target long side goes to decodeImage as its size argument, the same slot
                // compress fills with its limit.
                val bitmap = ImageUtils.decodeImage(source.file, targetEdge)
                val format = ImageUtils.outputFormat(source)
                val out = job.output(source, format, LocalizedStrings.format("resized"))
                ImageUtils.saveBitmap(bitmap, format, out, 90)
                return wrapFiles(out)
            }

            "rotate" -> {
                // PDFs have pages, not pixels: turn the page rotation instead.
                if (kind == FileKind.PDF) {
                    // The turn adds to each page's existing angle modulo 360, so a page at 270
                    // turned right becomes 0; left uses 270 rather than -90, which keeps the sum
                    // non-negative. "flip" has no PDF case and turns like right.
                    val turn = option ?: "right"
                    val out = ArchiveCounter.loadPdf(job.context, source.file).use { pdf ->
                        val degrees = when (turn) {
                            "left" -> 270
                            "180" -> 180
                            else -> 90
                        }
                        for (page in pdf.pages) {
                            page.rotation = (page.rotation + degrees) % 360
                        }
                        // The document is saved inside use, before it is closed.
                        job.output(source, "pdf", LocalizedStrings.format("rotated")).also { pdf.save(it) }
                    }
                    return wrapFiles(out)
                }

                // For pictures, "flip" mirrors left to right instead of rotating.
                val turn = option ?: "right"

                val bitmap = ImageUtils.decodeImage(source.file, null)
                val matrix = Matrix()
                when (turn) {
                    "left" -> matrix.postRotate(-90f)
                    "180" -> matrix.postRotate(180f)
                    "flip" -> matrix.postScale(-1f, 1f)
                    else -> matrix.postRotate(90f)
                }

                // createBitmap applies the matrix over the whole picture, so a quarter turn swaps
                // width and height; the filter flag smooths the resampled pixels.
                val turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                val format = ImageUtils.outputFormat(source)
                val out = job.output(source, format, LocalizedStrings.format("rotated"))

                ImageUtils.saveBitmap(turned, format, out, 92)
                return wrapFiles(out)
            }

            "compress" -> {
                // Any unknown level takes the medium settings.
                val levelKey = option ?: "medium"
                when (kind) {
                    FileKind.IMAGE -> {
                        // Each level pairs an encoder quality with a long-side limit, and light
                        // keeps full size; this local quality shadows the quality parameter inside
                        // the image branch.
                        val (quality, maxSize) = when (levelKey) {
                            "light" -> 80 to null
                            "strong" -> 45 to 2048
                            else -> 65 to 3200
                        }
                        val bitmap = ImageUtils.decodeImage(source.file, maxSize)
                        val extension = FileTools.normalizeExtension(source.extension)
                        // Transparency is checked on a copy scaled to 256, and counts only if some
                        // pixel has alpha below 250, so a fully opaque alpha channel does not
                        // force WebP.
                        val hasTransparency = bitmap.hasAlpha() && ImageUtils.scaleDown(bitmap, 256).let { probe ->
                            val pixels = IntArray(probe.width * probe.height)
                            probe.getPixels(pixels, 0, probe.width, 0, 0, probe.width, probe.height)
                            pixels.any { pixel -> (pixel ushr 24) < 250 }
                        }
                        // Transparent pictures go to WebP to keep alpha, HEIC stays HEIC only
                        // where it is supported, WebP stays WebP, and everything else becomes
                        // JPEG.
                        val outFormat = when {
                            hasTransparency -> "webp"
                            extension == "heic" && FileTools.isHeicSupported() -> "heic"
                            extension == "webp" -> "webp"
                            else -> "jpg"
                        }
                        val out = job.output(source, outFormat, LocalizedStrings.format("compressed"))
                        ImageUtils.saveBitmap(bitmap, outFormat, out, quality)
                        // An output that is not smaller than the source is deleted and reported,
                        // so compress never returns a file at least as large as the input.
                        if (out.length() >= source.file.length()) {
                            out.delete()
                            throw ActionException(LocalizedStrings.format("This picture is already as small as it gets."), true)
                        }
                        return wrapFiles(out)
                    }

                    // PDF, video and audio pass the level key to their own compressor; other kinds
                    // are rejected.
                    FileKind.PDF -> return wrapFiles(ArchiveCounter.HEAVY.compress(job, source, levelKey))
                    FileKind.VIDEO -> return wrapFiles(ArchiveCounter.VIDEO.compress(job, source, levelKey))
                    FileKind.AUDIO -> return wrapFiles(ArchiveCounter.AUDIO.compress(job, source, levelKey))
                    else -> rejectFile()
                }
            }

            "ocr" -> {
                // Either path returns a file and a text; the text becomes the note.
                val result = if (kind == FileKind.PDF) {
                    ArchiveCounter.HEAVY.extractPdfText(job, source)
                } else {
                    ArchiveCounter.MEDIUM.extractTextToFile(job, source)
                }
                return Pair(listOf(result.first), result.second)
            }

            "crop" -> {
                // The region's edges are fractions of the picture's width and height, not pixels.
                if (region == null) {
                    throw ActionException(LocalizedStrings.format("Choose a part of the picture to keep."), true)
                }
                val bitmap = ImageUtils.decodeImage(source.file, null)
                // Left and top are clamped inside the picture, and width and height to the room
                // left after them; for example, 0.5 to 1.2 on a 1000-pixel width gives left 500
                // and a width of 700 cut to 500.
                val left = (region.left * bitmap.width).toInt().coerceIn(0, bitmap.width - 1)
                val top = (region.top * bitmap.height).toInt().coerceIn(0, bitmap.height - 1)
                val width = ((region.right - region.left) * bitmap.width).toInt().coerceIn(1, bitmap.width - left)
                val height = ((region.bottom - region.top) * bitmap.height).toInt().coerceIn(1, bitmap.height - top)

                val cropped = Bitmap.createBitmap(bitmap, left, top, width, height)
                val format = ImageUtils.outputFormat(source)
                val out = job.output(source, format, LocalizedStrings.format("cropped"))
                ImageUtils.saveBitmap(cropped, format, out, 92)
                return wrapFiles(out)
            }

            "mute" -> return wrapFiles(ArchiveCounter.VIDEO.muteVideo(job, source))

            "nobg" -> return wrapFiles(ImageUtils.makeBackgroundTransparent(job, source))

            "media" -> {
                // The file is only opened as a zip when its extension is one of these; the
                // contents are not checked first.
                val archiveExtensions = setOf("docx", "pptx", "ppsx", "potx", "pptm", "xlsx", "xlsm", "odt")
                if (source.extension.lowercase() !in archiveExtensions) {
                    throw ActionException(LocalizedStrings.format("Only Office and iWork files carry pictures inside them."), true)
                }

                // The folder is made before the scan and removed again if nothing was extracted.
                val folder = job.createUniqueDir("${source.baseName} (${LocalizedStrings.format("media")})")
                var extracted = 0
                ZipFile(source.file).use { zip ->
                    val entries = zip.entries()
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val lowerName = entry.name.lowercase()

                        // An entry counts when it is a file whose name lacks "thumbnail", whose
                        // extension is in MEDIA_EXTENSIONS, and which sits under a /media/ folder
                        // or a top-level pictures/ folder; word/media/image1.png qualifies,
                        // docProps/thumbnail.jpeg does not.
                        val isMedia =
                            !entry.isDirectory && "thumbnail" !in lowerName && lowerName.substringAfterLast('.') in Retrier.MEDIA_EXTENSIONS && ("/media/" in lowerName || lowerName.startsWith("pictures/"))
                        if (isMedia) {
                            // Only the last path segment names the output, so the entry's folders
                            // are dropped; uniqueFile gets the base name and extension separately.
                            val baseName = entry.name.substringAfterLast('/').substringBeforeLast('.')
                            val targetFile = FileUtils.uniqueFile(folder, baseName, entry.name.substringAfterLast('.', ""))
                            zip.getInputStream(entry).use { input ->
                                FileOutputStream(targetFile).use { output -> input.copyTo(output) }
                            }
                            extracted++
                        }
                    }
                }

                if (extracted == 0) {
                    folder.deleteRecursively()
                    throw ActionException(LocalizedStrings.format("There are no pictures, videos or sounds inside this file."), true)
                }
                return Pair(listOf(folder), null)
            }

            "nogps" -> {
                val ext = FileTools.normalizeExtension(source.extension)
                // Any failure while reading EXIF counts as having no location.
                val hasGps = runCatching { ExifInterface(source.file.path).latLong }.getOrNull() != null
                if (!hasGps) {
                    throw ActionException(LocalizedStrings.format("This picture has no location in it. Nothing to remove."), true)
                }

                // Location is checked before format, so a picture without a location gets that
                // message even in an unsupported format.
                if (ext !in setOf("jpg", "png", "webp")) {
                    throw ActionException(LocalizedStrings.format("Android can't remove the location from this kind of picture. Make it a JPG first."), true)
                }

                val out = job.output(source, source.extension.lowercase(), LocalizedStrings.format("no location"))
                // The copy is edited and the source is left as it was; setting each GPS tag to
                // null clears it when the attributes are saved.
                source.file.copyTo(out)
                val exif = ExifInterface(out.path)
                ImageUtils.GPS_TAG_NAMES.forEach { tag -> exif.setAttribute(tag, null) }
                exif.saveAttributes()

                // The copy is read back afresh; if a location is still there, the copy is deleted
                // and the step fails.
                if (ExifInterface(out.path).latLong != null) {
                    out.delete()
                    throw ActionException(LocalizedStrings.format("Something went wrong."))
                }
                return wrapFiles(out)
            }

            "speak" -> return wrapFiles(Retrier.speak(job, source))

            "split" -> return Pair(ArchiveCounter.HEAVY.splitPdf(job, source), null)

            "snapshot" -> {
                // The duration comes from readVideoInfo, and the finally block releases the
                // retriever even when no frame comes back.
                val infoVideo = ArchiveCounter.readVideoInfo(source.file)
                val retriever = MediaMetadataRetriever()
                val out: File
                try {
                    // The frame is read with OPTION_CLOSEST_SYNC, the nearest sync frame to the
                    // middle; for example, a 60000 ms video asks for 30000000 microseconds.
                    retriever.setDataSource(source.file.path)
                    // Half the duration in milliseconds, given in microseconds: the middle of the video.
                    val frame = retriever.getFrameAtTime(infoVideo.durationMs * 500, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?: throw ActionException(LocalizedStrings.format("This video can't be read."))
                    out = job.output(source, "jpg", LocalizedStrings.format("frame"))
                    ImageUtils.saveBitmap(frame, "jpg", out, 92)
                } finally {
                    retriever.release()
                }
                return wrapFiles(out)
            }
        }
        // Any action id not matched above becomes the target format of a conversion, for example
        // "pdf" or "mp4".
        return processFile(job, source, action.id, option, quality)
    }

    /** Converts one file into the target format. */
    suspend fun processFile(job: TaskOutput, src: ConversionRequest, tgt: String, transform: String?, quality: String?): Pair<List<File>, String?> =
        when (src.kind) {
            FileKind.IMAGE ->
                if (tgt == "pdf") {
                    // An image converted to PDF goes through the merge path with a single input,
                    // passing its transform and quality.
                    Pair(listOf(ArchiveCounter.HEAVY.mergePdfs(job, listOf(src), transform, quality)), null)
                } else {
                    Pair(listOf(ImageUtils.exportImage(job, src, tgt, transform)), null)
                }

            // Picture targets render pages and may give several files; text targets extract the
            // text first.
            FileKind.PDF ->
                when (tgt) {
                    "jpg", "png", "heic",
                    "tiff", "webp" -> Pair(ArchiveCounter.HEAVY.renderPages(job, src, tgt, transform, src.file), null)

                    "docx", "txt", "rtf",
                    "html" -> {
                        // Text is stripped in reading-position order, and carriage returns are
                        // removed so the later split on newlines gives clean lines.
                        val text = ArchiveCounter.loadPdf(job.context, src.file).use { doc ->
                            if (doc.numberOfPages == 0) throw ActionException(LocalizedStrings.format("This PDF has no pages."))
                            PDFTextStripper()
                                .apply { sortByPosition = true }.run { getText(doc) }
                        }.replace("\r", "").trim()
                        if (text.isBlank()) throw ActionException(
                            LocalizedStrings.format(
                                "This PDF has no text in it (it may be a scan). Try OCR on the inner ring."
                            ), true
                        )
                        // Each extracted line becomes one paragraph, and no transform is passed.
                        Pair(Retrier.writeDocument(job, src, tgt, null, text.split("\n")), null)
                    }

                    else -> rejectFile()
                }

            FileKind.DOCUMENT -> {
                val paragraphs = Retrier.readParagraphs(src)
                // A document with no paragraphs is refused too, because all is true on an empty
                // list.
                if (paragraphs.all { it.isBlank() }) throw ActionException(LocalizedStrings.format("This document has no words to read."), true)
                Pair(Retrier.writeDocument(job, src, tgt, transform, paragraphs), null)
            }

            FileKind.PRESENTATION -> {
                // Presentations only convert to plain text.
                if (tgt != "txt") rejectFile()
                val text = Retrier.readSlideText(src)
                if (text.isBlank()) throw ActionException(LocalizedStrings.format("No words were found on these slides."), true)
                val out = job.output(src, "txt")
                out.writeText(text)
                Pair(listOf(out), null)
            }

            // Every spreadsheet target goes to convertSpreadsheet, which gets the transform.
            FileKind.SPREADSHEET -> Pair(Retrier.convertSpreadsheet(job, src, tgt, transform), null)

            // Video to m4a fixes the bitrate at 192000 and, like wav, passes no transform; gif and
            // mp4 use it.
            FileKind.VIDEO -> Pair(
                listOf(
                    when (tgt) {
                        "gif" -> ArchiveCounter.VIDEO.encodeVideoToGif(job, src, transform)
                        "m4a" -> ArchiveCounter.AUDIO.convertToFile(job, src, "m4a", null, bitrate = 192000)
                        "mp4" -> ArchiveCounter.VIDEO.compressVideo(job, src, transform)
                        "wav" -> ArchiveCounter.AUDIO.convertToFile(job, src, "wav", null)
                        else -> rejectFile()
                    }
                ),
                null
            )

            // Audio targets are not filtered here; convertToFile receives any target and the
            // transform.
            FileKind.AUDIO -> Pair(
                listOf(
                    ArchiveCounter.AUDIO.convertToFile(job, src, tgt, transform)
                ),
                null
            )

            else -> rejectFile()
        }
}
