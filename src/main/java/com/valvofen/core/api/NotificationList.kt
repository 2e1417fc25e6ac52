/*
 * Serializable page of notifications, carrying an unread count and paging data.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * unread is decoded as its own Long rather than counted from items.
 */
@Serializable data class NotificationList(val items: List<Notification>, val unread: Long, val page: PageInfo)
