package handlers

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.ixrivio.filedial.MainActivity

/** Loads the files picked in the system picker; cancelling it picks none and changes nothing. */
class ResultCallback(private val id: Int, private val activity: MainActivity) : ActivityResultCallback<List<@JvmSuppressWildcards Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        if (result.isNotEmpty()) activity.st.enqueue(result, null)
    }
}
