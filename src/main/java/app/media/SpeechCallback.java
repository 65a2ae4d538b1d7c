package app.media;

import android.speech.tts.UtteranceProgressListener;

/**
 * Resumes the continuation with true when the utterance with this id is done and with false
 * when it fails; callbacks for other utterances are ignored.
 */
public final class SpeechCallback extends UtteranceProgressListener {
    public final String utteranceId;
    public final E2.e continuation;

    public SpeechCallback(String utteranceId, E2.f_2 continuation) {
        this.utteranceId = utteranceId;
        this.continuation = continuation;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    private void finish(boolean success) {
        E2.e pending = this.continuation;
        try {
            if (pending.a()) pending.n(Boolean.valueOf(success));
        } catch (Throwable exception) {
            // An error while resuming is caught so it never escapes the speech callback.
            V2.B_2.q(exception);
        }
    }

    @Override
    public void onDone(String utteranceId) {
        // The listener receives every utterance of the engine, so only this id completes the
        // continuation.
        if (v2.h_2.a(utteranceId, this.utteranceId)) finish(true);
    }

    @Override
    public void onError(String utteranceId) {
        if (v2.h_2.a(utteranceId, this.utteranceId)) finish(false);
    }

    /**
     * Both onError overloads report false, so whichever one the platform calls ends the wait.
     */
    @Override
    public void onError(String utteranceId, int errorCode) {
        if (v2.h_2.a(utteranceId, this.utteranceId)) finish(false);
    }
}
