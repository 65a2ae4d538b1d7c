package geometry

import kotlin.math.roundToInt

/**
 * The slice of a ring of [count] slices that sits at the top when the ring is turned by
 * [angle] degrees (clockwise): slice i is drawn at i·360/count + angle. 0 for an empty ring.
 */
fun sectorIndex(count: Int, angle: Float): Int =
    if (count == 0) 0 else Math.floorMod((-angle / (360f / count)).roundToInt(), count)

/** A difference of angles brought into (-180, 180]. */
fun wrapAngle(angle: Float): Float {
    var a = angle % 360f
    if (a <= -180f) a += 360f
    if (a > 180f) a -= 360f
    return a
}
