package app.media

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes the export's caller when the Transformer finishes: Unit on success, "can't be read" on failure. */
internal class ExportListener(private val cont: CancellableContinuation<Unit>) : S1.o0_2.Listener {
    override fun onCompleted() {
        if (cont.isActive) cont.resume(Unit)
    }

    override fun onError(error: Exception) {
        if (cont.isActive) cont.resumeWithException(ActionException(LocalizedStrings.format("This video can't be read.")))
    }
}
