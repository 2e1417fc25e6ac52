package app.util

/** The key a peer is known by outside one screen: its type and id, as in "host:h_1". */
fun peerKey(hostId: String): String = "host:$hostId"
