package app.session

/**
 * Which side of a chat the app is: this app is the user's, so its messages are the "user" ones.
 * The server tells the sides apart by a message's sender_type, which [senderType] is. The same
 * enum is reached as app.core.ActionHandler and session.UserRole.
 */
enum class ChatRole(val senderType: String) {
    USER("user"),
    HOST("host"),
}
