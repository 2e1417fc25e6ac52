package com.valvofen.core.push

import app.testing.TestBackend
import app.testing.awaitMain
import app.testing.TestBackend.signIn
import backend.pushTokens
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** FCM's side of the session: the device's token goes to the server, and a call push wakes the call. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    private val service = Robolectric.buildService(PushService::class.java).create().get()

    @Test fun aNewTokenIsRegisteredOnlyWhenSignedIn() {
        service.onNewToken("fcm-before")
        signIn("pushed")
        service.onNewToken("fcm-after")
        awaitMain("the registered token") { backend.pushTokens("pushed@example.com").isNotEmpty() }
        assertEquals(listOf("fcm-after"), backend.pushTokens("pushed@example.com"))
    }

    @Test fun anIncomingCallPushConnectsRealtime() {
        // Signed in after the app's start, so no socket yet.
        val account = signIn("woken").account.id
        assertEquals(0, backend.realtimeSockets(account))
        service.onMessageReceived(RemoteMessage.Builder("to").addData("kind", "call.incoming").build())
        awaitMain("the socket") { backend.realtimeSockets(account) > 0 }
    }
}
