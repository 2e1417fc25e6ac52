package app.call.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerVolumeUpdate extends P5.i_2 implements Function2<Object, Object, Object> {
    public final ExoPlayer $exo;
    public final androidx.compose.runtime.MutableState $muted$delegate;

    public PlayerVolumeUpdate(ExoPlayer $exo, androidx.compose.runtime.MutableState $muted$delegate, N5.d_2 completion) {
        super(2, completion);
        this.$exo = $exo;
        this.$muted$delegate = $muted$delegate;
    }

    @Override
    public final N5.d_2 e(N5.d_2 completion, Object obj) {
        return new PlayerVolumeUpdate(this.$exo, this.$muted$delegate, completion);
    }

    @Override
    public final Object h(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Muted gives volume 0 and unmuted gives 1, and the result is then clamped to the range 0
        // to 1.
        float f = ((Boolean) this.$muted$delegate.getValue()).booleanValue() ? 0.0f : 1.0f;
        // setVolume clamps to the range 0 to 1 and leaves the player alone when the volume is
        // already that, so rerunning with the same muted value does nothing.
        this.$exo.setVolume(f);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerVolumeUpdate) e((N5.d_2) obj2, (h6.v_2) obj)).h(Unit.INSTANCE);
    }
}
