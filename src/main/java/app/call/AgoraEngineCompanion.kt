package app.call

/**
 * The companion of [AgoraEngineWrapper]. The engine callbacks (AgoraEventHandler) show a network
 * quality as a word; the optimised build inlined [qualityLabel] there and kept only a reference to
 * this companion.
 */
open class AgoraEngineCompanion {
    /**
     * The worse of the two directions on Agora's 0..6 scale as a word: 1 excellent, 3 poor,
     * 4 or 5 bad, 6 down; anything else, including 0 (unknown) and 2, good.
     */
    fun qualityLabel(txQuality: Int, rxQuality: Int): String = when (maxOf(txQuality, rxQuality)) {
        1 -> "excellent"
        3 -> "poor"
        4, 5 -> "bad"
        6 -> "down"
        else -> "good"
    }
}
