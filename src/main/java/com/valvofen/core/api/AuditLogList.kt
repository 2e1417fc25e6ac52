package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** A page of audit log rows with its paging info. */
@Serializable
data class AuditLogList(val items: List<AuditLog>, val page: PageInfo)
