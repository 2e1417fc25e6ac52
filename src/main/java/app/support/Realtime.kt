/*
 * The realtime client under the names the chat collectors of this package use without an import.
 * One class each: see app/realtime.
 */
package app.support

typealias ClientContext = app.realtime.ClientContext
typealias EventSubscription = app.realtime.EventSubscription
