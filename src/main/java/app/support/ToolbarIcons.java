/*
 * Supplies icon content for toolbar buttons, selected by variant, each drawn through
 * IconRenderer.render with a content description and a colour from the captured Palette. Variants
 * 0 and 6 show a back arrow, 1 audio call, 2 video call, 3 more, 5 notifications and 7 clear.
 * Variant 4 and any other value use vector icons assembled here from path commands on first use
 * and then kept in static fields. Stickers and Clear use the palette's mut colour, and all others
 * use tx.
 */
package app.support;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.NotificationsKt;
import app.ui.Palette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.Colors;
import graphics.FillBrush;
import material.IconRenderer;
import pathutil.ComposeUtils;
import runtime.UiComposer;
import runtime.VectorPath;
import shared.InPlace;
import vector.VectorDefaults;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VectorIconBuilder;

public final class ToolbarIcons implements Function2 {
    /**
     * Selects the icon; values outside 0 to 7, including negatives, draw the history icon.
     */
    public final int variant;
    public final Palette colors;

    public ToolbarIcons(Palette colors, int variant) {
        this.variant = variant;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object osClaimSession, Object dataFileLabel) {
        int variant = this.variant;
        Object unit = Unit.INSTANCE;
        Palette colors = this.colors;
        switch (variant) {
            case 0: {
                UiComposer row = (UiComposer) osClaimSession;
                // When the low two bits of the changed argument equal 2 and the composer can skip,
                // the previous icon output is kept; every branch repeats this test.
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    // Every render call passes null as the third argument and 48 and 4 as the last
                    // two; only icon, description and colour differ between branches.
                    IconRenderer.render(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, colors.tx, row, 48, 4);
                }
                return unit;
            }
            case 1: {
                UiComposer row = (UiComposer) osClaimSession;
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    IconRenderer.render(CallKt.getCall(Icons.Filled.INSTANCE), "Audio call", null, colors.tx, row, 48, 4);
                }
                return unit;
            }
            case 2: {
                UiComposer row = (UiComposer) osClaimSession;
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    IconRenderer.render(android.support.v4.media.session.b_2.O(), "Video call", null, colors.tx, row, 48, 4);
                }
                return unit;
            }
            case 3: {
                UiComposer row = (UiComposer) osClaimSession;
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    IconRenderer.render(android.support.v4.media.session.b_2.F(), "More", null, colors.tx, row, 48, 4);
                }
                return unit;
            }
            case 4: {
                UiComposer row = (UiComposer) osClaimSession;
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    ImageVector icon = android.support.v4.media.session.b_2.o;
                    if (icon == null) {
                        // Build the emoji icon once and cache it
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.EmojiEmotions", false);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        FillBrush fill = new FillBrush(Colors.BLACK);
                        // The face outline starts at (11.99, 2) and runs through (2, 12), (11.99,
                        // 22) and (22, 12) back to the start, a circle of radius about 10 around
                        // (12, 12).
                        VectorPath path = ComposeUtils.startPath(11.99F, 2.0F);
                        path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        // Relative commands add their offsets to the current point, so from (2,
                        // 12) the end offset (9.99, 10) lands at (11.99, 22).
                        path.curveToRelative(0.0F, 5.52F, 4.47F, 10.0F, 9.99F, 10.0F);
                        path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                        path.curveTo(22.0F, 6.48F, 17.52F, 2.0F, 11.99F, 2.0F);
                        path.close();
                        // The left eye is a circle of radius 1.5 around (8.5, 9.5). Each
                        // reflective curve mirrors the previous control point, passing through
                        // (10, 9.5), (8.5, 11) and (7, 9.5).
                        path.moveTo(8.5F, 8.0F);
                        path.curveTo(9.33F, 8.0F, 10.0F, 8.67F, 10.0F, 9.5F);
                        path.reflectiveCurveTo(9.33F, 11.0F, 8.5F, 11.0F);
                        path.reflectiveCurveTo(7.0F, 10.33F, 7.0F, 9.5F);
                        path.reflectiveCurveTo(7.67F, 8.0F, 8.5F, 8.0F);
                        path.close();
                        // The mouth runs from (12, 18) by the offset (-5, -4) to (7, 14), goes
                        // straight across 10 units to (17, 14), and curves back to (12, 18).
                        path.moveTo(12.0F, 18.0F);
                        path.curveToRelative(-2.28F, 0.0F, -4.22F, -1.66F, -5.0F, -4.0F);
                        path.horizontalLineToRelative(10.0F);
                        path.curveTo(16.22F, 16.34F, 14.28F, 18.0F, 12.0F, 18.0F);
                        path.close();
                        // The right eye mirrors the left around x = 12: a circle of radius 1.5
                        // around (15.5, 9.5).
                        path.moveTo(15.5F, 11.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveTo(14.67F, 8.0F, 15.5F, 8.0F);
                        path.reflectiveCurveTo(17.0F, 8.67F, 17.0F, 9.5F);
                        path.reflectiveCurveTo(16.33F, 11.0F, 15.5F, 11.0F);
                        path.close();
                        // The outline and the three inner shapes go to the builder as a single
                        // path with one black fill.
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        android.support.v4.media.session.b_2.o = icon;
                    }
                    IconRenderer.render(icon, "Stickers", null, colors.mut, row, 48, 4);
                }
                return unit;
            }
            case 5: {
                UiComposer row = (UiComposer) osClaimSession;
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    IconRenderer.render(NotificationsKt.getNotifications(Icons.Filled.INSTANCE), "Notifications", null, colors.tx, row, 48, 4);
                }
                return unit;
            }
            case 6: {
                UiComposer row = (UiComposer) osClaimSession;
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    IconRenderer.render(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, colors.tx, row, 48, 4);
                }
                return unit;
            }
            case 7: {
                UiComposer row = (UiComposer) osClaimSession;
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    IconRenderer.render(ClearKt.getClear(Icons.Filled.INSTANCE), "Clear", null, colors.mut, row, 48, 4);
                }
                return unit;
            }
            default: {
                UiComposer row = (UiComposer) osClaimSession;
                if ((((Number) dataFileLabel).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    // Reading InPlace.historyIcon means every ToolbarIcons instance shares one
                    // built vector.
                    ImageVector icon = InPlace.historyIcon;
                    if (icon == null) {
                        // Build the history icon once and cache it
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.History", false);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        FillBrush fill = new FillBrush(Colors.BLACK);
                        // The outer arc starts at (13, 3) and, by the offset (-9, 9), reaches (4,
                        // 12), a quarter of a circle of radius 9 around (13, 12).
                        VectorPath path = ComposeUtils.startPath(13.0F, 3.0F);
                        path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        // These lines form the arrowhead: out to (1, 12), down to about (4.96,
                        // 16.03), then up to (9, 12) and back in to (6, 12).
                        path.lineTo(1.0F, 12.0F);
                        path.lineToRelative(3.89F, 3.89F);
                        path.lineToRelative(0.07F, 0.14F);
                        path.lineTo(9.0F, 12.0F);
                        path.lineTo(6.0F, 12.0F);
                        // From (6, 12) an inner circle of radius 7 runs through (13, 5), (20, 12)
                        // and (13, 19), leaving a ring 2 units thick against the outer arc.
                        path.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                        path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                        path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
                        // The offset (-4.94, -2.06) leads to (8.06, 16.94), and a short line to
                        // (6.64, 18.36) joins the outer edge. The outer curve then returns via
                        // (13, 21) and (22, 12) to the start.
                        path.curveToRelative(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F);
                        path.lineToRelative(-1.42F, 1.42F);
                        path.curveTo(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F);
                        path.curveToRelative(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                        path.reflectiveCurveToRelative(-4.03F, -9.0F, -9.0F, -9.0F);
                        path.close();
                        // The hands go up from (12, 8) to (12, 13), out to (16.28, 15.54) and (17,
                        // 14.33), back to (13.5, 12.25), then up to (13.5, 8) and across to the
                        // start.
                        path.moveTo(12.0F, 8.0F);
                        path.verticalLineToRelative(5.0F);
                        path.lineToRelative(4.28F, 2.54F);
                        path.lineToRelative(0.72F, -1.21F);
                        path.lineToRelative(-3.5F, -2.08F);
                        path.lineTo(13.5F, 8.0F);
                        path.lineTo(12.0F, 8.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        InPlace.historyIcon = icon;
                    }
                    IconRenderer.render(icon, "Transaction history", null, colors.tx, row, 48, 4);
                }
                return unit;
            }
        }
    }
}
