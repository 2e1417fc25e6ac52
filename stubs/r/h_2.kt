// Library-name bridge: r.h_2 (AnimatedContentScope, the receiver of a navigation destination) hands on to androidx.compose.animation.AnimatedContentScope.
package r

typealias h_2 = androidx.compose.animation.AnimatedContentScope
