// Library-name bridge: the field-like reads of R.p_2 from Kotlin (O, P) hand on to androidx.compose.runtime.Composer.
package R

/** inserting, which Kotlin code reads as the field `O` (Java code's `O()` is skipToGroupEnd). */
val p_2.O: Boolean get() = real.inserting

/** compoundKeyHash, read as the field `P`. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val p_2.P: Int get() = real.compoundKeyHash
