package app.call.ui

/**
 * CallEndScreens.kt's top-level values under the class name decompiled Java reads them by
 * (`ScreensKt.items`, in StarRatingLabel): that file itself compiles to CallEndScreensKt.
 */
object ScreensKt {
    /** The call-ended screen's feedback tags ([FEEDBACK_TAGS]). */
    @JvmField
    val items: List<String> = FEEDBACK_TAGS
}
