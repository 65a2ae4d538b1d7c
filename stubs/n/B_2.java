/* Stand-in for detectDragGestures' gesture block: it holds the four handlers n.J_2 hands on to. */
package n;

public final class B_2 {
    /** Function1 (a geometry.Point), Function2 (input.PointerChange, geometry.Point), Function0, Function0. */
    public final Object onDragStart;
    public final Object onDrag;
    public final Object onDragEnd;
    public final Object onDragCancel;

    public B_2(Object onDragStart, Object onDrag, Object onDragEnd, Object onDragCancel, Object unused) {
        this.onDragStart = onDragStart;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
    }
}
