// Library-name bridge: runtime.RememberMarker (an invented name of Composer.Empty) hands on to androidx.compose.runtime.Composer.
package runtime

/** What rememberedValue() gives when nothing is remembered yet. */
object RememberMarker {
    /** Composer.Empty */
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
