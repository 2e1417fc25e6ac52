/*
 * Wraps a list of profile-field change requests under an items key for serialization.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileChangeList(val items: List<ProfileChange>)
