package app.navigation;

import app.collections.CollectionUtils;
import app.collections.EmptyCollection;
import app.core.SessionManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.serializers.ArrayValueSerializer;
import app.serializers.NullValueSerializer;
import app.serializers.ObjectValueSerializer;
import app.serializers.PrimitiveValueSerializer;

import com.google.crypto.tink.shaded.protobuf.p0_2;


/**
 * Supplies one initial value chosen by index: mutable states for 1 to 17, other objects above
 * that.
 */
public final class DefaultProvider implements Function0 {
    public final int index;

    public DefaultProvider(int index) {
        this.index = index;
    }

    /**
     * Each call builds a new state or object, except the serializer cases, which return shared
     * INSTANCE values. Indexes above 24 or below 0 reach the default.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                SessionManager.signOut();
                return Unit.INSTANCE;
            case 1:
                // Indexes 1, 5 and 17 start at "all"; 4, 6 and 16 at an empty string; 8, 9, 10 and
                // 15 at false.
                return ComposerUtils.mutableStateOf("all", ComposerEmpty.STRUCTURAL);
            case 2:
                return ComposerUtils.mutableIntStateOf(0);
            case 3:
                return ComposerUtils.mutableStateOf(EmptyCollection.INSTANCE, ComposerEmpty.STRUCTURAL);
            case 4:
                return ComposerUtils.mutableStateOf("", ComposerEmpty.STRUCTURAL);
            case 5:
                return ComposerUtils.mutableStateOf("all", ComposerEmpty.STRUCTURAL);
            case 6:
                return ComposerUtils.mutableStateOf("", ComposerEmpty.STRUCTURAL);
            case 7:
                // A null p0_2.f falls back to "", so this state never starts as null.
                String value = p0_2.f;
                if (value == null) {
                    value = "";
                }
                return ComposerUtils.mutableStateOf(value, ComposerEmpty.STRUCTURAL);
            case 8:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.STRUCTURAL);
            case 9:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.STRUCTURAL);
            case 10:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.STRUCTURAL);
            case 11:
                // Indexes 11 and 13 start empty, holding null.
                return ComposerUtils.mutableStateOf(null, ComposerEmpty.STRUCTURAL);
            case 12:
                return ComposerUtils.mutableStateOf(CollectionUtils.collectionOf(new String[]{"hi", "en"}), ComposerEmpty.STRUCTURAL);
            case 13:
                return ComposerUtils.mutableStateOf(null, ComposerEmpty.STRUCTURAL);
            case 14:
                return ComposerUtils.mutableStateOf("for_you", ComposerEmpty.STRUCTURAL);
            case 15:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.STRUCTURAL);
            case 16:
                return ComposerUtils.mutableStateOf("", ComposerEmpty.STRUCTURAL);
            case 17:
                return ComposerUtils.mutableStateOf("all", ComposerEmpty.STRUCTURAL);
            case 19:
                // Index 19 produces no value at all.
                return null;
            case 21:
                return NullValueSerializer.INSTANCE;
            case 22:
                return PrimitiveValueSerializer.INSTANCE;
            case 23:
                return ObjectValueSerializer.INSTANCE;
            default:
                return ArrayValueSerializer.INSTANCE;
        }
    }
}
