/*
 * A singleton whose m() always returns 1.0f. c, e and t hand off to i2.x_2 helpers with this
 * instance, and o applies the given operation to the supplied object and this instance.
 */
package app.media;

public final class UnitDensity implements N.m_2 {
    public static final UnitDensity INSTANCE = new UnitDensity();

    @Override
    public final l2.g_2 c(l2.h_2 key) {
        return i2.x_2.r(this, key);
    }

    @Override
    public final l2.i_2 e(l2.i_2 context) {
        return i2.x_2.B(this, context);
    }

    @Override
    public final float m() {
        return 1.0f;
    }

    @Override
    public final Object o(Object object, u2.e operation) {
        return operation.m(object, this);
    }

    @Override
    public final l2.i_2 t(l2.h_2 key) {
        return i2.x_2.z(this, key);
    }
}
