package app.media

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import org.robolectric.Robolectric

/** Another app's files, handed over as content uris the way a share sheet does. */
class SharedFiles : ContentProvider() {
    override fun onCreate() = true

    private fun file(uri: Uri) = files[uri.lastPathSegment] ?: throw java.io.FileNotFoundException(uri.toString())

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }

    override fun getType(uri: Uri): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension.lowercase())

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private const val AUTHORITY = "com.example.files"
        private val files = HashMap<String, File>()

        /** A content uri for the file; the provider is set up on first use in each test. */
        fun uri(file: File): Uri {
            Robolectric.buildContentProvider(SharedFiles::class.java).create(ProviderInfo().apply { authority = AUTHORITY })
            val key = "${files.size}-${file.name}"
            files[key] = file
            return Uri.parse("content://$AUTHORITY/$key")
        }
    }
}
