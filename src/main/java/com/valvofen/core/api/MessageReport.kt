package com.valvofen.core.api

/**
 * The inline report body ({"category": …, "description": …}) of POST v1/messages/{id}/report,
 * under the name the report-message action builds it by; the reason it is given is the category.
 */
typealias MessageReport = ReportInline
