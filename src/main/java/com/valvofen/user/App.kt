package com.valvofen.user

import android.app.Application
import app.support.initializeContext
import kotlinx.coroutines.runBlocking

/**
 * The user app's process: the session is built before any activity, service or push handler
 * reaches SessionManager.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        runBlocking { initializeContext(this@App) }
    }
}
