package app.media

object DefaultProviders {
    /** The licence SDK script that the licence page inlines, read from the app's assets. */
    @JvmField
    val DEFAULT: () -> String = {
        LicenceBridge.context!!.assets.open("licence-sdk.js").bufferedReader().use { it.readText() }
    }
}
