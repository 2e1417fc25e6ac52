package app.support

import androidx.compose.runtime.Composer
import com.valvofen.core.api.Notification

/**
 * The notification rows' icon and unread-marker slots (ItemContent kind 1,
 * `CardContentComposable(0, n)` and `(1, n)`): NotificationRowContent (label 0 the bell, muted
 * once read; any other label an 8 dp accent dot while unread). That class casts its composer to
 * the decompiled view (runtime.UiComposer), while the row hands its slots the composer Compose
 * gives them, so this wraps it rather than being a typealias.
 */
class CardContentComposable(label: Int, notification: Notification) : Function2<Any?, Any?, Any?> {
    private val content = NotificationRowContent(label, notification)

    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(R.p_2.of(composer as Composer), changed)
}
