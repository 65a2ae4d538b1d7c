/*
 * Prepares a new input folder under cacheDir/jobs after deleting "in-" folders last modified over
 * an hour ago. It then copies each URI into that folder through model.copyUriToFile and returns
 * the requests in input order.
 */
package app.media

import android.net.Uri
import java.io.File

class JobDirectoryCollector(private val model: MainViewModel, private val uris: List<Uri>, private val prefix: String) {
    suspend fun run(): List<ConversionRequest> {
        val dir = File(model.context.cacheDir, "jobs").apply { mkdirs() }
        // Remove input folders of earlier jobs that are older than an hour
        dir.listFiles()?.filter { it.name.startsWith("in-") && it.lastModified() < System.currentTimeMillis() - 3_600_000 }
            ?.forEach { it.deleteRecursively() }
        // The nanoTime suffix gives each job its own folder name, and an empty uris list gives an
        // empty folder and an empty list.
        val jobDir = File(dir, "in-${System.nanoTime()}").apply { mkdirs() }
        return uris.mapIndexed { i, uri -> model.copyUriToFile(uri, jobDir, prefix, i) }
    }
}
