package app.media

import com.ixrivio.filedial.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Loads the items on the IO dispatcher, then optionally selects and queues item [id]
 *  and runs [queue], given as "<item id>:<query>". */
suspend fun CoroutineScope.selectFormat(activity: MainActivity, id: String?, queue: String?, demoFile: String?) {
    val result = withContext(Dispatchers.IO, DemoCacheLoader(activity, demoFile, null))
    activity.st.setItems(U3.m_2.Q(result))
    delay(900)
    // An id that matches no item selects and queues nothing.
    if (id != null) {
        val found = (activity.st.getFormatItems() + activity.st.getOtherItems()).find { it.id == id }
        if (found != null) {
            val group = found.group
            // The index is looked up in the list of the item's own group, formats or others.
            activity.st.select(group, (if (group == ItemGroup.FORMATS) activity.st.getFormatItems() else activity.st.getOtherItems()).indexOf(found))
            val st = activity.st
            st.selection.value = Pair(group, (if (group == ItemGroup.FORMATS) st.getFormatItems() else st.getOtherItems()).indexOf(found))
            delay(500)
            activity.st.queueAction(found)
        }
    }
    if (queue != null) {
        // Only the first two ":" parts are used. "abc:x:y" gives provider "abc" and query "x", and
        // no colon gives a null query.
        val parts = queue.split(":")
        val provider = parts[0]
        val rawQuery = parts.getOrNull(1)
        val providerItem = (activity.st.getFormatItems() + activity.st.getOtherItems()).find { it.id == provider }
        if (providerItem != null) {
            val group = providerItem.group
            val items = if (group == ItemGroup.FORMATS) activity.st.getFormatItems() else activity.st.getOtherItems()
            activity.st.select(group, items.indexOf(providerItem))
            activity.st.selection.value = Pair(group, items.indexOf(providerItem))
            delay(600)
            activity.st.runJob(providerItem, rawQuery, null)
        }
    }
}
