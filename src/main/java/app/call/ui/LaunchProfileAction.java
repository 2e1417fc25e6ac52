/*
 * Click handler that starts a SaveProfileCoroutine on the ActionRunner. It hands that coroutine
 * the view model, the runner itself, the done callback, the name, languages and photo states, and
 * the context. invoke only launches the coroutine and returns Unit straight away.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.ui.ActionRunner;
import app.ui.LoadViewModel;

public final class LaunchProfileAction implements Function0 {
    public final Context $context;
    public final Function0 $onDone;
    public final MutableState $name;
    public final MutableState $photo;
    public final MutableState $languages;
    public final ActionRunner $scope;
    public final LoadViewModel $viewModel;

    public LaunchProfileAction(ActionRunner actionRunner, LoadViewModel loadViewModel, MutableState name, MutableState languages, MutableState photo, Function0 action, Context context) {
        this.$scope = actionRunner;
        this.$viewModel = loadViewModel;
        this.$onDone = action;
        this.$name = name;
        this.$context = context;
        this.$languages = languages;
        this.$photo = photo;
    }

    @Override
    public final Object invoke() {
        // A new SaveProfileCoroutine is built on every click, so two clicks launch two separate
        // coroutines. run gets null as its first argument.
        this.$scope.run(null, new SaveProfileCoroutine(this.$viewModel, this.$scope, this.$onDone, this.$name, this.$context, this.$languages, this.$photo, null));
        return Unit.INSTANCE;
    }
}
