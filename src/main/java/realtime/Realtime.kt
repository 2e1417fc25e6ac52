/*
 * The realtime client under the package name the event decoder, the presence updater and the
 * support heartbeat import it by. One class each: see app/realtime.
 */
package realtime

typealias ClientContext = app.realtime.ClientContext
typealias EventEnvelope = com.valvofen.core.api.EventEnvelope
typealias EventSubscription = app.realtime.EventSubscription
