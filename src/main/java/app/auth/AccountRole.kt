package app.auth

/** The side enum (USER, HOST) under the name the sign-in footer passes it by. */
typealias AccountRole = app.session.ChatRole
