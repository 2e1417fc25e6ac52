package app.call.ui;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerVolumeUpdate extends P5.i_2 implements W5.e_2 {
    public final ExoPlayer $exo;
    public final R.Y_2 $muted$delegate;

    public PlayerVolumeUpdate(ExoPlayer $exo, R.Y_2 $muted$delegate, N5.d_2 completion) {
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
        J5.a_2.e(obj);
        // Muted gives volume 0 and unmuted gives 1, and the result is then clamped to the range 0
        // to 1.
        float f = ((Boolean) this.$muted$delegate.getValue()).booleanValue() ? 0.0f : 1.0f;
        // The cast requires $exo to be an X1.C_2. Any other ExoPlayer type throws
        // ClassCastException.
        X1.C_2 player = (X1.C_2) this.$exo;
        player.c0();
        float g = T1.x_2.g(f, 0.0f, 1.0f);
        // The player is only changed when the clamped volume differs from a0, so rerunning with
        // the same muted value does nothing.
        if (player.a0 != g) {
            player.a0 = g;
            player.S(1, 2, player.B.e * g);
            player.l.e(22, new X1.r_2(g));
        }
        return J5.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerVolumeUpdate) e((N5.d_2) obj2, (h6.v_2) obj)).h(J5.C_2.a);
    }
}
