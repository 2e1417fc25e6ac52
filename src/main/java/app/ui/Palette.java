/*
 * Holds a complete set of theme colors plus a dark-mode flag as an immutable value type. Equality,
 * hashing and the text form all walk the same fields in declaration order. Each color is compared,
 * hashed or printed through helpers in graphics.BlackColor and LongHasher rather than as a raw
 * long. Instances are read from the composition, as the back button does with its text color.
 */
package app.ui;

import hashing.LongHasher;
import strings.StringBuilderExt;

public final class Palette {
    public final boolean isDark;
    /**
     * Each long color from here down is compared with BlackColor.colorEquals and printed with
     * BlackColor.colorToString, not used as a plain number.
     */
    public final long bg;
    public final long s1;
    public final long s2;
    public final long line;
    public final long tx;
    public final long mut;
    public final long acc;
    public final long accText;
    public final long accSoft;
    public final long onAcc;
    public final long gold;
    public final long goldSoft;
    public final long ok;
    public final long okSoft;
    public final long warn;
    public final long bad;
    public final long badSoft;

    /**
     * Arguments map to fields strictly by position, so swapping two color arguments of the same
     * long type compiles but paints the wrong slots.
     */
    public Palette(boolean isDark, long bg, long s1, long s2, long line, long tx, long mut, long acc, long accText, long accSoft, long onAcc, long gold, long goldSoft, long ok, long okSoft, long warn, long bad, long badSoft) {
        this.isDark = isDark;
        this.bg = bg;
        this.s1 = s1;
        this.s2 = s2;
        this.line = line;
        this.tx = tx;
        this.mut = mut;
        this.acc = acc;
        this.accText = accText;
        this.accSoft = accSoft;
        this.onAcc = onAcc;
        this.gold = gold;
        this.goldSoft = goldSoft;
        this.ok = ok;
        this.okSoft = okSoft;
        this.warn = warn;
        this.bad = bad;
        this.badSoft = badSoft;
    }

    public final long getS1() {
        return this.s1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Palette)) {
            return false;
        }
        Palette palette = (Palette) other;
        if (this.isDark != palette.isDark) {
            return false;
        }
        // Checks the colors in declaration order from bg through warn. The last two are checked
        // separately below, so a new color field needs its own check added to one of these
        // conditions.
        if (!graphics.BlackColor.colorEquals(this.bg, palette.bg) || !graphics.BlackColor.colorEquals(this.s1, palette.s1) || !graphics.BlackColor.colorEquals(this.s2, palette.s2) || !graphics.BlackColor.colorEquals(this.line, palette.line) || !graphics.BlackColor.colorEquals(this.tx, palette.tx) || !graphics.BlackColor.colorEquals(this.mut, palette.mut) || !graphics.BlackColor.colorEquals(this.acc, palette.acc) || !graphics.BlackColor.colorEquals(this.accText, palette.accText) || !graphics.BlackColor.colorEquals(this.accSoft, palette.accSoft) || !graphics.BlackColor.colorEquals(this.onAcc, palette.onAcc) || !graphics.BlackColor.colorEquals(this.gold, palette.gold) || !graphics.BlackColor.colorEquals(this.goldSoft, palette.goldSoft) || !graphics.BlackColor.colorEquals(this.ok, palette.ok) || !graphics.BlackColor.colorEquals(this.okSoft, palette.okSoft) || !graphics.BlackColor.colorEquals(this.warn, palette.warn)) {
            return false;
        }
        if (!graphics.BlackColor.colorEquals(this.bad, palette.bad) || !graphics.BlackColor.colorEquals(this.badSoft, palette.badSoft)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.isDark) * 31;
        int prime = graphics.BlackColor.hashSeed;
        return Long.hashCode(this.badSoft) + LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(
                LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(LongHasher.mix(hash, 31, this.bg), 31, this.s1), 31, this.s2), 31, this.line), 31, this.tx), 31, this.mut), 31, this.acc), 31, this.accText), 31, this.accSoft), 31, this.onAcc),
                31, this.gold), 31, this.goldSoft), 31, this.ok), 31, this.okSoft), 31, this.warn), 31, this.bad);
    }

    @Override
    public final String toString() {
        String bgStr = graphics.BlackColor.colorToString(this.bg);
        String s1Str = graphics.BlackColor.colorToString(this.s1);
        String s2Str = graphics.BlackColor.colorToString(this.s2);
        String lineStr = graphics.BlackColor.colorToString(this.line);
        String txStr = graphics.BlackColor.colorToString(this.tx);
        String mutStr = graphics.BlackColor.colorToString(this.mut);
        String accStr = graphics.BlackColor.colorToString(this.acc);
        String accTextStr = graphics.BlackColor.colorToString(this.accText);
        String accSoftStr = graphics.BlackColor.colorToString(this.accSoft);
        String onAccStr = graphics.BlackColor.colorToString(this.onAcc);
        String goldStr = graphics.BlackColor.colorToString(this.gold);
        String goldSoftStr = graphics.BlackColor.colorToString(this.goldSoft);
        String okStr = graphics.BlackColor.colorToString(this.ok);
        String okSoftStr = graphics.BlackColor.colorToString(this.okSoft);
        String warnStr = graphics.BlackColor.colorToString(this.warn);
        String badStr = graphics.BlackColor.colorToString(this.bad);
        String badSoftStr = graphics.BlackColor.colorToString(this.badSoft);
        StringBuilder sb = new StringBuilder("Palette(isDark=");
        sb.append(this.isDark);
        sb.append(", bg=");
        sb.append(bgStr);
        sb.append(", s1=");
        StringBuilderExt.appendPair(sb, s1Str, ", s2=", s2Str, ", line=");
        StringBuilderExt.appendPair(sb, lineStr, ", tx=", txStr, ", mut=");
        StringBuilderExt.appendPair(sb, mutStr, ", acc=", accStr, ", accText=");
        StringBuilderExt.appendPair(sb, accTextStr, ", accSoft=", accSoftStr, ", onAcc=");
        StringBuilderExt.appendPair(sb, onAccStr, ", gold=", goldStr, ", goldSoft=");
        StringBuilderExt.appendPair(sb, goldSoftStr, ", ok=", okStr, ", okSoft=");
        StringBuilderExt.appendPair(sb, okSoftStr, ", warn=", warnStr, ", bad=");
        return StringBuilderExt.appendLastPair(sb, badStr, ", badSoft=", badSoftStr, ")");
    }
}
