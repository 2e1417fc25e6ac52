/*
 * Starts the held ActivityResultLauncher with the value returned by p0_2.b() and returns Unit.
 * Variants 0 and 1 and any other value make that same call.
 */
package app.support;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProtoWriteAction implements Function0 {
    public final int variant;
    /**
     * invoke calls launch on this launcher every time, so one instance can start the request
     * repeatedly.
     */
    public final ActivityResultLauncher corridor;

    public ProtoWriteAction(ActivityResultLauncher corridor, int variant) {
        this.variant = variant;
        this.corridor = corridor;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                this.corridor.launch(com.google.crypto.tink.shaded.protobuf.p0_2.b());
                break;
            case 1:
                this.corridor.launch(com.google.crypto.tink.shaded.protobuf.p0_2.b());
                break;
            default:
                this.corridor.launch(com.google.crypto.tink.shaded.protobuf.p0_2.b());
                break;
        }
        return Unit.INSTANCE;
    }
}
