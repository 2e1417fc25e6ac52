// Library-name bridge: runtime.ComposerConstants (an invented holder of Composer.Empty) hands on to androidx.compose.runtime.Composer.Companion.Empty.
package runtime

/** The "nothing remembered yet" marker that rememberedValue() returns. */
object ComposerConstants {
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
