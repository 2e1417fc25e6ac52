// Library-name bridge: lang.Unit (an invented name of Unit) hands on to kotlin.Unit.
package lang;

/** `lang.Unit.INSTANCE` is kotlin's Unit instance. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
