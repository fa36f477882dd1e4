/*
 * Draws a full-width alert banner: a rounded Surface tinted by severity holds a column with a row
 * of severity icon and message, plus an outlined action button when a label is given. AlertBanner
 * first folds argument defaults and change checks into one flags word. It skips its body when
 * nothing changed, and otherwise builds the column and row layout nodes by hand through the
 * Composer. It then registers RecomposeBanner so the banner can be recomposed alone with the same
 * arguments. The colour and icon helpers map each AlertSeverity to its look.
 */
package ui.alert;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.IconKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ClearKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertKt {

    /**
     * Base colours per severity: baseColor returns them unchanged for the button border, and
     * tintFor returns translucent copies for the surface background.
     */
    private static final long warningColor = ColorKt.Color(4294637273L);

    private static final long errorColor = ColorKt.Color(4294237399L);

    private static final long generalColor = ColorKt.Color(4292999139L);

    /**
     * The defaults argument has one bit per argument (1 text, 2 actionLabel, 4 severity, 8
     * onClick), meaning use that argument's default. The changed argument carries the caller's
     * per-argument change bits. actionLabel must be non-null unless defaulted, since its length is
     * read. severity must be non-null unless defaulted, because switching on a null enum throws
     * NullPointerException.
     */
    public static final void AlertBanner(final String text,
            String actionLabel,
            AlertSeverity severity,
            final Function0<Unit> onClick,
            Composer composer,
            final int changed,
            final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // This group is closed by endRestartGroup on both the skip path and the run path, so every
        // exit must pass through it.
        Composer restartComposer = composer.startRestartGroup(-1596345845);
        // Record which arguments are defaulted or have changed since the last composition.
        if ((defaults & 1) != 0) {
            // A defaulted argument sets both of its low bits (6 here). It still counts as
            // unchanged in the skip test, because the mask keeps only the 2.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // Each argument owns a three-bit field, shifted left by 3 per argument. changed()
            // returning true gives 4 for text, and an unchanged value gives 2. The same pattern
            // gives 32/16 for the label, 256/128 for severity and 2048/1024 for onClick.
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        // The default bit is kept because the default value is only substituted later, inside the
        // run branch.
        int labelDefault = defaults & 2;
        String label;
        if (labelDefault != 0) {
            dirty |= 48;
            label = actionLabel;
        } else if ((changed & 112) == 0) {
            label = actionLabel;
            dirty |= restartComposer.changed(actionLabel) ? 32 : 16;
        } else {
            label = actionLabel;
        }
        int severityDefault = defaults & 4;
        AlertSeverity bannerSeverity;
        if (severityDefault != 0) {
            dirty |= 384;
            bannerSeverity = severity;
        } else if ((changed & 896) == 0) {
            bannerSeverity = severity;
            dirty |= restartComposer.changed(severity) ? 256 : 128;
        } else {
            bannerSeverity = severity;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changed(onClick) ? 2048 : 1024;
        }
        final int dirtyFlags = dirty;
        // Worked example: with all four arguments unchanged, dirty is 2+16+128+1024 = 1170, so the
        // body is skipped if the composer allows it. The mask 5851 also keeps bit 0, so any flags
        // word with bit 0 set never matches and always runs the body.
        if ((dirtyFlags & 5851) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are applied only here, so on the skip path label and bannerSeverity keep
            // the raw arguments.
            if (labelDefault != 0) {
                label = "";
            }
            if (severityDefault != 0) {
                bannerSeverity = AlertSeverity.General;
            }
            // The outer modifier fills the width and adds 16dp of horizontal and 8dp of vertical
            // space around the surface.
            Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), Dp.constructorImpl(16), Dp.constructorImpl(8));
            // Uses the theme's medium shape with every corner replaced by 5dp, and a background
            // from tintFor, which is lighter than the border colour.
            CornerBasedShape shape = MaterialTheme.INSTANCE.getShapes(restartComposer, 8).getMedium().copy(CornerSizeKt.CornerSizeDp(Dp.constructorImpl(5)));
            long containerColor = tintFor(bannerSeverity);
            // Final copies, already holding any applied defaults, so the content lambda can
            // capture them.
            final String contentLabel = label;
            final AlertSeverity contentSeverity = bannerSeverity;
            // The Surface content: a Column, spaced between and centred horizontally, containing a
            // centred Row of icon and message, then the optional button below the row.
            final class BannerContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer content, int contentChanged) {
                    // In Java, & binds tighter than ^, so this tests (flags & 11) == 2, the same
                    // skip test as GoBackIcon.
                    if ((contentChanged & 0xb ^ 2) == 0 && content.getSkipping()) {
                        content.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        float spacing = 8;
                        Modifier columnModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding(modifierCompanion, Dp.constructorImpl(spacing)), 0.0F, 1, null);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.HorizontalOrVertical columnArrangement = arrangement.getSpaceBetween();
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Horizontal columnAlignment = alignment.getCenterHorizontally();
                        String buttonLabel = contentLabel;
                        AlertSeverity iconSeverity = contentSeverity;
                        Function0<Unit> click = onClick;
                        int flags = dirtyFlags;
                        String message = text;
                        // Every start call from here on is closed in reverse order by the matching
                        // endReplaceableGroup or endNode calls further down. Adding or removing
                        // one without its pair breaks group matching in the composition.
                        content.startReplaceableGroup(-1113031299);
                        // The column's measure policy comes from its arrangement and alignment.
                        // Density and layout direction are read from composition locals so they
                        // can be set on the node.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, content, 0);
                        content.startReplaceableGroup(1376089335);
                        Density columnDensity = content.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection columnDirection = content.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> columnFactory = node.getConstructor();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.materializerOf(columnModifier);
                        // Fails through invalidApplier if the composer's applier is missing or not
                        // an Applier, before any node is created.
                        if (!(content.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        content.startReusableNode();
                        // While inserting, for example on first composition, a new layout node is
                        // built from the factory; otherwise the node already at this position is
                        // reused.
                        if (content.getInserting()) {
                            content.createNode(columnFactory);
                        } else {
                            content.useNode();
                        }
                        content.disableReusing();
                        // Pushes the measure policy, density and layout direction onto the current
                        // node.
                        Composer columnUpdater = Updater.constructorImpl(content);
                        Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                        Updater.setImpl(columnUpdater, columnDensity, node.getSetDensity());
                        Updater.setImpl(columnUpdater, columnDirection, node.getSetLayoutDirection());
                        content.enableReusing();
                        // Applies the column modifier, with its 8dp padding and full width, to the
                        // node just set up.
                        columnContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(content)), content, 0);
                        content.startReplaceableGroup(2058660585);
                        content.startReplaceableGroup(276693241);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // Builds the row inside the column the same way: centred on both axes,
                        // with its own 8dp padding and full width.
                        Modifier rowModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding(modifierCompanion, Dp.constructorImpl(spacing)), 0.0F, 1, null);
                        Arrangement.HorizontalOrVertical rowArrangement = arrangement.getCenter();
                        Alignment.Vertical rowAlignment = alignment.getCenterVertically();
                        content.startReplaceableGroup(-1989997546);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, content, 0);
                        content.startReplaceableGroup(1376089335);
                        Density rowDensity = content.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection rowDirection = content.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        Function0<ComposeUiNode> rowFactory = node.getConstructor();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.materializerOf(rowModifier);
                        if (!(content.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        content.startReusableNode();
                        if (content.getInserting()) {
                            content.createNode(rowFactory);
                        } else {
                            content.useNode();
                        }
                        content.disableReusing();
                        Composer rowUpdater = Updater.constructorImpl(content);
                        Updater.setImpl(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                        Updater.setImpl(rowUpdater, rowDensity, node.getSetDensity());
                        Updater.setImpl(rowUpdater, rowDirection, node.getSetLayoutDirection());
                        content.enableReusing();
                        rowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(content)), content, 0);
                        content.startReplaceableGroup(2058660585);
                        content.startReplaceableGroup(-326682743);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        float iconSpacing = 4;
                        // The icon and the message each get 4dp of horizontal padding and no
                        // vertical padding.
                        Modifier iconModifier = PaddingKt.padding$default(modifierCompanion, Dp.constructorImpl(iconSpacing), 0.0F, 2, null);
                        IconKt.Icon(AlertKt.severityIcon(iconSeverity), "info", iconModifier, 0L, content, 432, 8);
                        // flags & 0xe copies the text argument's change bits into Text's first
                        // slot, since message is Text's first argument. For example, an unchanged
                        // text (2) passes 2. The message uses the theme's body2 style.
                        TextKt.Text(message, PaddingKt.padding$default(modifierCompanion, Dp.constructorImpl(iconSpacing), 0.0F, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, null, MaterialTheme.INSTANCE.getTypography(content, 8).getBody2(), content, flags & 0xe | 0x30, 64, 32764);
                        // Closes, in reverse order, the row's two content groups, its node, and
                        // the two groups opened before its measure policy.
                        content.endReplaceableGroup();
                        content.endReplaceableGroup();
                        content.endNode();
                        content.endReplaceableGroup();
                        content.endReplaceableGroup();
                        // The action button is only shown when a label is present.
                        if (buttonLabel.length() > 0) {
                            // The two branches use different group keys, so switching between
                            // showing and hiding the button replaces that part of the composition
                            // rather than matching it.
                            content.startReplaceableGroup(-1729044721);
                            long borderColor = AlertKt.containerColor(iconSeverity);
                            // The border uses the full base colour, is 2dp wide with 4dp rounded
                            // corners, and the button's width wraps its content. flags >> 9 & 0xe
                            // moves onClick's change bits into OutlinedButton's first slot; for
                            // example, a changed onClick (2048) becomes 4. AlertTextContent
                            // receives the label and the whole flags word.
                            ButtonKt.OutlinedButton(click, SizeKt.wrapContentWidth$default(BorderKt.border(modifierCompanion, Dp.constructorImpl(2), borderColor, RoundedCornerShapeKt.RoundedCornerShapeDp(Dp.constructorImpl(4))), null, false, 3, null),
                                    false, null, null, null, null, null, null,
                                    (Function3) ComposableLambdaKt.composableLambda(content, -819890596, true, new AlertTextContent(buttonLabel, flags)), content,
                                    flags >> 9 & 0xe | 0x30000000, 508);
                            content.endReplaceableGroup();
                        } else {
                            content.startReplaceableGroup(-1729044073);
                            content.endReplaceableGroup();
                        }
                        // Closes the column's content groups, its node and its outer groups,
                        // mirroring the row's closing sequence above.
                        content.endReplaceableGroup();
                        content.endReplaceableGroup();
                        content.endNode();
                        content.endReplaceableGroup();
                        content.endReplaceableGroup();
                    }
                }

                BannerContent() {
                    super(2);
                }
            }
            SurfaceKt.Surface(modifier, shape, containerColor, 0L, null, 0.0F, (Function2) ComposableLambdaKt.composableLambda(restartComposer, -819892767, true, new BannerContent()), restartComposer, 1572870, 56);
        }
        // Re-run this composable with the same arguments when its scope is invalidated.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // The scope is null when no restart scope was recorded; then nothing is registered.
        if (scope != null) {
            final String recomposeLabel = label;
            final AlertSeverity recomposeSeverity = bannerSeverity;
            final class RecomposeBanner extends Lambda implements Function2 {
                RecomposeBanner() {
                    super(2);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer recomposer, int recomposeChanged) {
                    // changed | 1 sets bit 0, which the skip mask keeps, so this re-run always
                    // executes the body. Forwarding the same defaults makes any defaults apply
                    // again.
                    AlertKt.AlertBanner(text, recomposeLabel, recomposeSeverity, onClick, recomposer, changed | 1, defaults);
                }
            }
            scope.updateScope(new RecomposeBanner());
        }
    }

    /**
     * Public access to iconFor; AlertBanner uses it for the icon in the row.
     */
    public static final ImageVector severityIcon(AlertSeverity alertSeverity) {
        return iconFor(alertSeverity);
    }

    /**
     * Returns the unmodified base colour; AlertBanner uses it for the button border, while the
     * background comes from tintFor.
     */
    public static final long containerColor(AlertSeverity alertSeverity) {
        return baseColor(alertSeverity);
    }

    /**
     * Warning maps to the outlined warning icon, Error to the outlined clear icon and General to
     * the outlined info icon. A null severity throws NullPointerException at the switch.
     */
    private static final ImageVector iconFor(AlertSeverity alertSeverity) {
        switch (alertSeverity) {
            case Warning:
                return WarningKt.getWarning(Icons.Outlined.INSTANCE);
            case Error:
                return ClearKt.getClear(Icons.Outlined.INSTANCE);
            case General:
                return InfoKt.getInfo(Icons.Outlined.INSTANCE);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Every severity other than Warning and Error, including General, gets generalColor.
     */
    private static final long baseColor(AlertSeverity alertSeverity) {
        switch (alertSeverity) {
            case Warning:
                return warningColor;
            case Error:
                return errorColor;
            default:
                return generalColor;
        }
    }

    /**
     * Only the alpha channel is replaced: 0.7 for Warning, 0.4 for Error and 0.3 for any other
     * severity. The background is therefore a translucent version of the matching border colour.
     */
    private static final long tintFor(AlertSeverity alertSeverity) {
        switch (alertSeverity) {
            case Warning:
                return Color.copy$default(warningColor, 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
            case Error:
                return Color.copy$default(errorColor, 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
            default:
                return Color.copy$default(generalColor, 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
        }
    }
}
