/*
 * Names a document and version for acceptance.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * Same fields as Consent minus the acceptance time.
 */
@Serializable data class ConsentAccept(val document: String, val version: String)
