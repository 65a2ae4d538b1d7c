/*
 * Only the media3 meaning of B.A0_2: the holder made by ctor(8), whose b is the muxer factory
 * (S1.N_2). The Compose helper writes the other meanings in the same file.
 */
package B

class A0_2(id: Int) {
    @JvmField
    var b: Any? = if (id == 8) S1.N_2() else null
}
