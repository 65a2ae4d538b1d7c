package app.media

import java.util.Locale

/** How a quality choice key shows on the choice ring and under the dial. */
object ChoiceLabels {
    @JvmStatic
    fun label(choice: String): String = when (choice) {
        "hq", "mq", "lq" -> choice.uppercase(Locale.ROOT)
        "light", "medium", "strong" -> LocalizedStrings.format(choice.replaceFirstChar { it.titlecase(Locale.ROOT) })
        "1920", "1080", "512" -> LocalizedStrings.format("%@ px", choice)
        "50", "75", "25" -> "$choice%"
        "right" -> LocalizedStrings.format("Right 90°")
        "left" -> LocalizedStrings.format("Left 90°")
        "180" -> "180°"
        "flip" -> LocalizedStrings.format("Mirror")
        else -> choice
    }
}
