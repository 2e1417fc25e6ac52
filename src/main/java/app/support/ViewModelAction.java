/*
 * Two view-model actions picked by index. Index 0 resets the send and error state and launches
 * ConversationLoader; any other index finds the first item carrying a message and, while
 * showHeader is true, launches MessageSyncer for it. Both launch in viewModelScope and return at
 * once without waiting.
 */
package app.support;

import androidx.lifecycle.ViewModelKt;
import com.valvofen.core.api.Message;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ViewModelAction implements Function0 {
    public final ChatViewModel viewModel;

    public final int index;

    public ViewModelAction(ChatViewModel chatViewModel, int i) {
        this.index = i;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.index) {
            case 0:
                ChatViewModel chatViewModel = this.viewModel;
                // Both state writes finish before launch is called, so they are in place before
                // the loader starts.
                chatViewModel.canSend.setValue(Boolean.TRUE);
                chatViewModel.errorMessage.setValue(null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConversationLoader(chatViewModel, null));
                return Unit.INSTANCE;
            default:
                ChatViewModel chatViewModel2 = this.viewModel;
                // A linear scan in which obj stays null when the list is empty or no item has a
                // message; for example, items with messages null, m1 and m2 pick m1. Each element
                // is cast to ChatItem.
                Iterator it = chatViewModel2.getMessages().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((ChatItem) obj).message != null) {
                        break;
                    }
                }
                if (obj != null) {
                    Message message = ((ChatItem) obj).message;
                    if (message != null && ((Boolean) chatViewModel2.showHeader.getValue()).booleanValue()) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageSyncer(chatViewModel2, null, message));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
