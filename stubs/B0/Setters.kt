// Library-name bridge: B0.i_2 and B0.h_2 (the types of ComposeUiNode's Constructor and its setters) hand on to kotlin's function types.
package B0

/** The node factory's type: ComposeUiNode.Constructor. */
typealias i_2 = Function0<*>

/** A node setter's type: ComposeUiNode.SetCompositeKeyHash and the like. */
typealias h_2 = Function2<*, *, *>
