package app.details;

import c0.a1_2;
import c0.c2_2;
import c0.g2_2;
import c0.j2_2;

import i0.e1_2;
import i0.g1_2;
import i0.v1_2;

import java.util.List;

import k1.z_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.ColorPalette;

import w.d0_2;
import w.k0_2;
import w.l0_2;
import w.m0_2;

/**
 * Tab composables for the details screen. tabShape is shared with each tab card through
 * getTabShape, so the container and its cards have the same corners.
 */
public final class TabScreen {

    /**
     * Built once with a corner radius of 12 and reused on every composition.
     */
    private static final z.f_2 tabShape = z.g_2.c(d2.g_2.h(12));

    /**
     * Bit 1 of defaults means modifier was omitted and bit 2 means children was omitted. In
     * changed, mask 14 holds the modifier's flags and mask 112 holds the children's.
     */
    public static final void TabContainer(u0.f_2 modifier, final Function3<? super u0.f_2, ? super i0.i_2, ? super Integer, Unit> children, i0.i_2 composer, final int changed, final int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(children, "children");
        i0.i_2 restartable = composer.p(-129718990);
        if ((defaults & 1) != 0) {
            // An omitted modifier is marked with 6 so it is never compared.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // 4 means the modifier differs from the last call and 2 means it is the same. Example:
            // changed 0 with an unchanged modifier gives 2.
            dirty = changed | (restartable.P(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartable.P(children) ? 32 : 16;
        }
        u0.f_2 resolvedModifier = modifier;
        // The body is skipped only when the masked flags equal 18, meaning both slots report
        // "same" (2 and 16), and t() also agrees. Any other value recomposes.
        if ((dirty & 91) != 18 || !restartable.t()) {
            if ((defaults & 1) != 0) {
                resolvedModifier = u0.f_2.i;
            }
            final u0.f_2 modifier2 = resolvedModifier;
            final int dirtyFlags = dirty;
            // Lays the children out in a row inside the surface.
            final class RowContent extends Lambda implements Function2 {
                RowContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((i0.i_2) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(i0.i_2 composer2, int rowChanged) {
                    // The body is skipped when the flags masked with 11 equal 2 and t() agrees.
                    if ((rowChanged & 11) == 2 && composer2.t()) {
                        composer2.B();
                        return;
                    }
                    u0.f_2 modifier3 = modifier2;
                    int flags = dirtyFlags;
                    int modifierFlags = flags & 14;
                    Function3<? super u0.f_2, ? super i0.i_2, ? super Integer, Unit> content = children;
                    composer2.e(-1989997546);
                    w.c_2.d_2 horizontalArrangement = w.c_2.a.f();
                    u0.a_2.a_3 alignment = u0.a_2.a;
                    u0.a_2.c_2 verticalAlignment = alignment.k();
                    int shiftedFlags = modifierFlags >> 3;
                    z_2 measurePolicy = k0_2.b(horizontalArrangement, verticalAlignment, composer2, shiftedFlags & 112 | shiftedFlags & 14);
                    composer2.e(1376089335);
                    d2.d_2 density = composer2.v(androidx.compose.ui.platform.d0_2.e());
                    d2.p_2 layoutDirection = composer2.v(androidx.compose.ui.platform.d0_2.i());
                    l1.a_2.a_3 companion = l1.a_2.g;
                    Function0<l1.a_2> factory = companion.a();
                    Function3<g1_2<l1.a_2>, i0.i_2, Integer, Unit> materializer = k1.u_2.b(modifier3);
                    // This always evaluates to 0. The first mask leaves bits 4 to 6, and shifting
                    // left by 9 moves them past 7168. Example: 4 gives 32, then 16384, then 0.
                    int materializerFlags = (modifierFlags << 3 & 112) << 9 & 7168;
                    if (!(composer2.w() instanceof i0.e_2)) {
                        i0.h_2.c();
                    }
                    composer2.s();
                    if (composer2.m()) {
                        composer2.r(factory);
                    } else {
                        composer2.G();
                    }
                    composer2.u();
                    i0.i_2 updater = v1_2.a(composer2);
                    // Writes the measure policy, density and layout direction read above into the
                    // updater, each with its companion setter.
                    v1_2.c(updater, measurePolicy, companion.d());
                    v1_2.c(updater, density, companion.b());
                    v1_2.c(updater, layoutDirection, companion.c());
                    composer2.h();
                    materializer.invoke(g1_2.a(g1_2.b(composer2)), composer2, materializerFlags >> 3 & 112);
                    composer2.e(2058660585);
                    composer2.e(-326682743);
                    // Because materializerFlags is 0, this test never matches and the else branch
                    // always runs.
                    if ((materializerFlags >> 9 & 14 & 11) == 2 && composer2.t()) {
                        composer2.B();
                    } else {
                        l0_2 rowScope = m0_2.a;
                        // 6 marks the row scope as settled, so with the 91 mask only the t() check
                        // can skip the children.
                        int scopeFlags = 6 | (modifierFlags >> 6 & 112);
                        if (((((scopeFlags & 14) == 0 ? scopeFlags | (composer2.P(rowScope) ? 4 : 2) : scopeFlags) & 91) == 18) && composer2.t()) {
                            composer2.B();
                        } else {
                            content.invoke(rowScope.b(l0_2.a_2.a(rowScope, u0.f_2.i, 1.0f, false, 2, null), alignment.h()), composer2, flags & 112);
                        }
                    }
                    // These closing calls mirror the e, e, s, e, e calls above in reverse order.
                    // Keep both sides in step when adding or removing one.
                    composer2.M();
                    composer2.M();
                    composer2.N();
                    composer2.M();
                    composer2.M();
                }
            }
            // 16 is passed for the first and third padding values. Mask 10 leaves the second and
            // fourth at their defaults.
            c2_2.b(d0_2.l(t.b_2.b(u0.f_2.i, a1_2.a.a(restartable, 8).n(), null, 2, null), d2.g_2.h((float) 16), 0.0f, d2.g_2.h((float) 16), 0.0f, 10, null), tabShape, ColorPalette.getOnSecondary(), 0L, null, 0.0f, (Function2) p0.c_2.b(restartable, -819895523, true, new RowContent()), restartable, 1572912, 56);
        } else {
            restartable.B();
        }
        e1_2 scope = restartable.y();
        // A null scope means nothing was registered, so no restart lambda is attached.
        if (scope != null) {
            final u0.f_2 modifier3 = resolvedModifier;
            // Re-runs this composable when its scope is invalidated.
            final class RestartTabContainer extends Lambda implements Function2 {
                RestartTabContainer() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((i0.i_2) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(i0.i_2 composer2, int restartChanged) {
                    // Bit 1 is added to the changed flags on restart, and defaults is passed as
                    // first received, so omitted parameters stay omitted.
                    TabScreen.TabContainer(modifier3, children, composer2, changed | 1, defaults);
                }
            }
            scope.a(new RestartTabContainer());
        }
    }

    /**
     * Title positions must line up with ComplaintTab ordinals. The tab at index i selects
     * ComplaintTab.values()[i], so more titles than enum values throws on click. An empty list
     * emits no tabs.
     */
    public static final void TabRow(u0.f_2 modifier, final List<String> titles, final ComplaintTab tabSelected, final Function1<? super ComplaintTab, Unit> onTabSelected, i0.i_2 composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(tabSelected, "tabSelected");
        Intrinsics.checkNotNullParameter(onTabSelected, "onTabSelected");
        i0.i_2 restartable = composer.p(1407687757);
        // Bit 1 of defaults means the modifier was omitted.
        u0.f_2 modifier2 = (defaults & 1) != 0 ? u0.f_2.i : modifier;
        u0.f_2 modifier3 = modifier2;
        // Emits one tab per title; the tab at the selected ordinal is marked selected.
        final class TabsContent extends Lambda implements Function2 {
            TabsContent() {
                super(2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                invoke((i0.i_2) first, ((Number) second).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(i0.i_2 composer2, int tabsChanged) {
                if ((tabsChanged & 11) == 2 && composer2.t()) {
                    composer2.B();
                    return;
                }
                Iterable iterable = titles;
                ComplaintTab complaintTab = tabSelected;
                Function1<? super ComplaintTab, Unit> function1 = onTabSelected;
                int rowChanged = changed;
                int index = 0;
                for (Object obj : iterable) {
                    int nextIndex = index + 1;
                    // Guards against the index wrapping negative on more than Integer.MAX_VALUE
                    // titles.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String str = (String) obj;
                    // The outer click is a no-op. Selection runs through the card's action in
                    // TabItemContent.
                    g2_2.a(index == complaintTab.ordinal(), EmptyAction.INSTANCE, null, false, null, a1_2.a.a(composer2, 8).i(), 0L, (Function3) p0.c_2.b(composer2, -819892331, true, new TabItemContent(index == complaintTab.ordinal(), function1, index, rowChanged, str)), composer2, 12582912, 92);
                    index = nextIndex;
                }
            }
        }
        // Shifting moves the modifier's flags from mask 14 into mask 112, the slot of the second
        // argument. Example: changed 4 becomes 32.
        j2_2.a(tabSelected.ordinal(), modifier2, ColorPalette.getOnSecondary(), a1_2.a.a(restartable, 8).i(), ListPlaceholderSingletons.INSTANCE.getListContent(), ListPlaceholderSingletons.INSTANCE.getEmptyContent(), (Function2) p0.c_2.b(restartable, -819892600, true, new TabsContent()), restartable, 1572864 | ((changed << 3) & 112), 0);
        e1_2 scope = restartable.y();
        if (scope != null) {
            final u0.f_2 modifier4 = modifier3;
            // Re-runs this composable when its scope is invalidated.
            final class RestartTabRow extends Lambda implements Function2 {
                RestartTabRow() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((i0.i_2) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(i0.i_2 composer2, int restartChanged) {
                    TabScreen.TabRow(modifier4, titles, tabSelected, onTabSelected, composer2, changed | 1, defaults);
                }
            }
            scope.a(new RestartTabRow());
        }
    }

    public static final z.f_2 getTabShape() {
        return tabShape;
    }
}
