// Library-name bridge: app.flow.ObservableState (an invented name of MutableStateFlow) hands on to kotlinx.coroutines.flow.MutableStateFlow.
package app.flow;

/**
 * MutableStateFlow under an invented name: the type of a spilled field in a decompiled frame.
 * Raw, as the frames use it, since Java can't redeclare the flow's generic collect.
 */
@SuppressWarnings("rawtypes")
public interface ObservableState extends kotlinx.coroutines.flow.MutableStateFlow {
}
