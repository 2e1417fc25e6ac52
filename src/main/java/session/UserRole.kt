package session

/** The chat side enum (USER, HOST) under the name the chat screen reads it by. */
typealias UserRole = app.session.ChatRole
