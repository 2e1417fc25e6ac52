/*
 * Supplies initial values chosen by index. Index 0 signs the session out and returns Unit. Indexes
 * 1 to 17 each build a new snapshot state with structural equality, starting from text, an int, a
 * list, a boolean or null. The remaining indexes return null or one of the kotlinx JSON element
 * serializers. Each invoke builds a new state object, so two calls never share one.
 */
package app.navigation;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import app.core.SessionManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.runtime.ComposerUtils;

import com.google.crypto.tink.shaded.protobuf.p0_2;


public final class DefaultProvider implements Function0 {
    public final int index;

    public DefaultProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                SessionManager.signOut();
                return Unit.INSTANCE;
            case 1:
                // With structural equality, writing a value that equals() the current one is not
                // counted as a change.
                return ComposerUtils.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return ComposerUtils.mutableIntStateOf(0);
            case 3:
                return ComposerUtils.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return ComposerUtils.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                // A null p0_2.f is replaced by the empty string, so this state never starts as
                // null.
                String value = p0_2.f;
                if (value == null) {
                    value = "";
                }
                return ComposerUtils.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                // Indexes 11 and 13 start as null, so readers of these states must handle an
                // absent value.
                return ComposerUtils.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return ComposerUtils.mutableStateOf(CollectionsKt.listOf(new String[]{"hi", "en"}), SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return ComposerUtils.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return ComposerUtils.mutableStateOf("for_you", SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return ComposerUtils.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy());
            // Index 19 yields null instead of a value. Indexes 18 and 20 have no case, so they
            // fall through to default.
            case 19:
                return null;
            case 21:
                return JsonNullSerializer.INSTANCE;
            case 22:
                return JsonPrimitiveSerializer.INSTANCE;
            case 23:
                return JsonObjectSerializer.INSTANCE;
            // Any index without a case returns JsonArraySerializer, including 18, 20 and
            // everything above 23.
            default:
                return JsonArraySerializer.INSTANCE;
        }
    }
}
