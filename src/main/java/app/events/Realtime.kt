/*
 * The realtime client under the package name the receipt job imports it by. One class each: see
 * app/realtime.
 */
package app.events

typealias ClientContext = app.realtime.ClientContext
typealias EventSubscription = app.realtime.EventSubscription
