/*
 * Serializable list of FraudFlag items together with a PageInfo value.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class FraudFlagList(val items: List<FraudFlag>, val page: PageInfo)
