package app.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity behind this context, or null when there is none (the application context, a
 * service). Compose hands screens a context that may wrap the activity several times over (themes,
 * locale overrides), so the wrappers are unwrapped until an activity or the base is reached. The
 * sign-in pickers need the activity to show over.
 */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}
