/*
 * The realtime client under the package name the typing collector imports it by. One class each:
 * see app/realtime.
 */
package app.call

typealias ClientContext = app.realtime.ClientContext
typealias EventSubscription = app.realtime.EventSubscription
