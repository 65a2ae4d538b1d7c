package app.media;

import com.ixrivio.filedial.MainActivity;

/** The self-test's progress line: shown as the activity's toast text while the test runs. */
public final class SelfTestProgressLine extends v2.i_2 implements u2.c_2 {
    public final int id;
    public final MainActivity activity;

    public SelfTestProgressLine(int id, MainActivity activity) {
        super(1);
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object c(Object line) {
        this.activity.st.lastError.setValue((String) line);
        return h2.j_2.a;
    }
}
