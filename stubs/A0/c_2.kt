/* media3's asset-loader slot marker, ctor(int) only; the Compose meaning of A0.c_2 is written by the Compose helper. */
package A0

class c_2() {
    /** The R8-merged placeholder in the AssetLoader.Factory slot; the Transformer stand-in ignores it. */
    @Suppress("UNUSED_PARAMETER")
    constructor(id: Int) : this()
}
