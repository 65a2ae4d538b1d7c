/*
 * Wraps one TextToSpeech call for a fixed locale so it runs only when b() is called, returning the
 * integer status as a boxed Integer. The mode given at construction picks setLanguage, which
 * changes the engine's language, or isLanguageAvailable, which only queries it.
 */
package app.media;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsLanguageTask extends v2.i_2 implements u2.a_2 {
    // 0 sets the language, anything else only checks its availability
    public final int mode;
    public final TextToSpeech textToSpeech;
    public final Locale locale;

    public TtsLanguageTask(TextToSpeech textToSpeech, Locale locale, int mode) {
        super(0);
        this.mode = mode;
        this.textToSpeech = textToSpeech;
        this.locale = locale;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                return Integer.valueOf(this.textToSpeech.setLanguage(this.locale));
            default:
                return Integer.valueOf(this.textToSpeech.isLanguageAvailable(this.locale));
        }
    }
}
