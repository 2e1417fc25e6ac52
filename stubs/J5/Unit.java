// Library-name bridge: J5.Unit (kotlin.Unit under its minified package) hands on to kotlin.Unit.
package J5;

/** `J5.Unit.INSTANCE` is kotlin's Unit instance. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
