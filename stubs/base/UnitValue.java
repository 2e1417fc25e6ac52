// Library-name bridge: base.UnitValue (an invented holder of Unit) hands on to kotlin.Unit.
package base;

/** `UnitValue.INSTANCE` is kotlin's Unit instance. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
