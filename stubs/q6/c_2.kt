// Library-name bridge: q6.c_2 (kotlinx.serialization.PolymorphicSerializer) hands on to kotlinx.serialization.
package q6

import kotlin.reflect.KClass

typealias c_2 = kotlinx.serialization.PolymorphicSerializer<*>

/** PolymorphicSerializer.baseClass under its minified name. */
val c_2.a: KClass<*> get() = baseClass

/** KClass.simpleName under its minified name (the base class's, in the descriptor's name). */
fun KClass<*>.b(): String? = simpleName
