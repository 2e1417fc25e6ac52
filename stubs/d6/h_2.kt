// Library-name bridge: d6.f_2 (Sequence) and d6.h_2 (kotlin.sequences' SequencesKt) hand on to kotlin.sequences.
package d6

typealias f_2<T> = Sequence<T>

/** The sequence builders as the decompiled code calls them. */
object h_2 {
    /** generateSequence(seed, next): [seed], then [next] of each element until it gives null. */
    @JvmStatic
    fun <T : Any> d0(next: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, next)
}
