/*
 * Composes a rounded tab strip. TabRow puts one Material Tab per title into a TabRow; each tab's
 * content is a TabItemContent card, and the tab whose index equals the selected ComplaintTab's
 * ordinal is drawn selected. Clicks reach onTabSelected through SelectTabAction. TabContainer
 * separately wraps caller content in a padded Surface row and can skip its body when its inputs
 * are unchanged. Both functions open a restart group and register a lambda that calls them again
 * with the same arguments when their scope is invalidated.
 */
package app.details;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TabKt;
import androidx.compose.material.TabRowKt;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.ColorPalette;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class TabScreen {

    /**
     * A 12dp rounded-corner shape built once and shared by the container Surface and, through
     * getTabShape, every tab card, so their corners match.
     */
    private static final RoundedCornerShape tabShape = RoundedCornerShapeKt.RoundedCornerShapeDp(Dp.constructorImpl(12));

    /**
     * Bit 1 of defaults means the caller omitted modifier, and Modifier.Companion is used instead;
     * dirty starts from the caller's changed flags and adds this call's own comparisons.
     */
    public static final void TabContainer(Modifier modifier, final Function3<? super Modifier, ? super Composer, ? super Integer, Unit> children, Composer composer, final int changed, final int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(children, "children");
        Composer restartable = composer.startRestartGroup(-129718990);
        // For modifier, an omitted argument adds 6, and caller-set bits in changed & 14 are kept;
        // otherwise the composer compares it with the previous value and adds 4 if it changed or 2
        // if not.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartable.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // children follows the same pattern in the next bits: 48 when defaulted, otherwise 32 or
        // 16 depending on composer.changed.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartable.changed(children) ? 32 : 16;
        }
        Modifier resolvedModifier = modifier;
        // The body runs unless dirty & 91 equals 18 while skipping; e.g. with changed zero, an
        // unchanged modifier (2) and unchanged children (16) give 18, so the group is skipped.
        if ((dirty & 91) != 18 || !restartable.getSkipping()) {
            if ((defaults & 1) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            final Modifier modifier2 = resolvedModifier;
            final int dirtyFlags = dirty;
            // Lays the children out in a row inside the surface.
            final class RowContent extends Lambda implements Function2 {
                RowContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int rowChanged) {
                    // When (rowChanged & 11) equals 2 and the composer may skip, the row from the
                    // last pass stays in place.
                    if ((rowChanged & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    Modifier modifier3 = modifier2;
                    int flags = dirtyFlags;
                    int modifierFlags = flags & 14;
                    Function3<? super Modifier, ? super Composer, ? super Integer, Unit> content = children;
                    // The two groups, the node and the two inner groups opened from here on must
                    // be closed in reverse order, as the ends at the bottom of this method do.
                    composer2.startReplaceableGroup(-1989997546);
                    Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Vertical verticalAlignment = alignment.getTop();
                    int shiftedFlags = modifierFlags >> 3;
                    // Children are placed from the start edge with top alignment unless their own
                    // modifier overrides it, as the one passed to children below does.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer2, shiftedFlags & 112 | shiftedFlags & 14);
                    composer2.startReplaceableGroup(1376089335);
                    Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection layoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> factory = companion.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier3);
                    int materializerFlags = (modifierFlags << 3 & 112) << 9 & 7168;
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // On first composition a new layout node is made from factory; on later passes
                    // the existing node is reused in place.
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, density and layout direction are written through the updater
                    // while reusing is off, before the modifier is materialized onto the node.
                    composer2.disableReusing();
                    Composer updater = Updater.constructorImpl(composer2);
                    Updater.setImpl(updater, measurePolicy, companion.getSetMeasurePolicy());
                    Updater.setImpl(updater, density, companion.getSetDensity());
                    Updater.setImpl(updater, layoutDirection, companion.getSetLayoutDirection());
                    composer2.enableReusing();
                    materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer2)), composer2, materializerFlags >> 3 & 112);
                    composer2.startReplaceableGroup(2058660585);
                    composer2.startReplaceableGroup(-326682743);
                    if ((materializerFlags >> 9 & 14 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        RowScope rowScope = RowScopeInstance.INSTANCE;
                        int scopeFlags = 6 | (modifierFlags >> 6 & 112);
                        // Since scopeFlags already has bits in 14, it goes straight to the check
                        // that skips children when the flags masked with 91 equal 18 and the
                        // composer may skip.
                        if (((((scopeFlags & 14) == 0 ? scopeFlags | (composer2.changed(rowScope) ? 4 : 2) : scopeFlags) & 91) == 18) && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            // children is called once with a modifier giving weight 1 and vertical
                            // centering, so the element it applies this to takes the row's
                            // remaining width and sits on the row's center line.
                            content.invoke(rowScope.align(RowScope.DefaultImpls.weight$default(rowScope, Modifier.Companion, 1.0f, false, 2, null), alignment.getCenterVertically()), composer2, flags & 112);
                        }
                    }
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                }
            }
            // The Surface gets the theme's surface color as background, 16dp padding at start and
            // end only, tabShape as its shape and ColorPalette.getOnSecondary as its color, and
            // hosts RowContent.
            SurfaceKt.Surface(PaddingKt.padding$default(BackgroundKt.background$default(Modifier.Companion, MaterialTheme.INSTANCE.getColors(restartable, 8).getSurface(), null, 2, null), Dp.constructorImpl((float) 16), 0.0f, Dp.constructorImpl((float) 16), 0.0f, 10, null), tabShape, ColorPalette.getOnSecondary(), 0L, null, 0.0f, (Function2) ComposableLambdaKt.composableLambda(restartable, -819895523, true, new RowContent()), restartable, 1572912, 56);
        } else {
            restartable.skipToGroupEnd();
        }
        // A restart lambda is registered only when endRestartGroup returns a scope; with null
        // nothing is kept.
        ScopeUpdateScope scope = restartable.endRestartGroup();
        if (scope != null) {
            final Modifier modifier3 = resolvedModifier;
            // Re-runs this composable when its scope is invalidated.
            final class RestartTabContainer extends Lambda implements Function2 {
                RestartTabContainer() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int restartChanged) {
                    // The restart call reuses the captured children, the resolved modifier and
                    // defaults, and sets bit 1 in changed.
                    TabScreen.TabContainer(modifier3, children, composer2, changed | 1, defaults);
                }
            }
            scope.updateScope(new RestartTabContainer());
        }
    }

    /**
     * titles should follow the order of ComplaintTab's constants, because each title's index is
     * compared with tabSelected's ordinal and is also what SelectTabAction turns back into a tab.
     */
    public static final void TabRow(Modifier modifier, final List<String> titles, final ComplaintTab tabSelected, final Function1<? super ComplaintTab, Unit> onTabSelected, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(tabSelected, "tabSelected");
        Intrinsics.checkNotNullParameter(onTabSelected, "onTabSelected");
        Composer restartable = composer.startRestartGroup(1407687757);
        Modifier modifier2 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        Modifier modifier3 = modifier2;
        // Emits one tab per title; the tab at the selected ordinal is marked selected.
        final class TabsContent extends Lambda implements Function2 {
            TabsContent() {
                super(2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                invoke((Composer) first, ((Number) second).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int tabsChanged) {
                if ((tabsChanged & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                Iterable iterable = titles;
                ComplaintTab complaintTab = tabSelected;
                Function1<? super ComplaintTab, Unit> function1 = onTabSelected;
                int rowChanged = changed;
                int index = 0;
                // index counts from 0 alongside titles; e.g. titles A, B, C with tabSelected
                // ordinal 1 mark only B selected, and clicking B's card calls onTabSelected with
                // ComplaintTab.values()[1].
                for (Object obj : iterable) {
                    int nextIndex = index + 1;
                    // index becomes negative only after int overflow, which throwIndexOverflow
                    // reports instead of letting it wrap.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String str = (String) obj;
                    // The Tab's own onClick is EmptyAction, so a tap it handles itself does
                    // nothing; selection comes from the ClickableCard in TabItemContent, and the
                    // theme's onSurface is the selected content color.
                    TabKt.Tab(index == complaintTab.ordinal(), EmptyAction.INSTANCE, null, false, null, MaterialTheme.INSTANCE.getColors(composer2, 8).getOnSurface(), 0L, (Function3) ComposableLambdaKt.composableLambda(composer2, -819892331, true, new TabItemContent(index == complaintTab.ordinal(), function1, index, rowChanged, str)), composer2, 12582912, 92);
                    index = nextIndex;
                }
            }
        }
        // The selected ordinal drives the row's indicator; the row uses
        // ColorPalette.getOnSecondary as background and onSurface as content color, with indicator
        // and divider from ListPlaceholderSingletons.
        TabRowKt.TabRow(tabSelected.ordinal(), modifier2, ColorPalette.getOnSecondary(), MaterialTheme.INSTANCE.getColors(restartable, 8).getOnSurface(), ListPlaceholderSingletons.INSTANCE.getListContent(), ListPlaceholderSingletons.INSTANCE.getEmptyContent(), (Function2) ComposableLambdaKt.composableLambda(restartable, -819892600, true, new TabsContent()), restartable, 1572864 | ((changed << 3) & 112), 0);
        ScopeUpdateScope scope = restartable.endRestartGroup();
        if (scope != null) {
            final Modifier modifier4 = modifier3;
            // Re-runs this composable when its scope is invalidated.
            final class RestartTabRow extends Lambda implements Function2 {
                RestartTabRow() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int restartChanged) {
                    TabScreen.TabRow(modifier4, titles, tabSelected, onTabSelected, composer2, changed | 1, defaults);
                }
            }
            scope.updateScope(new RestartTabRow());
        }
    }

    /**
     * Gives TabItemContent the same shape object the container uses.
     */
    public static final RoundedCornerShape getTabShape() {
        return tabShape;
    }
}
