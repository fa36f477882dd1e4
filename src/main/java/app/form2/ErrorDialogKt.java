package app.form2;

import a2.TextAlign;
import a2.TextOverflow;

import androidx.compose.ui.platform.CompositionLocalsKt;

import com.alsavel.emergency.R;

import c0.MaterialTheme;
import c0.TextKt;

import d2.Density;
import d2.Dp;
import d2.LayoutDirection;

import ea.Function0;
import ea.Function2;
import ea.Function3;

import f2.AndroidDialog_androidKt;

import fa.Intrinsics;
import fa.Lambda;

import i0.Applier;
import i0.ComposablesKt;
import i0.Composer;
import i0.ScopeUpdateScope;
import i0.SkippableUpdater;
import i0.Updater;

import k1.LayoutKt;
import k1.MeasurePolicy;

import l1.ComposeUiNode;

import o1.PainterResources_androidKt;

import p0.ComposableLambdaKt;

import r1.TextStyle;

import t.BackgroundKt;
import t.ImageKt;

import t9.Unit;

import theme.AppTheme;

import u0.Alignment;
import u0.Modifier;

import w.Arrangement;
import w.BoxKt;
import w.BoxScope;
import w.BoxScopeInstance;
import w.ColumnKt;
import w.ColumnScopeInstance;
import w.PaddingKt;
import w.SizeKt;

import z.RoundedCornerShapeKt;

import z0.Color;

public final class ErrorDialogKt {

    /**
     * Shows the error card in a dialog when message is non-empty, otherwise draws nothing. Bits 0,
     * 1 and 2 of i2 mark modifier, message and onDismiss as omitted.
     */
    public static final void showDismissableDialog(Modifier modifier, String message, Function0<Unit> onDismiss,
                                                   Composer composer, int i, int i2) {
        Intrinsics.f(onDismiss, "onDismiss");
        Composer p2 = composer.p(1588884076);
        int dirty = i;

        // Each parameter owns a 3-bit field of dirty: modifier bits 1-3, message bits 4-6,
        // onDismiss bits 7-9. An omitted one gets 6, 48 or 384. A supplied one gets 4, 32 or 256
        // when P is true, and 2, 16 or 128 when it is false. A field already set in i is kept.
        int i5 = i2 & 1;
        if (i5 != 0) {
            dirty |= 6;
        } else if ((i & 14) == 0) {
            dirty |= p2.P(modifier) ? 4 : 2;
        }
        int i6 = i2 & 2;
        if (i6 != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= p2.P(message) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            dirty |= 384;

        } else if ((i & 896) == 0) {
            dirty |= p2.P(onDismiss)? 256 : 128;



        }

        // Skipping needs every field at 2, 16 or 128, or at the defaults 6, 48 or 384, with bit 0
        // clear, and t() must hold. 731 keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 requires bits
        // 1, 4 and 7 among them. A field at 4 clears bit 1, so the body runs.
        if ((((dirty & 731) ^ 146) == 0) && p2.t()) {

            p2.B();

        } else {
            if (i5 != 0) {
                modifier = Modifier.i;
            }
            // An omitted message becomes "", which keeps the dialog hidden.
            if (i6 != 0) {
                message = "";
            }

            // The dialog is only shown for a non-empty message
            if (message != null && message.length() != 0) {
                p2.e(1588884220);
                // The local classes below may only capture effectively final locals, and modifier
                // and message were reassigned above.
                int dirtyCopy = dirty;
                Modifier modifierCopy = modifier;
                String messageCopy2 = message;
                final class ThemeContent extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object o, Object o2) {
                        invoke((Composer) o, ((Number) o2).intValue());
                        return Unit.a;
                    }

                    public final void invoke(Composer composer, int i) {
                        // 11 keeps bits 0, 1 and 3. Skipping needs bit 1 set and bits 0 and 3
                        // clear.
                        if (((i & 11) ^ 2) == 0 && composer.t()) {
                            composer.B();
                        } else {
                            Object value = onDismiss;


                            // A new DismissAction is built only when P reports onDismiss or the
                            // slot read by f() equals Composer.a.a(). Otherwise the stored one is
                            // reused, so the dialog gets the same object across passes.
                            composer.e(-3686930);
                            boolean P = composer.P(value);
                            Object value2 = composer.f();
                            if (P || value2 == Composer.a.a()) {
                                value2 = new DismissAction(onDismiss);
                                composer.H(value2);
                            }
                            composer.M();

                            AndroidDialog_androidKt.a((Function0) value2, null,
                                    (Function2) ComposableLambdaKt.b(composer, -819895636, true, new DialogContent(modifierCopy, messageCopy2, dirtyCopy))
                                    , composer, 384, 2);
                        }
                    }

                    ThemeContent() {
                        super(2);
                    }
                }

                AppTheme.Theme(false, (Function2) ComposableLambdaKt.b(p2, -819894932, true, new ThemeContent()), p2, 48, 1);
                p2.M();
            } else {
                // This arm draws nothing but still pairs e with M under its own key, like the
                // other arm. Keep the pairs balanced when adding content.
                p2.e(1588884387);
                p2.M();
            }
        }
        // These are fresh final copies of the reassigned locals for UpdateBlock.
        Modifier modifierCopy = modifier;
        String messageCopy = message;
        ScopeUpdateScope updateScope = p2.y();
        if (updateScope != null) {
            final class UpdateBlock extends Lambda implements Function2 {
                UpdateBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int changed) {
                    // i | 1 sets bit 0, so on re-entry the skip test always fails and the body
                    // runs again with the same arguments.
                    ErrorDialogKt.showDismissableDialog(modifierCopy, messageCopy, onDismiss, composer, i | 1, i2);
                }
            }
            updateScope.a(new UpdateBlock());
        }
    }

    /**
     * Draws the error card. First a header box (160) holding a 100 spacer, a 60 band and a 120
     * warning image, then a 16 band, then the text panel (90). These numbers are the values passed
     * to Dp.h.
     */
    public static final void showErrorMessage(Modifier container, final String text, Composer composer, int i, int i2) {
        Intrinsics.f(text, "error");
        Composer p = composer.p(1588884403);
        int i3 = i;
        // Only the text field (bits 4-6) is filled here. The container field stays as passed in i.
        int i4 = i2 & 2 ;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= (p.P(text)) ? 32 : 16;
        }
        Modifier container1;
        // 81 keeps bits 0, 4 and 6. Skipping needs bit 4 set (text at 16, or 48 when omitted) with
        // bits 0 and 6 clear, so i | 1 on re-entry always defeats it.
        if ((((i3 & 81) ^ 16) == 0) && p.t()) {
            p.B();
            // The skipped path keeps the passed container, so UpdateBlock sends the same value
            // back.
            container1= container;

        } else {
            container1 = (i2 & 1) != 0 ? Modifier.i : container;
            Modifier columnModifier = SizeKt.z(SizeKt.D(PaddingKt.h(container1, Dp.h(16)), null, false, 3, null), null, false, 3, null);
            p.e(-1113031299);
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.a.g(), Alignment.a.j(), p, 0);
            p.e(1376089335);
            Density density = p.v(CompositionLocalsKt.e());
            LayoutDirection layoutDirection = p.v(CompositionLocalsKt.i());
            Function0<ComposeUiNode> constructor = ComposeUiNode.g.a();


            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.b(columnModifier);
            Applier<?> applier = p.w();
            if (!(applier instanceof Applier<?>)) {
                ComposablesKt.c();
            }
            // s() here pairs with the later N(). Exactly one of r or G runs, chosen by m().
            p.s();
            if (p.m()) {
                p.r(constructor);
            } else {
                p.G();
            }
            p.u();
            Composer updater = Updater.a(p);

            Function2<ComposeUiNode, MeasurePolicy, Unit> setMesaurePolicy = ComposeUiNode.g.d();
            Updater.c(updater, columnMeasurePolicy, setMesaurePolicy);



            Function2<ComposeUiNode, Density, Unit> setDensity = ComposeUiNode.g.b();
            Updater.c(updater, density, setDensity);

            Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection = ComposeUiNode.g.c();
            Updater.c(updater, layoutDirection, setLayoutDirection);
            p.h();
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(p)), p, 0);



            p.e(2058660585);
            p.e(276693241);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;

            Modifier container2 = SizeKt.n(SizeKt.o(Modifier.i, Dp.h(160)), 0.0f, 1, null);
            p.e(-1990474327);
            Alignment alignmentCenter = Alignment.a.n();
            MeasurePolicy boxMeasurePolicy = BoxKt.i(alignmentCenter, false, p, 0);
            p.e(1376089335);
            Density boxDensity = p.v(CompositionLocalsKt.e());
            LayoutDirection boxLayoutDirection = p.v(CompositionLocalsKt.i());
            Function0<ComposeUiNode> constructor2 = ComposeUiNode.g.a();

            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf2 = LayoutKt.b(container2);
            Applier<?> applier2 = p.w();
            if (!(applier2 instanceof Applier<?>)) {
                ComposablesKt.c();
            }
            p.s();
            if (p.m()) {
                p.r(constructor2);
            } else {
                p.G();
            }
            p.u();
            Composer updater2 = Updater.a(p);
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy2 = ComposeUiNode.g.d();
            Updater.c(updater2, boxMeasurePolicy, setMeasurePolicy2);
            Function2<ComposeUiNode, Density, Unit> setDensity2 = ComposeUiNode.g.b();
            Updater.c(updater2, boxDensity, setDensity2);
            Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection2 = ComposeUiNode.g.c();
            Updater.c(updater2, boxLayoutDirection, setLayoutDirection2);
            p.h();
            materializerOf2.invoke(SkippableUpdater.a(SkippableUpdater.b(p)), p, 0);
            p.e(2058660585);
            p.e(-1253629305);
            BoxScope boxScope = BoxScopeInstance.a;
            BoxKt.a(SizeKt.n(SizeKt.o(Modifier.i, Dp.h(100)), 0, 1, null), p, 6);
            Color.Companion aVar = Color.b;
            // The band's shape puts 10, 10 in its first two corner slots, and the text panel's
            // shape puts them in its last two, so the two pieces close the card at both ends. The
            // masks 12 and 3 flag the two 0 slots of each call as omitted.
            Modifier modifier2 = boxScope.c(SizeKt.n(SizeKt.o(BackgroundKt.a(Modifier.i, aVar.h(), RoundedCornerShapeKt.e(Dp.h(10), Dp.h(10), 0, 0, 12, null)), Dp.h(60)),0,1,null), Alignment.a.b());
            BoxKt.a(modifier2, p, 0);
            ImageKt.a(PainterResources_androidKt.c(R.drawable.warning, p, 0), null,
                    boxScope.c(SizeKt.t(Modifier.i, Dp.h(120)), Alignment.a.b()),
                     null, null, 0.0f, null, p, 56, 120);
            // The closing calls mirror the box's openings in reverse: two M for the inner e calls,
            // N for s, then two M for the outer e calls.
            p.M();
            p.M();
            p.N();
            p.M();
            p.M();

            Modifier container3 =
                    SizeKt.n(SizeKt.o(BackgroundKt.b(Modifier.i, aVar.h(), null, 2, null), Dp.h(16)), 0, 1, null);
            BoxKt.a(container3, p, 0);
            TextStyle textStyle = MaterialTheme.a.c(p, 8).a();
            int textAlignValue = TextAlign.b.a();
            TextAlign textAlign = TextAlign.g(textAlignValue);
            long textBackgroundColor = Color.b.h();

            Modifier textBackground = BackgroundKt.a(Modifier.i, textBackgroundColor, RoundedCornerShapeKt.e(0, 0, Dp.h(10), Dp.h(10), 3, null));
            Modifier textModifier = SizeKt.n(SizeKt.q(textBackground, Dp.h(90), 0.0f, 2, null), 0.0f, 1, null);
            int overflow = TextOverflow.a.b();
            // (i3 >> 3) & 14 moves text's field into the first slot, since text is TextKt.c's
            // first argument: 16 gives 2, 32 gives 4, 48 gives 6.
            TextKt.c(text, textModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, overflow, false, 0, null, textStyle, p, (i3 >> 3) & 14 | 0x40000000, 64, 30204);
            p.M();
            p.M();
            p.N();
            p.M();
            p.M();
        }
        Modifier container5 = container1;
        ScopeUpdateScope l = p.y();
        if (l == null) return;

        final class UpdateBlock extends Lambda implements Function2 {
            UpdateBlock() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                invoke((Composer) o, ((Number) o2).intValue());
                return Unit.a;
            }

            public final void invoke(Composer composer4, int i5) {
                ErrorDialogKt.showErrorMessage(container5, text, composer4, i | 1, i2);
            }
        }

        l.a(new UpdateBlock());
    }
}
