package app.core

/** The chat side enum under the name the chat view model reads it by. */
typealias ActionHandler = app.session.ChatRole
