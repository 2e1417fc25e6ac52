package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Account deletion request. */
@Serializable
data class DeleteRequest(@SerialName("step_up_token") val stepUpToken: String)
