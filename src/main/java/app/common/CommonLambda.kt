package app.common

/**
 * The label a chip selector shows for a key; [kind] 8 (the support form's topics, lowercase keys
 * such as "call" or "kyc") shows the key with its first letter upper-cased, the only kind called.
 */
class CommonLambda(val kind: Int) : (String) -> String {
    override fun invoke(key: String): String = key.replaceFirstChar { it.uppercaseChar() }
}
