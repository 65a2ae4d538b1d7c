/* Stand-in for media3-transformer's Muxer.Factory for MP4: a = the sample MIME types MediaMuxer takes per track type. */
package S1;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class N_2 {
    public List<String> a(int trackType) {
        if (trackType == C.TRACK_TYPE_VIDEO) {
            return Arrays.asList(MimeTypes.VIDEO_H264, MimeTypes.VIDEO_H265, MimeTypes.VIDEO_MP4V, MimeTypes.VIDEO_H263, MimeTypes.VIDEO_AV1);
        }
        if (trackType == C.TRACK_TYPE_AUDIO) {
            return Arrays.asList(MimeTypes.AUDIO_AAC, MimeTypes.AUDIO_AMR_NB, MimeTypes.AUDIO_AMR_WB, MimeTypes.AUDIO_OPUS, MimeTypes.AUDIO_VORBIS);
        }
        return Collections.emptyList();
    }
}
