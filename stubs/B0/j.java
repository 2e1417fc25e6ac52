// Library-name bridge: B0.j (ComposeUiNode's node constructor and setters) hands on to androidx.compose.ui.node.ComposeUiNode.
package B0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The node factory and setters that inlined Layout calls pass to createNode and Updater.set.
 * ComposeUiNode is internal to Kotlin (published for inlining), so Java reads them.
 */
@SuppressWarnings("rawtypes")
public final class j {
    private j() {
    }

    /** ComposeUiNode.Constructor */
    public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetModifier */
    public static final kotlin.jvm.functions.Function2 d = ComposeUiNode.Companion.getSetModifier();
    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final kotlin.jvm.functions.Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetMeasurePolicy */
    public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetCompositeKeyHash */
    public static final kotlin.jvm.functions.Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
