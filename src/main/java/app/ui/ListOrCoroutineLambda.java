/*
 * Serves two roles through one two-argument function. For branches 0 and 1 it renders a chip
 * preview from a list or an incoming-call view from a call state, and returns Unit. For branch 2,
 * set by the SafeCollector constructor, it works as a per-element step in the shape of a
 * CoroutineContext fold. It takes a running Integer count and one context element, compares the
 * element with the collector's context, and returns the new count.
 */
package app.ui;

import app.call.CallUiState;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import app.support.CallScreenKt;

import java.util.List;

public final class ListOrCoroutineLambda implements Function2 {
    public final int branch;
    /**
     * A List for branch 0, a CallUiState for branch 1, and a SafeCollector for any other branch.
     */
    public final Object payload;

    public ListOrCoroutineLambda(int unused, int branch, Object payload) {
        this.branch = branch;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Branches 0 and 1 read the first argument as the composer. Only the default branch reads
        // the arguments as a count and a context element.
        switch (branch) {
            case 0: {
                List items = (List) payload;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ComponentsKt.ChipPreview(items, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 1: {
                CallUiState state = (CallUiState) payload;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                CallScreenKt.renderIncomingCall(state, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            default: {
                // Counts context elements shared with the collector and checks that the emitting job descends from the collector's job.
                SafeCollector guard = (SafeCollector) payload;
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element found = guard.collectContext.get(key);
                // A job element must not simply equal the collector's job. It is accepted when it
                // is that job or is reached from it by walking up through ScopeCoroutine parents.
                if (key == Job.Key) {
                    Job expected = (Job) found;
                    Job current = (Job) element;
                    // For example, if the element is a ScopeCoroutine whose parent is the expected
                    // job, the first pass moves to the parent and the second stops on equality. A
                    // chain ending in a non-ScopeCoroutine job other than the expected one stops
                    // there instead.
                    while (true) {
                        Job next = null;
                        // Running off the chain leaves current null, which passes the check below
                        // only when the collector has no job.
                        if (current == null) {
                            current = null;
                            break;
                        }
                        if (current == expected || !(current instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine frame = (ScopeCoroutine) current;
                        Job node = frame;
                        if (node != null) {
                            next = node.getParent();
                        }
                        current = next;
                    }
                    // This throws whenever the walk stopped anywhere but the collector's job,
                    // including a null end when a job was expected.
                    if (current != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + current + ", expected child of " + expected
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A job is counted only when the collector has one; if both sides are null,
                    // the count is returned unchanged.
                    if (expected != null) {
                        count++;
                    }
                } else if (element != found) {
                    // Any other element that is not the very same object as the collector's one
                    // forces the count to Integer.MIN_VALUE. Later increments then keep it
                    // negative: MIN_VALUE + 3 is still below zero.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the counting form, fixing branch 2 with the collector as payload.
     */
    public ListOrCoroutineLambda(SafeCollector emitProtectionOf) {
        this.branch = 2;
        this.payload = emitProtectionOf;
    }
}
