package com.valvofen.core.api

/**
 * The read mark ({"seq": 42}) under the name the chat's mark-read call builds it by: the user has
 * read the conversation up to that message.
 */
typealias MessageReceipt = ReadMark
