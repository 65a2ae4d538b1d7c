/*
 * Holds one E2.e value, passed in as an E2.f_2 and stored final.
 */
package app.media;

public final class ValueHolder {
    public final E2.e value;

    public ValueHolder(E2.f_2 value) {
        this.value = value;
    }
}
