/*
 * Serializable email-and-password pair for an admin login.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class AdminLogin(val email: String, val password: String)
