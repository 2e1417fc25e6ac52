/*
 * Creates one shared Z.a_2 from DialogContents.noHostsNotice, once, when this class first
 * initialises.
 */
package app.call.ui;

public abstract class TypographyLocalHolder {
    public static final Z.a_2 typographyLocal;

    static {
        DialogContents noHostsNotice = DialogContents.noHostsNotice;
        typographyLocal = new Z.a_2(noHostsNotice, false, -1585882552);
    }
}
