package app.ui

import com.valvofen.core.api.Conversation

/** A page of the conversation list, under the name its loader returns. */
typealias Page2 = PageOf<Conversation>
