/*
 * Loads a demo item on the IO dispatcher and hands it to the activity's shared state. After fixed
 * delays, it can also select and queue the item matching id, and run a job for the provider named
 * in queue. Both steps search formatItems followed by otherItems. Each switches to the tab for the
 * found item's ring and sets selection to that ring and the item's index within its list before
 * acting. An id or provider that matches nothing is ignored.
 */
package app.media

import com.ixrivio.filedial.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

/** Loads the items on the IO dispatcher, then optionally selects and queues item [id]
 *  and runs [queue], given as "<item id>:<query>". */
suspend fun CoroutineScope.selectFormat(activity: MainActivity, id: String?, queue: String?, demoFile: String?) {
    // mkdirs makes sure the "demo" directory under the cache exists before DemoFiles.load receives
    // it.
    val result = withContext(Dispatchers.IO) { DemoFiles.load(activity.applicationContext, File(activity.cacheDir, "demo").apply { mkdirs() }, demoFile) }
    activity.st.loadItems(listOf(result))
    delay(900)
    if (id != null) {
        val found = (activity.st.formatItems + activity.st.otherItems).find { it.id == id }
        if (found != null) {
            val group = found.ring
            activity.st.setTab(group, (if (group == ImageFormat.FORMATS) activity.st.formatItems else activity.st.otherItems).indexOf(found))
            val st = activity.st
            st.selection.value = Pair(group, (if (group == ImageFormat.FORMATS) st.formatItems else st.otherItems).indexOf(found))
            delay(500)
            activity.st.queueAction(found)
        }
    }
    if (queue != null) {
        // For example, "abc:cats" gives provider "abc" and query "cats", while "abc" alone gives a
        // null query; only the text between the first and second colon is used as the query.
        val parts = queue.split(":")
        val provider = parts[0]
        val rawQuery = parts.getOrNull(1)
        val providerItem = (activity.st.formatItems + activity.st.otherItems).find { it.id == provider }
        if (providerItem != null) {
            val group = providerItem.ring
            val items = if (group == ImageFormat.FORMATS) activity.st.formatItems else activity.st.otherItems
            activity.st.setTab(group, items.indexOf(providerItem))
            activity.st.selection.value = Pair(group, items.indexOf(providerItem))
            delay(600)
            activity.st.runJob(providerItem, rawQuery, null)
        }
    }
}
