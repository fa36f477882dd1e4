package app.form3;

import androidx.compose.ui.platform.CompositionLocalsKt;

import c0.ContentAlpha;
import c0.ContentAlphaKt;
import c0.ContentColorKt;
import c0.MaterialTheme;
import c0.TextKt;

import d2.Density;
import d2.Dp;
import d2.LayoutDirection;

import ea.Function0;
import ea.Function2;
import ea.Function3;

import fa.Intrinsics;
import fa.Lambda;

import i0.Applier;
import i0.ComposablesKt;
import i0.Composer;
import i0.CompositionLocalKt;
import i0.ProvidedValue;
import i0.ScopeUpdateScope;
import i0.SkippableUpdater;
import i0.Updater;

import k1.LayoutKt;
import k1.MeasurePolicy;

import l1.ComposeUiNode;

import p0.ComposableLambdaKt;

import r.AnimationModifierKt;

import r1.TextStyle;

import s.AnimationSpecKt;
import s.EasingKt;

import t9.Unit;

import u0.Alignment;
import u0.Modifier;

import w.Arrangement;
import w.ColumnKt;
import w.ColumnScopeInstance;
import w.PaddingKt;
import w.RowKt;
import w.RowScopeInstance;
import w.SizeKt;
import w.SpacerKt;

import z0.Color;
import z0.ColorKt;

/**
 * Holds the labeledField composable; after content, the parameters follow the Compose convention
 * of composer, change flags and default mask.
 */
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
        // $changed packs three bits per parameter: modifier at mask 14, label at 112 (14 << 3),
        // content at 896 (14 << 6) and trailing at 7168 (14 << 9). Bit 0 is kept apart and forces
        // the body to run.
        int $changed = changed;
        // This tint is applied only to the trailing row's content color.
        long labelColor = ColorKt.c(4287299584L);
        Intrinsics.f(label, "label");
        Intrinsics.f(content, "content");
        Composer $composer = composer.p(299573487);
        // Bit 1 of defaults means modifier was left out, and bit 8 means trailing was left out. A
        // defaulted slot is marked 6, which still lets the call skip.
        int defaultModifier = defaults & 1;
        Modifier modifier2;
        if (defaultModifier != 0) {
            $changed = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            // Reports 4 in this slot when P sees a different modifier, and 2 when it does not.
            $changed = ($composer.P(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            $changed |= 48;
        } else if ((changed & 112) == 0) {
            $changed |= $composer.P(label) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $changed |= 384;
        } else if ((changed & 896) == 0) {
            $changed |= $composer.P(content) ? 256 : 128;
        }
        int defaultTrailing = defaults & 8;
        Function2 trailing2;
        if (defaultTrailing != 0) {
            $changed |= 3072;
            trailing2 = trailing;
        } else if ((changed & 7168) == 0) {
            trailing2 = trailing;
            $changed |= $composer.P(trailing) ? 2048 : 1024;
        } else {
            trailing2 = trailing;
        }
        // 5851 keeps bit 0 plus the low and high bit of each slot. A result of 1170 (2 in every
        // slot, bit 0 clear) means nothing changed, so when t() allows it, B() keeps the previous
        // output.
        if ((($changed & 5851) ^ 1170) == 0 && $composer.t()) {
            $composer.B();
        } else {
            // Defaults are resolved only when the body runs. The recompose lambdas pass the
            // defaults mask again, so every rerun resolves them afresh.
            if (defaultModifier != 0) {
                modifier2 = Modifier.i;
            }
            if (defaultTrailing != 0) {
                trailing2 = null;
            }
            Modifier.Companion modifierCompanion = Modifier.i;
            // All three rows share this modifier, so they size alike.
            Modifier rowModifier = SizeKt.z(SizeKt.n(modifierCompanion, 0.0f, 1, null), null, false, 3, null);
            // Size changes, such as the trailing row appearing or leaving, animate over a 500 ms
            // tween.
            Modifier columnModifier = AnimationModifierKt.b(modifierCompanion.Z(modifier2),
                    AnimationSpecKt.k(500, 0, EasingKt.a(), 2, null), null, 2, null);
            $composer.e(-1113031299);
            // Each row below repeats this node-emitting sequence: the policy, then the node, then
            // the updaters, then the materializer.
            MeasurePolicy ver = ColumnKt.a(Arrangement.a.g(), Alignment.a.j(), $composer, 0);
            $composer.e(1376089335);
            Density measurePolicy = $composer.v(CompositionLocalsKt.e());
            LayoutDirection layoutDirection = $composer.v(CompositionLocalsKt.i());
            ComposeUiNode.Companion companion = ComposeUiNode.g;
            final Function0<ComposeUiNode> node = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3 = LayoutKt.b(columnModifier);
            // Guards that the applier can take layout nodes before one is emitted.
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            // When inserting, a new node is built from the factory. Otherwise the existing node is
            // reused.
            if ($composer.m()) {
                $composer.r(node);
            } else {
                $composer.G();
            }
            $composer.u();
            Composer composerA = Updater.a($composer);
            // Pushes the measure policy, density and layout direction onto the node.
            Updater.c(composerA, ver, companion.d());
            Updater.c(composerA, measurePolicy, companion.b());
            Updater.c(composerA, layoutDirection, companion.c());
            $composer.h();
            // Applies the column modifier, including the size animation, to the node.
            function3.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            $composer.e(276693241);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;

            // Label row
            $composer.e(-1989997546);
            MeasurePolicy labelRowPolicy = RowKt.b(Arrangement.a.f(), Alignment.a.h(), $composer, 0);
            $composer.e(1376089335);
            Density labelRowDensity = $composer.v(CompositionLocalsKt.e());
            LayoutDirection labelRowLayoutDirection = $composer.v(CompositionLocalsKt.i());
            final Function0<ComposeUiNode> labelRowNode = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> labelRowMaterializer = LayoutKt.b(rowModifier);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.m()) {
                $composer.r(labelRowNode);
            } else {
                $composer.G();
            }
            $composer.u();
            Composer labelRowUpdater = Updater.a($composer);
            Updater.c(labelRowUpdater, labelRowPolicy, companion.d());
            Updater.c(labelRowUpdater, labelRowDensity, companion.b());
            Updater.c(labelRowUpdater, labelRowLayoutDirection, companion.c());
            $composer.h();
            labelRowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            $composer.e(-326682743);
            RowScopeInstance rowScope = RowScopeInstance.a;
            MaterialTheme materialTheme = MaterialTheme.a;
            // Snapshot of the resolved flags, so the lambdas below can forward each parameter's
            // slot.
            int dirty = $changed;
            final class LabelContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer2, int flags) {
                    if (((flags & 11) ^ 2) == 0 && composer2.t()) {
                        composer2.B();
                    } else {
                        // The label's slot already sits at mask 112, so dirty & 112 forwards it
                        // unshifted.
                        CompositionLocalKt.a(new ProvidedValue[]{ContentAlphaKt.a().c(ContentAlpha.a.c(composer2, 8))},
                                label, composer2, dirty & 112 | 8);
                    }
                }

                LabelContent() {
                    super(2);
                }
            }
            // The label uses a theme text style recolored with a theme color. Every other style
            // field keeps its default.
            TextKt.a(TextStyle.c(materialTheme.c($composer, 8).h(), materialTheme.a($composer, 8).i(), 0L, null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    (Function2) ComposableLambdaKt.b($composer, -819892675, true, new LabelContent()), $composer, 48);
            // These ends close the row's groups and node in reverse order of the starts above.
            // Every start needs its matching end, or the composition groups fall out of step.
            $composer.M();
            $composer.M();
            $composer.N();
            $composer.M();
            $composer.M();
            // The 8 dp bottom padding on an empty spacer separates the label row from the content
            // row.
            float bottomPadding = Dp.h(8);
            SpacerKt.a(PaddingKt.l(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomPadding, 7, null), $composer, 6);

            // Content row
            $composer.e(-1989997546);
            MeasurePolicy rowMeasurePolicy2 = RowKt.b(Arrangement.a.f(), Alignment.a.k(), $composer, 0);
            $composer.e(1376089335);
            Density density2 = $composer.v(CompositionLocalsKt.e());
            LayoutDirection layoutDirection2 = $composer.v(CompositionLocalsKt.i());
            final Function0<ComposeUiNode> node2 = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.b(rowModifier);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.m()) {
                $composer.r(node2);
            } else {
                $composer.G();
            }
            $composer.u();
            Composer composerA3 = Updater.a($composer);
            Updater.c(composerA3, rowMeasurePolicy2, companion.d());
            Updater.c(composerA3, density2, companion.b());
            Updater.c(composerA3, layoutDirection2, companion.c());
            $composer.h();
            materializer2.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            $composer.e(-326682743);
            final class FieldContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer2, int flags) {
                    if (((flags & 11) ^ 2) == 0 && composer2.t()) {
                        composer2.B();
                    } else {
                        // dirty >> 3 & 112 moves content's slot (896) down into the 112 position.
                        CompositionLocalKt.a(new ProvidedValue[]{ContentAlphaKt.a().c(ContentAlpha.a.c(composer2, 8))},
                                content, composer2, dirty >> 3 & 112 | 8);
                    }
                }

                FieldContent() {
                    super(2);
                }
            }
            TextKt.a(materialTheme.c($composer, 8).h(),
                    (Function2) ComposableLambdaKt.b($composer, -819893055, true, new FieldContent()), $composer, 48);
            $composer.M();
            $composer.M();
            $composer.N();
            $composer.M();
            $composer.M();
            // With no trailing content the function returns here, so it registers its own
            // recompose lambda, because the shared tail below is not reached.
            if (trailing2 == null) {
                // Closes the outer column's groups and node first, as the shared tail does.
                $composer.M(); $composer.M(); $composer.N(); $composer.M(); $composer.M();
                ScopeUpdateScope scopeUpdateScopeY = $composer.y();
                if (scopeUpdateScopeY != null) {
                    Modifier modifier3 = modifier2;
                    Function2 trailing3 = trailing2;
                    final class RecomposeOnEarlyReturn extends Lambda implements Function2 {
                        RecomposeOnEarlyReturn() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            invoke((Composer) obj, ((Number) obj2).intValue());
                            return Unit.a;
                        }

                        public final void invoke(Composer composer2, int flags) {
                            // changed | 1 sets bit 0, which fails the skip test, so the rerun
                            // always executes the body.
                            labeledField(modifier3, label, content, trailing3, composer2, changed | 1, defaults);
                        }
                    }
                    scopeUpdateScopeY.a(new RecomposeOnEarlyReturn());
                }
                return;
            }

            // Optional trailing row, tinted with labelColor
            $composer.e(-1989997546);
            MeasurePolicy measurePolicy2 = RowKt.b(Arrangement.a.f(), Alignment.a.h(), $composer, 0);
            $composer.e(1376089335);
            Density density3 = $composer.v(CompositionLocalsKt.e());
            LayoutDirection layoutDirection3 = $composer.v(CompositionLocalsKt.i());
            final Function0<ComposeUiNode> node3 = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer3 = LayoutKt.b(rowModifier);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.m()) {
                $composer.r(node3);
            } else {
                $composer.G();
            }
            $composer.u();
            Composer composerA4 = Updater.a($composer);
            Updater.c(composerA4, measurePolicy2, companion.d());
            Updater.c(composerA4, density3, companion.b());
            Updater.c(composerA4, layoutDirection3, companion.c());
            $composer.h();
            materializer3.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            $composer.e(-326682743);
            Function2 trailingContent = trailing2;
            final class TrailingContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer2, int flags) {
                    if (((flags & 11) ^ 2) == 0 && composer2.t()) {
                        composer2.B();
                    } else {
                        // dirty >> 6 & 112 moves trailing's slot (7168) into the 112 position.
                        // Only this row also overrides content color with labelColor.
                        CompositionLocalKt.a(new ProvidedValue[]{ContentAlphaKt.a().c(ContentAlpha.a.c(composer2, 8)),
                                ContentColorKt.a().c(Color.i(labelColor))}, trailingContent, composer2,
                                dirty >> 6 & 112 | 8);
                    }
                }

                TrailingContent() {
                    super(2);
                }
            }
            TextKt.a(materialTheme.c($composer, 8).a(),
                    (Function2) ComposableLambdaKt.b($composer, -819893617, true, new TrailingContent()), $composer, 48);
            $composer.M();
            $composer.M();
            $composer.N();
            $composer.M();
            $composer.M();
            // Closes the outer column's groups and node, opened before the label row.
            $composer.M();
            $composer.M();
            $composer.N();
            $composer.M();
            $composer.M();
        }

        Function2 trailing4 = trailing2;
        // When y() yields a scope, recomposition reruns labeledField with the same arguments and
        // defaults mask.
        ScopeUpdateScope scopeUpdateScopeY = $composer.y();
        if (scopeUpdateScopeY != null) {
            Modifier modifier4 = modifier2;
            final class then extends Lambda implements Function2 {
                then() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer2, int flags) {
                    labeledField(modifier4, label, content, trailing4, composer2, changed | 1, defaults);
                }
            }
            scopeUpdateScopeY.a(new then());
        }
    }
}
