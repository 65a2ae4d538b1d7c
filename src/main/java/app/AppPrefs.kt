package app

import android.content.SharedPreferences

/** The "stats" preferences: jobs done, xp, tricks found and bytes saved. */
class AppPrefs(@JvmField val prefs: SharedPreferences)
