package app

/** The app-wide language flag: LocalizedStrings answers in Arabic while it is set. */
object Errors {
    @JvmField
    var isArabic = false
}
