/* Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker1D (positions, not differences). */
package androidx.emoji2.text;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

public final class m_2 {
    public final VelocityTracker1D real;

    /** The int is an R8 merge id; isDataDifferential is false at the one call. */
    public m_2(int id, boolean isDataDifferential) {
        this.real = new VelocityTracker1D(isDataDifferential);
    }

    /** addDataPoint(timeMillis, value): the stub takes the arguments the other way round. */
    public void a(float value, long timeMillis) {
        real.addDataPoint(timeMillis, value);
    }

    /** calculateVelocity() */
    public float b() {
        return real.calculateVelocity();
    }
}
