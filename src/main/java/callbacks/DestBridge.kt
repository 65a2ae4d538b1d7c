package callbacks

import com.ixrivio.filedial.MainActivity

/** Opens the system file picker for files of any type. */
class DestBridge(private val id: Int, private val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.pickerLauncher.launch(arrayOf("*/*"))
}
