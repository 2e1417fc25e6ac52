// Library-name bridge: util.Checks is the R8 form of Kotlin's require().
package util

/**
 * What R8 made of `require(condition) { message }`: the failing branch calls out to one shared
 * thrower. It throws IllegalArgumentException, as require does.
 */
object Checks {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
