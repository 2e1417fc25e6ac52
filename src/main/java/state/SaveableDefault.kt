package state

import androidx.compose.runtime.mutableStateOf

/**
 * The initial value of one saveable field of the onboarding forms, by [kind]: the factory the
 * screens hand rememberSaveable, so each field starts empty and survives rotation.
 * 7 the display name, 8 the day, 9 the month, 10 the year of birth (texts, empty); 11 the consent box
 * (unticked); 12 the languages (none picked); 13 the date of birth (none picked, so no age yet).
 */
class SaveableDefault(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any = when (kind) {
        11 -> mutableStateOf(false)
        12 -> mutableStateOf(emptyList<String>())
        13 -> mutableStateOf<String?>(null)
        else -> mutableStateOf("")
    }
}
