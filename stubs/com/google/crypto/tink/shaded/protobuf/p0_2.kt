// Library-name bridge: com.google.crypto.tink.shaded.protobuf.p0_2 (an R8-merged holder; here ClipKt.clip and a picker input) hands on to androidx.compose.ui.draw.clip.
package com.google.crypto.tink.shaded.protobuf

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** R8 merged Compose's clip into a class of the shaded protobuf; only clip is reached here. */
object p0_2 {
    /**
     * The input the screenshot pickers launch with (ProtoWriteAction): their contract is
     * GetContent / GetMultipleContents, whose input is the MIME type of what may be picked.
     */
    @JvmStatic
    fun b(): String = "image/*"

    /** Modifier.clip(shape) */
    @JvmStatic
    fun h(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * An app global R8 moved here: the display name the sign-in result suggests
     * (AuthResult.suggestedDisplayName), set on sign-in and read as the setup form's first name.
     */
    @JvmField
    var f: String? = null
}
