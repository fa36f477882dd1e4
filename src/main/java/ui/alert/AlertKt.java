package ui.alert;

import c0.a1_2;
import c0.c2_2;
import c0.s2_2;
import c0.w0_2;

import d2.g_2;

import ea.q_2;

import fa.o_2;
import fa.p_2;

import i0.e1_2;
import i0.e_2;
import i0.g1_2;
import i0.h_2;
import i0.i_2;
import i0.v1_2;

import k1.z_2;

import kotlin.NoWhenBranchMatchedException;

import t9.u_2;

import u0.f_2;

import w.d0_2;
import w.k0_2;
import w.k_2;
import w.m0_2;
import w.m_2;
import w.n0_2;

import z0.a0_2;
import z0.c0_2;

/**
 * Banner colours are kept as constants so the fill (tintFor) and the button border
 * (containerColor) always come from the same base value for each severity.
 */
public final class AlertKt {

    private static final long warningColor = c0_2.c(4294637273L);

    private static final long errorColor = c0_2.c(4294237399L);

    private static final long generalColor = c0_2.c(4292999139L);

    /**
     * Draws a full-width banner with a severity icon, the message and, when actionLabel is not
     * empty, an outlined button that calls onClick. Passing bit 2 of defaults uses "" for
     * actionLabel, and bit 4 uses AlertSeverity.General.
     */
    public static final void AlertBanner(final String text,
            String actionLabel,
            AlertSeverity severity,
            final ea.a_2<u_2> onClick,
            i_2 composer,
            final int changed,
            final int defaults) {
        int dirty = changed;
        o_2.f(text, "text");
        o_2.f(onClick, "onClick");
        // Each argument takes three bits in dirty: text uses mask 14, actionLabel 112, severity
        // 896 and onClick 7168. In each slot the low bit means "same" and the next bit means
        // "changed"; for text that is 2 and 4, and 6 when defaulted.
        i_2 restartComposer = composer.p(-1596345845);
        // Record which arguments are defaulted or have changed since the last composition.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.P(text) ? 4 : 2) | changed;
        }
        int labelDefault = defaults & 2;
        String label;
        if (labelDefault != 0) {
            dirty |= 48;
            label = actionLabel;
        } else if ((changed & 112) == 0) {
            label = actionLabel;
            dirty |= restartComposer.P(actionLabel) ? 32 : 16;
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
            dirty |= restartComposer.P(severity) ? 256 : 128;
        } else {
            bannerSeverity = severity;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.P(onClick) ? 2048 : 1024;
        }
        final int dirtyFlags = dirty;
        // The body is skipped only when bit 0 is clear and every slot holds just its "same" bit
        // (1170 = 2 + 16 + 128 + 1024) and t() permits it. Any changed, defaulted or forced
        // argument redraws.
        if ((dirtyFlags & 5851) == 1170 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (labelDefault != 0) {
                // An empty label is the "no button" case checked further down.
                label = "";
            }
            if (severityDefault != 0) {
                bannerSeverity = AlertSeverity.General;
            }
            f_2 modifier = d0_2.i(n0_2.n(f_2.i, 0.0F, 1, null), g_2.h(16), g_2.h(8));
            // The shape is taken from the theme's shape and then given a 5 dp corner override.
            z.a_2 shape = a1_2.a.b(restartComposer, 8).b().b(z.c_2.b(g_2.h(5)));
            long containerColor = tintFor(bannerSeverity);
            final String contentLabel = label;
            final AlertSeverity contentSeverity = bannerSeverity;
            final class BannerContent extends p_2 implements ea.p_2 {
                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((i_2) arg1, ((Number) arg2).intValue());
                    return u_2.a;
                }

                public final void invoke(i_2 content, int contentChanged) {
                    // & binds tighter than ^, so this reads (contentChanged & 11) == 2.
                    if ((contentChanged & 0xb ^ 2) == 0 && content.t()) {
                        content.B();
                    } else {
                        f_2.a_2 modifierCompanion = f_2.i;
                        float spacing = 8;
                        f_2 columnModifier = n0_2.n(d0_2.h(modifierCompanion, g_2.h(spacing)), 0.0F, 1, null);
                        w.c_2 arrangement = w.c_2.a;
                        w.c_2.e_2 columnArrangement = arrangement.e();
                        u0.a_2.a_3 alignment = u0.a_2.a;
                        u0.a_2.b_2 columnAlignment = alignment.g();
                        String buttonLabel = contentLabel;
                        AlertSeverity iconSeverity = contentSeverity;
                        ea.a_2<u_2> click = onClick;
                        int flags = dirtyFlags;
                        String message = text;
                        content.e(-1113031299);
                        z_2 columnPolicy = k_2.a(columnArrangement, columnAlignment, content, 0);
                        content.e(1376089335);
                        d2.d_2 columnDensity = content.v(androidx.compose.ui.platform.d0_2.e());
                        d2.p_2 columnDirection = content.v(androidx.compose.ui.platform.d0_2.i());
                        l1.a_2.a_3 node = l1.a_2.g;
                        ea.a_2<l1.a_2> columnFactory = node.a();
                        q_2<g1_2<l1.a_2>, i_2, Integer, u_2> columnContent = k1.u_2.b(columnModifier);
                        if (!(content.w() instanceof e_2)) {
                            h_2.c();
                        }
                        content.s();
                        if (content.m()) {
                            content.r(columnFactory);
                        } else {
                            content.G();
                        }
                        content.u();
                        i_2 columnUpdater = v1_2.a(content);
                        v1_2.c(columnUpdater, columnPolicy, node.d());
                        v1_2.c(columnUpdater, columnDensity, node.b());
                        v1_2.c(columnUpdater, columnDirection, node.c());
                        content.h();
                        columnContent.invoke(g1_2.a(g1_2.b(content)), content, 0);
                        content.e(2058660585);
                        content.e(276693241);
                        m_2 columnScope = m_2.a;
                        f_2 rowModifier = n0_2.n(d0_2.h(modifierCompanion, g_2.h(spacing)), 0.0F, 1, null);
                        w.c_2.e_2 rowArrangement = arrangement.b();
                        u0.a_2.c_2 rowAlignment = alignment.h();
                        content.e(-1989997546);
                        z_2 rowPolicy = k0_2.b(rowArrangement, rowAlignment, content, 0);
                        content.e(1376089335);
                        d2.d_2 rowDensity = content.v(androidx.compose.ui.platform.d0_2.e());
                        d2.p_2 rowDirection = content.v(androidx.compose.ui.platform.d0_2.i());
                        ea.a_2<l1.a_2> rowFactory = node.a();
                        q_2<g1_2<l1.a_2>, i_2, Integer, u_2> rowContent = k1.u_2.b(rowModifier);
                        if (!(content.w() instanceof e_2)) {
                            h_2.c();
                        }
                        content.s();
                        if (content.m()) {
                            content.r(rowFactory);
                        } else {
                            content.G();
                        }
                        content.u();
                        i_2 rowUpdater = v1_2.a(content);
                        v1_2.c(rowUpdater, rowPolicy, node.d());
                        v1_2.c(rowUpdater, rowDensity, node.b());
                        v1_2.c(rowUpdater, rowDirection, node.c());
                        content.h();
                        rowContent.invoke(g1_2.a(g1_2.b(content)), content, 0);
                        content.e(2058660585);
                        content.e(-326682743);
                        m0_2 rowScope = m0_2.a;
                        float iconSpacing = 4;
                        f_2 iconModifier = d0_2.j(modifierCompanion, g_2.h(iconSpacing), 0.0F, 2, null);
                        w0_2.b(AlertKt.severityIcon(iconSeverity), "info", iconModifier, 0L, content, 432, 8);
                        s2_2.c(message, d0_2.j(modifierCompanion, g_2.h(iconSpacing), 0.0F, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, null, a1_2.a.c(content, 8).b(), content, flags & 0xe | 0x30, 64, 32764);
                        content.M();
                        content.M();
                        content.N();
                        content.M();
                        content.M();
                        // The action button is only shown when a label is present.
                        if (buttonLabel.length() > 0) {
                            content.e(-1729044721);
                            // The border uses the full base colour, while the banner fill uses the
                            // tintFor version of the same value.
                            long borderColor = AlertKt.containerColor(iconSeverity);
                            c0.g_2.c(click, n0_2.B(t.d_2.g(modifierCompanion, g_2.h(2), borderColor, z.g_2.c(g_2.h(4))), null, false, 3, null),
                                    false, null, null, null, null, null, null,
                                    (q_2) p0.c_2.b(content, -819890596, true, new AlertTextContent(buttonLabel, flags)), content,
                                    flags >> 9 & 0xe | 0x30000000, 508);
                            content.M();
                        } else {
                            content.e(-1729044073);
                            content.M();
                        }
                        content.M();
                        content.M();
                        content.N();
                        content.M();
                        content.M();
                    }
                }

                BannerContent() {
                    super(2);
                }
            }
            c2_2.b(modifier, shape, containerColor, 0L, null, 0.0F, (ea.p_2) p0.c_2.b(restartComposer, -819892767, true, new BannerContent()), restartComposer, 1572870, 56);
        }
        // Re-run this composable with the same arguments when its scope is invalidated.
        e1_2 scope = restartComposer.y();
        if (scope != null) {
            // The values captured here are the ones after defaulting. defaults is passed again
            // unchanged, so the restarted call applies the same defaults.
            final String recomposeLabel = label;
            final AlertSeverity recomposeSeverity = bannerSeverity;
            final class RecomposeBanner extends p_2 implements ea.p_2 {
                RecomposeBanner() {
                    super(2);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((i_2) arg1, ((Number) arg2).intValue());
                    return u_2.a;
                }

                public final void invoke(i_2 recomposer, int recomposeChanged) {
                    // changed | 1 sets bit 0, so the restarted call never takes the skip path
                    // above.
                    AlertKt.AlertBanner(text, recomposeLabel, recomposeSeverity, onClick, recomposer, changed | 1, defaults);
                }
            }
            scope.a(new RecomposeBanner());
        }
    }

    /**
     * Public access to the icon for a severity, shared with the button border logic.
     */
    public static final d1.d_2 severityIcon(AlertSeverity alertSeverity) {
        return iconFor(alertSeverity);
    }

    public static final long containerColor(AlertSeverity alertSeverity) {
        return baseColor(alertSeverity);
    }

    /**
     * An unknown severity throws here, while baseColor and tintFor quietly fall back to the
     * general colour.
     */
    private static final d1.d_2 iconFor(AlertSeverity alertSeverity) {
        switch (alertSeverity) {
            case Warning:
                return g0.e_2.a(d0.a_2.c_2.a);
            case Error:
                return g0.b_2.a(d0.a_2.c_2.a);
            case General:
                return g0.c_2.a(d0.a_2.c_2.a);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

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
     * Each severity uses a different first float argument on its base colour: Warning 0.7, Error
     * 0.4, the rest 0.3.
     */
    private static final long tintFor(AlertSeverity alertSeverity) {
        switch (alertSeverity) {
            case Warning:
                return a0_2.m(warningColor, 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
            case Error:
                return a0_2.m(errorColor, 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
            default:
                return a0_2.m(generalColor, 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
        }
    }
}
