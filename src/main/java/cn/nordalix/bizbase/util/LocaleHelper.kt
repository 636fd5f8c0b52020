/*
 * Reports the default locale's country, plus a lowercase code limited to cn, jp, us or hk, falling
 * back to cn.
 */
package cn.nordalix.bizbase.util

import java.util.Locale

object LocaleHelper {

    val country: String
        get() = Locale.getDefault().country

    val lowerCaseCountry: String
        get() = when (val country: String = country) {
            "CN", "JP", "US" -> country.lowercase()
            "HK", "TW" -> "HK".lowercase()
            else -> "CN".lowercase()
        }
}
