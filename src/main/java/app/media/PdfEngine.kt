package app.media

import android.content.Context
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File

/** HEAVY's work: PDFs. */
internal object PdfEngine {
    fun load(context: Context, file: File): PDDocument = TODO("step 6: PDF")

    suspend fun merge(job: TaskOutput, inputs: List<ConversionRequest>, transform: String?, quality: String?): File = TODO("step 6: PDF")

    suspend fun compress(job: TaskOutput, src: ConversionRequest, level: String): File = TODO("step 6: PDF")

    suspend fun ocr(job: TaskOutput, src: ConversionRequest): Pair<File, String?> = TODO("step 6: PDF")

    suspend fun split(job: TaskOutput, src: ConversionRequest): List<File> = TODO("step 6: PDF")

    suspend fun render(job: TaskOutput, src: ConversionRequest, format: String, transform: String?, file: File): List<File> = TODO("step 6: PDF")
}
