/*
 * Draws one of thirteen small pieces of chat UI, chosen by the index each instance carries: an
 * alert dialog, the texts "View profile" and "Report or block", a "Send" icon button, and tinted
 * icons. The static instances are shared, and ComposeLambda holders elsewhere in this package wrap
 * them; those holders pass a Composer and a changed-flags Number to invoke. Every branch first
 * asks the composer whether it may skip. The phone and gavel icons are built as vectors on first
 * use and kept in static fields of other classes.
 */
package app.support;

import app.host.ui.ButtonHelpers;
import app.host.ui.HostScreens;
import app.ui.AppTheme;
import app.ui.CallControlLambda;
import app.ui.ComponentsKt;
import app.ui.Palette;
import app.ui.Status;
import app.ui2.AppScreensKt;
import app.ui3.AppComposables;
import graphics.Colors;
import graphics.SolidColor;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.AppScaffold;
import material.AppText;
import material.ButtonKt;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathNodeClose;
import vector.PathNodeMoveTo;
import vector.PathNodeRelativeHorizontalTo;
import vector.PathNodeRelativeLineTo;
import vector.PathNodeRelativeVerticalTo;
import vector.VectorDefaults;

public final class ChatMenuContent implements Function2 {
    /**
     * Indices 0 to 11 each have their own branch in invoke; alertIcon's 12 has none and falls to
     * the default branch.
     */
    public static final ChatMenuContent alertIcon = new ChatMenuContent(12);
    public static final ChatMenuContent bellIcon = new ChatMenuContent(9);
    public static final ChatMenuContent gavelIcon = new ChatMenuContent(11);
    public static final ChatMenuContent globalIcon = new ChatMenuContent(8);
    public static final ChatMenuContent inputFieldContent = new ChatMenuContent(0);
    public static final ChatMenuContent mailIcon = new ChatMenuContent(10);
    public static final ChatMenuContent muteAction = new ChatMenuContent(5);
    public static final ChatMenuContent muteIcon = new ChatMenuContent(3);
    public static final ChatMenuContent phoneIcon = new ChatMenuContent(6);
    public static final ChatMenuContent profileIcon = new ChatMenuContent(7);
    public static final ChatMenuContent reportItem = new ChatMenuContent(2);
    public static final ChatMenuContent sendButton = new ChatMenuContent(4);
    public static final ChatMenuContent viewProfileItem = new ChatMenuContent(1);

    public final int index;

    public ChatMenuContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping. For example, flags 6 give 6 & 3 = 2, so the body is
                // skipped when getSkipping is true, while flags 7 give 3 and the body runs; every
                // branch repeats this check.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replaceable group keeps the remembered slot at a fixed place. The lambda
                    // is created only while the slot still holds ComposerConstants.Empty, so later
                    // compositions reuse the same CallControlLambda(25) as the dialog's first
                    // argument instead of building a new object.
                    composer.startReplaceableGroup(850406168);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposerConstants.Empty) {
                        rememberedValue = new CallControlLambda(25);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    // Closes the group opened around the remembered lambda before the dialog is
                    // emitted; each start needs this matching end.
                    composer.endGroup(false);
                    // The dialog's content is profileDialogLambda, which wraps
                    // SupportScreenContent.okButton; every optional argument is passed as null or
                    // false.
                    AppScaffold.AlertDialog(onClick, null, false, null, null, null, ProfileDialogLambdas.profileDialogLambda, composer, 805306374, 510);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 1 shows the fixed text "View profile", passing zeros and nulls for
                    // every style argument; index 2 below does the same with "Report or block".
                    AppText.Text("View profile", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppText.Text("Report or block", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 3 draws the description icon tinted Status.Mut. Index 5 below draws
                    // the same icon with the same tint, but passes 36 where this branch passes
                    // 0.0f and uses different trailing flags.
                    ComponentsKt.TintedIcon(AppScreensKt.getDescriptionIcon(), Status.Mut, 0.0f, composer, 48, 4);
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector sendIcon = AppComposables.getSendIcon();
                    composer.startReplaceableGroup(1214948864);
                    // The palette comes from the AppTheme.LocalAppColors composition local, read
                    // inside its own replaceable group, and its acc color tints the "Send" icon
                    // button.
                    Palette palette = (Palette) composer.consume(AppTheme.LocalAppColors);
                    composer.endGroup(false);
                    ButtonKt.IconTextButton(sendIcon, "Send", null, palette.acc, composer, 48, 4);
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComponentsKt.TintedIcon(AppScreensKt.getDescriptionIcon(), Status.Mut, 36, composer, 432, 0);
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds the icon on first use and caches it in a static field.
                    ImageVector phoneAndroid = ButtonHelpers.phoneAndroid;
                    if (phoneAndroid == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PhoneAndroid", false);
                        int fillType = VectorDefaults.fillType;
                        SolidColor fill = new SolidColor(Colors.black);
                        PathBuilder path = new PathBuilder(1);
                        // The outer outline runs from (16,1) left to (8,1), curves to (5,4), goes
                        // down 16 to (5,20), curves to (8,23), right 8 to (16,23), curves to
                        // (19,20), up to (19,4) and curves back to (16,1). This gives a 14 by 22
                        // body whose corners bend over 3 units.
                        path.moveTo(16.0f, 1.0f);
                        path.lineTo(8.0f, 1.0f);
                        path.curveTo(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f);
                        path.verticalLineToRelative(16.0f);
                        path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path.lineTo(19.0f, 4.0f);
                        path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                        path.close();
                        // The second subpath is a 4 by 1 bar between (10,20) and (14,21).
                        path.moveTo(14.0f, 21.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(-1.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(1.0f);
                        path.close();
                        // The third subpath is the 10.5 by 14 rectangle from (6.75,4) to
                        // (17.25,18).
                        path.moveTo(17.25f, 18.0f);
                        path.lineTo(6.75f, 18.0f);
                        path.lineTo(6.75f, 4.0f);
                        path.horizontalLineToRelative(10.5f);
                        path.verticalLineToRelative(14.0f);
                        path.close();
                        // All three subpaths share one node list and one black fill, so they are
                        // added to the builder as a single path.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        phoneAndroid = builder.build();
                        ButtonHelpers.phoneAndroid = phoneAndroid;
                    }
                    ComponentsKt.TintedIcon(phoneAndroid, Status.Mut, 0.0f, composer, 48, 4);
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Indices 7 to 10 draw their icons with a null status and flags 0 and 6:
                    // download, then global, then the description icon for both 9 and 10.
                    ComponentsKt.TintedIcon(AppComposables.getDownloadIcon(), null, 0.0f, composer, 0, 6);
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComponentsKt.TintedIcon(ButtonHelpers.getGlobalIcon(), null, 0.0f, composer, 0, 6);
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComponentsKt.TintedIcon(AppScreensKt.getDescriptionIcon(), null, 0.0f, composer, 0, 6);
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComponentsKt.TintedIcon(AppScreensKt.getDescriptionIcon(), null, 0.0f, composer, 0, 6);
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds the icon on first use and caches it in a static field.
                    ImageVector gavel = AppScreensKt.gavel;
                    if (gavel == null) {
                        // The gavel is made of four separate paths, each with its own node list of
                        // initial capacity 32 and its own black fill.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Gavel", false);
                        int fillType = VectorDefaults.fillType;
                        long black = Colors.black;
                        SolidColor fill = new SolidColor(black);
                        ArrayList nodes = new ArrayList(32);
                        // The first subpath goes from (5.25,8.069) by the relative steps
                        // (2.83,-2.827), (14.134,14.15) and (-2.83,2.827) back to its start, which
                        // gives a slanted strip about 4 wide and 20 long.
                        nodes.add(new PathNodeMoveTo(5.25f, 8.069f));
                        nodes.add(new PathNodeRelativeLineTo(2.83f, -2.827f));
                        nodes.add(new PathNodeRelativeLineTo(14.134f, 14.15f));
                        nodes.add(new PathNodeRelativeLineTo(-2.83f, 2.827f));
                        // The single PathNodeClose instance ends all four subpaths.
                        PathNodeClose close = PathNodeClose.INSTANCE;
                        nodes.add(close);
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        SolidColor fill1 = new SolidColor(black);
                        ArrayList nodes1 = new ArrayList(32);
                        // The next two subpaths are smaller slanted squares, about 4 by 8,
                        // stepping 2.828 and 5.657 along each axis.
                        nodes1.add(new PathNodeMoveTo(9.486f, 3.827f));
                        nodes1.add(new PathNodeRelativeLineTo(2.828f, -2.829f));
                        nodes1.add(new PathNodeRelativeLineTo(5.658f, 5.656f));
                        nodes1.add(new PathNodeRelativeLineTo(-2.828f, 2.829f));
                        nodes1.add(close);
                        ImageVectorBuilder.addPath(builder, nodes1, fill1);
                        SolidColor fill2 = new SolidColor(black);
                        ArrayList nodes2 = new ArrayList(32);
                        nodes2.add(new PathNodeMoveTo(0.999f, 12.315f));
                        nodes2.add(new PathNodeRelativeLineTo(2.828f, -2.828f));
                        nodes2.add(new PathNodeRelativeLineTo(5.657f, 5.657f));
                        nodes2.add(new PathNodeRelativeLineTo(-2.828f, 2.828f));
                        nodes2.add(close);
                        ImageVectorBuilder.addPath(builder, nodes2, fill2);
                        SolidColor fill3 = new SolidColor(black);
                        ArrayList nodes3 = new ArrayList(32);
                        // The last subpath is a 12 by 2 rectangle from (1,21) to (13,23), built
                        // from horizontal and vertical steps.
                        nodes3.add(new PathNodeMoveTo(1.0f, 21.0f));
                        nodes3.add(new PathNodeRelativeHorizontalTo(12.0f));
                        nodes3.add(new PathNodeRelativeVerticalTo(2.0f));
                        nodes3.add(new PathNodeRelativeHorizontalTo(-12.0f));
                        nodes3.add(close);
                        ImageVectorBuilder.addPath(builder, nodes3, fill3);
                        gavel = builder.build();
                        AppScreensKt.gavel = gavel;
                    }
                    ComponentsKt.TintedIcon(gavel, null, 0.0f, composer, 0, 6);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reached by alertIcon (12) and any other index outside 0 to 11; it draws the
                    // delete icon tinted Status.Bad.
                    ComponentsKt.TintedIcon(HostScreens.getDeleteIcon(), Status.Bad, 0.0f, composer, 48, 4);
                }
                return unit;
            }
        }
    }
}
