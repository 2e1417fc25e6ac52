package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.ui.ActionRunner;
import app.ui.LoadViewModel;

/**
 * Captures everything SaveProfileCoroutine needs, so the click itself only launches that coroutine
 * on scope.
 */
public final class LaunchProfileAction implements Function0 {
    public final Context $context;
    public final Function0 $onDone;
    public final MutableState $loading;
    public final MutableState $profileImageUrl$delegate;
    public final MutableState $profilePictureFile$delegate;
    public final ActionRunner $scope;
    public final LoadViewModel $viewModel;

    public LaunchProfileAction(ActionRunner actionRunner, LoadViewModel loadViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Function0 action, Context context) {
        this.$scope = actionRunner;
        this.$viewModel = loadViewModel;
        this.$onDone = action;
        this.$loading = mutableState;
        this.$context = context;
        this.$profilePictureFile$delegate = mutableState2;
        this.$profileImageUrl$delegate = mutableState3;
    }

    @Override
    public final Object invoke() {
        // The picture file state goes before the image URL state, matching mutableState2 then
        // mutableState3 in the constructor, not the field order.
        this.$scope.run(null, new SaveProfileCoroutine(this.$viewModel, this.$scope, this.$onDone, this.$loading, this.$context, this.$profilePictureFile$delegate, this.$profileImageUrl$delegate, null));
        return Unit.INSTANCE;
    }
}
