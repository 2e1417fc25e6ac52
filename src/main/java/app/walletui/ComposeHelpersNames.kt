package app.walletui

/**
 * ComposeHelpers.kt's functions under the class name Java callers use (`ComposeHelpers.x`): the
 * file itself compiles to ComposeHelpersKt.
 */
object ComposeHelpers {
    /** A copy of [list] that later changes to the original do not reach (`toList()`). */
    @JvmStatic
    fun <T> freezeList(list: List<T>): List<T> = list.toList()

    /** Opens or creates the conversation with the host [hostId] ([app.walletui.loadConversation]). */
    @JvmStatic
    suspend fun loadConversation(hostId: String): String = app.walletui.loadConversation(hostId)

    /**
     * The reel's muted-speaker icon once MuteButtonContent has built it: Java reads and writes the
     * cache here, as a field of this class (the top-level cachedIconA is ComposeHelpersKt's).
     */
    @JvmField
    var cachedIconA: q0.e_2? = null
}
