package app.media

import android.media.MediaCodecList
import android.os.Build

object UseCases {
    /** Whether this phone can encode HEIC pictures: Android 9 or later with an HEVC encoder. */
    @JvmField
    val heicSupport: () -> Boolean = {
        Build.VERSION.SDK_INT >= 28 && MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
            info.isEncoder && info.supportedTypes.any { it.equals("video/hevc", true) || it.equals("image/vnd.android.heic", true) }
        }
    }
}
