package com.alsavel.ncedc.ui.home;

import c0.a1_2;
import c0.i1_2;
import c0.l2_2;
import c0.m2_2;
import c0.s2_2;

import d2.p_2;
import d2.r_2;

import ea.l_2;
import ea.q_2;

import fa.o_2;

import i0.e1_2;
import i0.g1_2;
import i0.n1_2;
import i0.o0_2;
import i0.v1_2;

import k1.z_2;

import t9.u_2;

import theme.ColorPalette;

import w.d0_2;
import w.k_2;
import w.m_2;
import w.n0_2;
import w.q0_2;

import z0.a0_2;
import z0.c0_2;

/**
 * Hosts the complaint form composable and the accessors that read and write its remembered text
 * state.
 */
public final class ComplaintInputKt {

    /**
     * Draws a padded column with a header divider, a title, a text field and a submit button, and
     * passes the current text to queryComplaint on click. In defaults, bit 1 means modifier was
     * omitted and bit 2 means queryComplaint was omitted.
     */
    public static final void ComplaintInput(u0.f_2 modifier, l_2<? super String, u_2> queryComplaint, i0.i_2 composer, int changed, int defaults) {
        int dirty = changed;
        o_2.f(queryComplaint, "queryComplaint");
        i0.i_2 restartComposer = composer.p(531757156);
        // When set, the caller's modifier is replaced by u0.f_2.i once the body runs.
        int defaultModifier = defaults & 1;
        u0.f_2 currentModifier;
        if (defaultModifier != 0) {
            // Both modifier bits are set, so the slot counts as settled without comparing it.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            // P yields 4 when the modifier differs from the last composition and 2 when it
            // matches.
            dirty = (restartComposer.P(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.P(queryComplaint) ? 32 : 16;
        }
        // Skips only when bit 0 is clear, the modifier bits read 2 and the callback bits read 16.
        // For example, dirty 0x12 skips, but 0x16 (modifier changed) or 0x13 (bit 0 set) runs the
        // body.
        if (((dirty & 0x5b) ^ 0x12) == 0 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (defaultModifier != 0) {
                currentModifier = u0.f_2.i;
            }
            // remembered text state of the complaint field
            restartComposer.e(-3687241);
            Object remembered = restartComposer.f();
            i0.i_2.a_2 composerCompanion = i0.i_2.a;
            // The state is created with an empty string only on first composition. Later passes
            // get the same state back, so typed text survives recomposition.
            if (remembered == composerCompanion.a()) {
                remembered = n1_2.j("", null, 2, null);
                restartComposer.H(remembered);
            }
            restartComposer.M();
            o0_2 complaint = (o0_2) remembered;
            float topPadding = d2.g_2.h(18);
            float bottomPadding = d2.g_2.h(42);
            float sidePadding = 16;
            float startPadding = d2.g_2.h(sidePadding);
            float endPadding = d2.g_2.h(sidePadding);
            // Paddings are 16 start and end, 18 top and 42 bottom.
            u0.f_2 columnModifier = d0_2.k(t.b_2.b(currentModifier, a0_2.b.h(), null, 2, null), startPadding, topPadding, endPadding, bottomPadding);
            restartComposer.e(-1113031299);
            w.c_2 arrangement = w.c_2.a;
            w.c_2.k_2 verticalArrangement = arrangement.g();
            u0.a_2.a_3 alignment = u0.a_2.a;
            z_2 measurePolicy = k_2.a(verticalArrangement, alignment.j(), restartComposer, 0);
            restartComposer.e(1376089335);
            d2.d_2 density = restartComposer.v(androidx.compose.ui.platform.d0_2.e());
            p_2 layoutDirection = restartComposer.v(androidx.compose.ui.platform.d0_2.i());
            l1.a_2.a_3 nodeFactory = l1.a_2.g;
            ea.a_2<l1.a_2> createNode = nodeFactory.a();
            q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> materializer = k1.u_2.b(columnModifier);
            // A node is emitted only after checking the applier type.
            if (!(restartComposer.w() instanceof i0.e_2)) {
                i0.h_2.c();
            }
            restartComposer.s();
            // A new layout node is created while inserting. Otherwise the existing node is reused.
            if (restartComposer.m()) {
                restartComposer.r(createNode);
            } else {
                restartComposer.G();
            }
            restartComposer.u();
            // The measure policy, density and layout direction are written onto the node, which
            // then uses the current values.
            i0.i_2 updater = v1_2.a(restartComposer);
            v1_2.c(updater, measurePolicy, nodeFactory.d());
            v1_2.c(updater, density, nodeFactory.b());
            v1_2.c(updater, layoutDirection, nodeFactory.c());
            restartComposer.h();
            materializer.invoke(g1_2.a(g1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(276693241);
            m_2 columnScope = m_2.a;
            u0.f_2.a_2 modifierCompanion = u0.f_2.i;
            u0.f_2 headerModifier = d0_2.l(n0_2.n(modifierCompanion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, d2.g_2.h(32), 7, null);
            u0.a_2.b_2 horizontalAlignment = alignment.g();
            restartComposer.e(-1113031299);
            z_2 headerMeasurePolicy = k_2.a(arrangement.g(), horizontalAlignment, restartComposer, 0);
            restartComposer.e(1376089335);
            d2.d_2 headerDensity = restartComposer.v(androidx.compose.ui.platform.d0_2.e());
            p_2 headerLayoutDirection = restartComposer.v(androidx.compose.ui.platform.d0_2.i());
            ea.a_2<l1.a_2> createHeaderNode = nodeFactory.a();
            q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> headerMaterializer = k1.u_2.b(headerModifier);
            if (!(restartComposer.w() instanceof i0.e_2)) {
                i0.h_2.c();
            }
            restartComposer.s();
            if (restartComposer.m()) {
                restartComposer.r(createHeaderNode);
            } else {
                restartComposer.G();
            }
            restartComposer.u();
            i0.i_2 headerUpdater = v1_2.a(restartComposer);
            v1_2.c(headerUpdater, headerMeasurePolicy, nodeFactory.d());
            v1_2.c(headerUpdater, headerDensity, nodeFactory.b());
            v1_2.c(headerUpdater, headerLayoutDirection, nodeFactory.c());
            restartComposer.h();
            headerMaterializer.invoke(g1_2.a(g1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(276693241);
            // The divider is 120 wide and 4 high, with a corner radius of 4.
            u0.f_2 dividerModifier = n0_2.x(modifierCompanion, d2.g_2.h(120));
            float dividerHeight = 4;
            q0_2.a(t.b_2.a(n0_2.o(dividerModifier, d2.g_2.h(dividerHeight)), c0_2.c(4282664004L), z.g_2.c(d2.g_2.h(dividerHeight))), restartComposer, 0);
            // These close the groups opened above in reverse order: the two content groups, the
            // node, then the two layout groups. The counts must stay matched.
            restartComposer.M();
            restartComposer.M();
            restartComposer.N();
            restartComposer.M();
            restartComposer.M();
            r1.a0_2 titleStyle = a1_2.a.c(restartComposer, 8).b();
            // The title font size is 13 sp.
            long titleFontSize = r_2.d(13);
            long titleColor = ColorPalette.titleText();
            s2_2.c(o1.c_2.b(com.alsavel.emergency.R.string.show_complain, restartComposer, 0), null, titleColor, titleFontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, titleStyle, restartComposer, 3072, 64, 32754);
            float inputTopPadding = 10;
            u0.f_2 inputPadding = n0_2.n(d0_2.l(modifierCompanion, 0.0F, d2.g_2.h(inputTopPadding), 0.0F, 0.0F, 13, null), 0.0F, 1, null);
            long inputBackground = ColorPalette.inputBackground();
            float inputCornerRadius = 8;
            u0.f_2 inputModifier = t.b_2.a(inputPadding, inputBackground, z.g_2.c(d2.g_2.h(inputCornerRadius)));
            // The text is read during composition, so every keystroke recomposes this field.
            String complaintText = readComplaint(complaint);
            z.f_2 inputShape = z.g_2.c(d2.g_2.h(inputCornerRadius));
            l2_2 inputColors = m2_2.a.d(0L, 0L, 0L, 0L, 0L, 0L, ColorPalette.inputIndicator(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, restartComposer, 0, 0, 64, 2097087);
            restartComposer.e(-3686930);
            o0_2 complaintState = complaint;
            boolean stateChanged = restartComposer.P(complaintState);
            Object rememberedOnChange = restartComposer.f();
            // The change callback is rebuilt only when the state object differs or nothing has
            // been remembered yet.
            if (stateChanged || rememberedOnChange == composerCompanion.a()) {
                final class UpdateComplaint extends fa.p_2 implements l_2 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((String) o);
                        return u_2.a;
                    }

                    public final void invoke(String it) {
                        o_2.f(it, "it");
                        ComplaintInputKt.writeComplaint(complaintState, it);
                    }

                    UpdateComplaint() {
                        super(1);
                    }
                }
                rememberedOnChange = new UpdateComplaint();
                restartComposer.H(rememberedOnChange);
            }
            restartComposer.M();
            l_2 onComplaintChange = (l_2) rememberedOnChange;
            InquiryComposables lambdas = InquiryComposables.INSTANCE;
            ea.p_2<i0.i_2, Integer, u_2> placeholder = lambdas.getLambda1();
            o0_2 buttonState = complaintState;
            i1_2.b(complaintText, onComplaintChange, inputModifier, false, false, null, null, placeholder, null, null, false, null, null, null, false, 0, null, inputShape,
                    inputColors, restartComposer, 0, 0, 130936);
            u0.f_2 buttonModifier = n0_2.o(n0_2.n(d0_2.l(modifierCompanion, 0.0F, d2.g_2.h(24), 0.0F, 0.0F, 13, null), 0.0F, 1, null),
                    d2.g_2.h(56));
            c0.d_2 buttonColors = c0.e_2.a.a(ColorPalette.buttonBackground(), 0L, 0L, 0L, restartComposer, 32768, 14);
            // The button's corner radius reuses inputTopPadding, which is 10.
            z.f_2 buttonShape = z.g_2.c(d2.g_2.h(inputTopPadding));
            // the button is enabled only once some text has been entered
            boolean hasComplaint = readComplaint(buttonState).length() > 0;
            restartComposer.e(-3686552);
            // The click callback is rebuilt when either queryComplaint or the state changes.
            // Otherwise a stale caller callback would be invoked.
            boolean callbackChanged = restartComposer.P(queryComplaint);
            o0_2 submitState = buttonState;
            boolean submitChanged = callbackChanged | restartComposer.P(submitState);
            Object rememberedOnClick = restartComposer.f();
            if (submitChanged || rememberedOnClick == composerCompanion.a()) {
                final class SubmitComplaint extends fa.p_2 implements ea.a_2 {
                    @Override
                    public Object invoke() {
                        submit();
                        return u_2.a;
                    }

                    public final void submit() {
                        // The text is read when clicked, not when composed.
                        queryComplaint.invoke(ComplaintInputKt.getComplaintText(submitState));
                    }

                    SubmitComplaint() {
                        super(0);
                    }
                }
                rememberedOnClick = new SubmitComplaint();
                restartComposer.H(rememberedOnClick);
            }
            restartComposer.M();
            // hasComplaint is passed as the enabled flag.
            c0.g_2.a((ea.a_2) rememberedOnClick, buttonModifier, hasComplaint, null, null, buttonShape, null, buttonColors, null, lambdas.getLambda2(), restartComposer, 48, 344);
            restartComposer.M();
            restartComposer.M();
            restartComposer.N();
            restartComposer.M();
            restartComposer.M();
        }
        e1_2 scope = restartComposer.y();
        // The restart lambda is registered only when the composer returns a scope.
        if (scope != null) {
            u0.f_2 finalModifier = currentModifier;
            final class Restart extends fa.p_2 implements ea.p_2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((i0.i_2) o, ((Number) o2).intValue());
                    return u_2.a;
                }

                public final void invoke(i0.i_2 nextComposer, int force) {
                    // The call is repeated with the same arguments. Bit 0 of changed is set, so
                    // the skip test above never passes for a restart.
                    ComplaintInputKt.ComplaintInput(finalModifier, queryComplaint, nextComposer, changed | 1, defaults);
                }
            }
            scope.a(new Restart());
        }
    }

    private static final String readComplaint(o0_2<String> state) {
        return state.getValue();
    }

    private static final void storeComplaint(o0_2<String> state, String text) {
        state.setValue(text);
    }

    /**
     * This is public so the local click callback class can read the state.
     */
    public static final String getComplaintText(o0_2 state) {
        return readComplaint(state);
    }

    /**
     * This is public so the local change callback class can write the state.
     */
    public static final void writeComplaint(o0_2 state, String text) {
        storeComplaint(state, text);
    }
}
