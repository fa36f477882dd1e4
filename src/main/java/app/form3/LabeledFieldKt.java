/*
 * Draws a form field as a column of up to three rows: the label, an 8 dp gap, the content and,
 * when a trailing slot is given, a trailing row. The column animates its size changes over 500 ms.
 * The single entry point follows the Compose calling convention: a packed $changed mask holds
 * three bits per parameter saying same, different or static, a defaults mask marks omitted
 * arguments, and the body is skipped when nothing changed. Each slot lambda gets medium content
 * alpha and a Material text style, and every group and node opened is closed in reverse order
 * before the restart group ends.
 */
package app.form3;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material.ContentAlpha;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.AnimationModifierKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class LabeledFieldKt {

    // Lays out a label row, a content row and, when given, a trailing row in a column that animates its size.
    public static final void labeledField(
        Modifier modifier,
        Function2<? super Composer, ? super Integer, Unit> label,
        Function2<? super Composer, ? super Integer, Unit> content,
        Function2<? super Composer, ? super Integer, Unit> trailing,
        Composer composer,
        int changed,
        int defaults) {
        int $changed = changed;
        // Color built from a packed constant. Only TrailingContent captures it, providing it as
        // LocalContentColor, so it tints the trailing row and nothing else.
        long labelColor = ColorKt.Color(4287299584L);
        // Label and content must be non-null; trailing is not checked because null is how the
        // trailing row is left out.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(content, "content");
        // Opens the restart group around the whole body. It is closed by endRestartGroup in either
        // the early-return branch or the shared tail, and no other return may come in between or
        // the composer's group stack goes out of balance.
        Composer $composer = composer.startRestartGroup(299573487);
        // Defaults bit 1 marks an omitted modifier, bits 2 and 4 an omitted label and content, and
        // bit 8 an omitted trailing slot. The flag is kept so the default can be substituted after
        // the skip test.
        int defaultModifier = defaults & 1;
        Modifier modifier2;
        if (defaultModifier != 0) {
            // An omitted modifier is reported as static (6) in its three-bit slot, since the
            // default never changes between calls.
            $changed = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            $changed = ($composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // Label uses bits 4-6 (mask 112), with 48 for static, 32 for different and 16 for same.
        // Content uses bits 7-9 (mask 896), with 384, 256 and 128. Trailing uses bits 10-12 (mask
        // 7168), with 3072, 2048 and 1024.
        if ((defaults & 2) != 0) {
            $changed |= 48;
        } else if ((changed & 112) == 0) {
            $changed |= $composer.changed(label) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $changed |= 384;
        } else if ((changed & 896) == 0) {
            $changed |= $composer.changed(content) ? 256 : 128;
        }
        int defaultTrailing = defaults & 8;
        Function2 trailing2;
        if (defaultTrailing != 0) {
            $changed |= 3072;
            trailing2 = trailing;
        } else if ((changed & 7168) == 0) {
            trailing2 = trailing;
            $changed |= $composer.changed(trailing) ? 2048 : 1024;
        } else {
            trailing2 = trailing;
        }
        // Skips only when force bit 0 is clear and every slot reads same or static. Example: with
        // all four unchanged, 2|16|128|1024 = 1170, then 1170 & 5851 = 1170 and 1170 XOR 1170 = 0,
        // so it skips. If content changed, 2|16|256|1024 = 1298, then 1298 & 5851 = 1042 and 1042
        // XOR 1170 = 128, so the body runs.
        if ((($changed & 5851) ^ 1170) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the path that composes, so a skipped call leaves them
            // alone. An omitted trailing slot becomes null and takes the early return below.
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            if (defaultTrailing != 0) {
                trailing2 = null;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Shared by all three rows: each fills the column's width and wraps its own height.
            Modifier rowModifier = SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), null, false, 3, null);
            // The caller's modifier comes first, then a 500 ms fast-out-slow-in size animation.
            // Adding or removing the trailing row, or a change in content height, therefore
            // resizes the column smoothly instead of jumping.
            Modifier columnModifier = AnimationModifierKt.animateContentSize$default(modifierCompanion.then(modifier2),
                    AnimationSpecKt.tween$default(500, 0, EasingKt.getFastOutSlowInEasing(), 2, null), null, 2, null);
            $composer.startReplaceableGroup(-1113031299);
            // Inline Column: children stack from the top and align to the start edge.
            MeasurePolicy ver = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            $composer.startReplaceableGroup(1376089335);
            // Density and layout direction are read from composition locals and written onto the
            // node, so it measures with the current screen settings.
            Density measurePolicy = $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            final Function0<ComposeUiNode> node = companion.getConstructor();
            // The materializer applies columnModifier to the node. It is invoked only after the
            // node exists and its properties are set.
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3 = LayoutKt.materializerOf(columnModifier);
            // Node creation needs a UI applier; with any other applier, invalidApplier throws
            // before a node is touched.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition a new node is created from the constructor; on later passes the
            // existing node at this position is reused.
            if ($composer.getInserting()) {
                $composer.createNode(node);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer columnUpdater = Updater.constructorImpl($composer);
            // setImpl writes a value only on insert or when it differs from the one stored for
            // this node, so unchanged properties cost nothing on recomposition.
            Updater.setImpl(columnUpdater, ver, companion.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, measurePolicy, companion.getSetDensity());
            Updater.setImpl(columnUpdater, layoutDirection, companion.getSetLayoutDirection());
            $composer.enableReusing();
            function3.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            $composer.startReplaceableGroup(276693241);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

            // Label row
            $composer.startReplaceableGroup(-1989997546);
            // Label row: children start at the leading edge and are centred vertically.
            MeasurePolicy labelRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), $composer, 0);
            $composer.startReplaceableGroup(1376089335);
            Density labelRowDensity = $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection labelRowLayoutDirection = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            final Function0<ComposeUiNode> labelRowNode = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> labelRowMaterializer = LayoutKt.materializerOf(rowModifier);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(labelRowNode);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer labelRowUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(labelRowUpdater, labelRowPolicy, companion.getSetMeasurePolicy());
            Updater.setImpl(labelRowUpdater, labelRowDensity, companion.getSetDensity());
            Updater.setImpl(labelRowUpdater, labelRowLayoutDirection, companion.getSetLayoutDirection());
            $composer.enableReusing();
            labelRowMaterializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            $composer.startReplaceableGroup(-326682743);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // Snapshot of $changed that the slot lambdas capture, so each can forward its own
            // parameter's bits to CompositionLocalProvider.
            int dirty = $changed;
            final class LabelContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // Checks the lambda's own flags: mask 11 keeps bits 0, 1 and 3, and the body
                    // is skipped only when bit 1 (same) alone is set and the composer allows
                    // skipping. For example, flags 2 gives (2 & 11) ^ 2 = 0.
                    if (((flags & 11) ^ 2) == 0 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        // Label is drawn at medium content alpha. dirty & 112 passes label's bits
                        // 4-6 unchanged, since they already sit in the slot
                        // CompositionLocalProvider uses for its content argument; 8 is ORed in for
                        // the values argument.
                        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentAlphaKt.getLocalContentAlpha().provides(ContentAlpha.INSTANCE.getMedium(composer2, 8))},
                                label, composer2, dirty & 112 | 8);
                    }
                }

                LabelContent() {
                    super(2);
                }
            }
            // Label style is subtitle1 with its colour replaced by the theme's onSurface. Copy
            // mask 262142 has every bit except bit 0 set, so only the first argument, the colour,
            // is taken, and every other field keeps subtitle1's value.
            TextKt.ProvideTextStyle(TextStyle.copy$default(materialTheme.getTypography($composer, 8).getSubtitle1(), materialTheme.getColors($composer, 8).getOnSurface(), 0L, null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    (Function2) ComposableLambdaKt.composableLambda($composer, -819892675, true, new LabelContent()), $composer, 48);
            // Closes the row's two inner replaceable groups, its node, and the two groups opened
            // before it, in reverse of the order they were opened.
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            // Padding mask 7 leaves start, top and end at their defaults and sets only the bottom,
            // so the spacer is an 8 dp vertical gap between the label row and the content row.
            float bottomPadding = Dp.constructorImpl(8);
            SpacerKt.Spacer(PaddingKt.padding$default(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomPadding, 7, null), $composer, 6);

            // Content row
            $composer.startReplaceableGroup(-1989997546);
            // Content row aligns children to the top, unlike the label and trailing rows, which
            // centre them vertically.
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 0);
            $composer.startReplaceableGroup(1376089335);
            Density density2 = $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            final Function0<ComposeUiNode> node2 = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.materializerOf(rowModifier);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(node2);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer rowUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(rowUpdater, rowMeasurePolicy2, companion.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, density2, companion.getSetDensity());
            Updater.setImpl(rowUpdater, layoutDirection2, companion.getSetLayoutDirection());
            $composer.enableReusing();
            materializer2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            $composer.startReplaceableGroup(-326682743);
            final class FieldContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    if (((flags & 11) ^ 2) == 0 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        // dirty >> 3 & 112 moves content's bits 7-9 down into bits 4-6. For
                        // example, content marked different is 256 in $changed and becomes 32, the
                        // different value for that slot.
                        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentAlphaKt.getLocalContentAlpha().provides(ContentAlpha.INSTANCE.getMedium(composer2, 8))},
                                content, composer2, dirty >> 3 & 112 | 8);
                    }
                }

                FieldContent() {
                    super(2);
                }
            }
            // Content uses subtitle1 as is, with no colour override.
            TextKt.ProvideTextStyle(materialTheme.getTypography($composer, 8).getSubtitle1(),
                    (Function2) ComposableLambdaKt.composableLambda($composer, -819893055, true, new FieldContent()), $composer, 48);
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            // A null trailing slot, whether passed in or defaulted, means no trailing row. This
            // branch ends the restart group itself and registers its own recompose lambda before
            // returning.
            if (trailing2 == null) {
                // Closes the outer column's groups and node first, as the shared tail does.
                $composer.endReplaceableGroup(); $composer.endReplaceableGroup(); $composer.endNode(); $composer.endReplaceableGroup(); $composer.endReplaceableGroup();
                ScopeUpdateScope endScope = $composer.endRestartGroup();
                if (endScope != null) {
                    Modifier modifier3 = modifier2;
                    Function2 trailing3 = trailing2;
                    final class RecomposeOnEarlyReturn extends Lambda implements Function2 {
                        RecomposeOnEarlyReturn() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            invoke((Composer) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Composer composer2, int flags) {
                            // changed | 1 sets the force bit, so the rerun fails the skip test and
                            // recomposes. The trailing argument passed back is null, which keeps
                            // the row absent.
                            labeledField(modifier3, label, content, trailing3, composer2, changed | 1, defaults);
                        }
                    }
                    endScope.updateScope(new RecomposeOnEarlyReturn());
                }
                return;
            }

            // Optional trailing row, tinted with labelColor
            $composer.startReplaceableGroup(-1989997546);
            // Trailing row centres children vertically, like the label row.
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), $composer, 0);
            $composer.startReplaceableGroup(1376089335);
            Density density3 = $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection3 = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            final Function0<ComposeUiNode> node3 = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer3 = LayoutKt.materializerOf(rowModifier);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(node3);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer contentUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(contentUpdater, measurePolicy2, companion.getSetMeasurePolicy());
            Updater.setImpl(contentUpdater, density3, companion.getSetDensity());
            Updater.setImpl(contentUpdater, layoutDirection3, companion.getSetLayoutDirection());
            $composer.enableReusing();
            materializer3.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            $composer.startReplaceableGroup(-326682743);
            Function2 trailingContent = trailing2;
            final class TrailingContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    if (((flags & 11) ^ 2) == 0 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        // Besides medium alpha, the trailing slot gets labelColor as its content
                        // colour. dirty >> 6 & 112 moves the trailing bits 10-12 down into bits
                        // 4-6; for example, 2048 becomes 32.
                        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentAlphaKt.getLocalContentAlpha().provides(ContentAlpha.INSTANCE.getMedium(composer2, 8)),
                                ContentColorKt.getLocalContentColor().provides(Color.boxImpl(labelColor))}, trailingContent, composer2,
                                dirty >> 6 & 112 | 8);
                    }
                }

                TrailingContent() {
                    super(2);
                }
            }
            // Trailing text uses body1 rather than subtitle1.
            TextKt.ProvideTextStyle(materialTheme.getTypography($composer, 8).getBody1(),
                    (Function2) ComposableLambdaKt.composableLambda($composer, -819893617, true, new TrailingContent()), $composer, 48);
            // The first five closes end the trailing row. The next five end the column's groups
            // and node, matching what the early-return branch closes.
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
        }

        // Reached after a skip, or after a full pass that drew the trailing row.
        Function2 trailing4 = trailing2;
        // endRestartGroup returns null when there is nothing to restart. Otherwise the lambda
        // registered below reruns labeledField with the same arguments when this scope recomposes.
        ScopeUpdateScope endScope = $composer.endRestartGroup();
        if (endScope != null) {
            Modifier modifier4 = modifier2;
            final class then extends Lambda implements Function2 {
                then() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // Defaults are passed unchanged, so an omitted modifier and trailing slot are
                    // substituted again on the rerun. changed | 1 forces the rerun past the skip
                    // test.
                    labeledField(modifier4, label, content, trailing4, composer2, changed | 1, defaults);
                }
            }
            endScope.updateScope(new then());
        }
    }
}
