/*
 * Checks the localized text lookup and the count labels, first in English and then with
 * Errors.isArabic switched on. That flag is shared state on Errors, so the @After hook turns it
 * off after each test to keep the Arabic setting out of other tests.
 */
package app.media

import app.Errors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalizedStringsTest {
    @After
    fun english() {
        Errors.isArabic = false
    }

    @Test
    fun arabicLookupFallsBackToEnglishAndFillsPlaceholders() {
        // With the flag off, the key itself comes back as the English text.
        assertEquals("Resize", LocalizedStrings.format("Resize"))
        Errors.isArabic = true
        assertEquals("\u062a\u062d\u062c\u064a\u0645", LocalizedStrings.format("Resize"))
        // A key with no Arabic entry falls back to the key text, unchanged.
        assertEquals("No such text", LocalizedStrings.format("No such text"))
        // The %@ in the key is filled with the argument, here "PDF", inside the Arabic template.
        assertEquals("\u0623\u0641\u0644\u062a\u0647 \u0647\u0646\u0627 \u0644\u0640 PDF", LocalizedStrings.format("Drop here for %@", "PDF"))
    }

    @Test
    fun countLabelsTakeTheArabicNumberForms() {
        assertEquals("1 file", LocalizedStrings.fileCountLabel(1))
        assertEquals("0 pages", LocalizedStrings.pageCountLabel(0))
        Errors.isArabic = true
        // In Arabic, counts of 1 and 2 give labels with no digit, while 10 and 11 keep the digit
        // but take different noun forms, so the label depends on the number's range.
        assertEquals("\u0645\u0644\u0641 \u0648\u0627\u062d\u062f", LocalizedStrings.fileCountLabel(1))
        assertEquals("\u0645\u0644\u0641\u0627\u0646", LocalizedStrings.fileCountLabel(2))
        assertEquals("10 \u0645\u0644\u0641\u0627\u062a", LocalizedStrings.fileCountLabel(10))
        assertEquals("11 \u0645\u0644\u0641\u064b\u0627", LocalizedStrings.fileCountLabel(11))
        assertEquals("\u0635\u0641\u062d\u062a\u0627\u0646", LocalizedStrings.pageCountLabel(2))
        assertEquals("3 \u0635\u0641\u062d\u0627\u062a", LocalizedStrings.pageCountLabel(3))
    }
}
