/*
 * Builds the notifications screen from a view model. ShowNotifications collects the error,
 * notification and loading flows as Compose state and lays out a full-size column inset from the
 * system bars. The column holds a top bar with a back button and title, a linear progress bar
 * while loading, and a surface. The surface shows an error message with a retry action when the
 * error flag is set, with the notification list below it either way. NotificationList feeds the
 * items to a lazy column drawn by NotificationListItems, and each composable here registers a
 * restart lambda that re-invokes it with the same arguments.
 */
package notifications.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.alsavel.model.response.NotificationItem;
import com.alsavel.ncedc.ui.notifications.NotificationsViewModel;
import com.google.accompanist.insets.PaddingKt;
import com.google.accompanist.insets.WindowInsets;
import com.google.accompanist.insets.WindowInsetsKt;

import components.ErrorMessages;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

import theme.ColorPalette;

/**
 * Static holder for the screen's composable functions and the small readers of their collected
 * state.
 */
public final class NotificationsScreen {
    /**
     * Lazy column of notifications. Bit 0 of defaults replaces the modifier with the empty
     * Modifier, and the resulting modifier is handed to every item rather than applied to the
     * column.
     */
    public static final void NotificationList(Modifier modifier, List<NotificationItem> notificationList, Function2<? super String, ? super String, Unit> openOrderDetail, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(notificationList, "notificationList");
        Intrinsics.checkNotNullParameter(openOrderDetail, "openOrderDetail");
        // Opens this call's restart group, which is closed by the endRestartGroup call after the
        // column.
        Composer startRestartGroup = composer.startRestartGroup(48066418);
        Modifier listModifier = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        // Content block of the lazy column; it captures the list, the resolved modifier, the
        // callback and the changed bits from the enclosing call.
        final class ListContent extends Lambda implements Function1 {
            public final void invoke(LazyListScope $this$LazyColumn) {
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                List<NotificationItem> list = notificationList;
                Modifier itemModifier = listModifier;
                Function2<? super String, ? super String, Unit> action = openOrderDetail;
                int changedFlags = changed;
                // Declares list.size() items with no keys, so items are identified by position; an
                // empty list yields no items. Each item is rendered by a NotificationListItems
                // instance built over the same list.
                $this$LazyColumn.items(list.size(), null, (Function4) ComposableLambdaKt.composableLambdaInstance(-985537599, true, new NotificationListItems(list, itemModifier, action, changedFlags)));
            }

            @Override
            public Object invoke(Object o) {
                invoke((LazyListScope) o);
                return Unit.INSTANCE;
            }

            ListContent() {
                super(1);
            }
        }
        // The column gets its own modifier: full width, height from content and 8dp padding on
        // every side.
        LazyDslKt.LazyColumn(androidx.compose.foundation.layout.PaddingKt.padding(SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null, false, 3, null), Dp.constructorImpl(8)), null, null, false, null, null, null, new ListContent(), startRestartGroup, 6, 126);
        // endRestartGroup returns null when nothing needs a restart; otherwise the lambda
        // registered here re-runs NotificationList on its own.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class ListRestart extends Lambda implements Function2 {
                ListRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // changed | 1 sets the low force bit so the re-run does not skip, and passing
                    // defaults again keeps the modifier default in effect.
                    NotificationList(listModifier, notificationList, openOrderDetail, composer2, changed | 1, defaults);
                }
            }
            endRestartGroup.updateScope(new ListRestart());
        }
    }

    /**
     * Entry composable of the screen. The back callback goes to the top bar and the order-detail
     * callback to the list.
     */
    public static final void ShowNotifications(Modifier modifier, NotificationsViewModel notificationsViewModel, Function2<? super String, ? super String, Unit> openOrderDetail, Function0<Unit> onBackPressed, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(notificationsViewModel, "notificationsViewModel");
        Intrinsics.checkNotNullParameter(openOrderDetail, "openOrderDetail");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Composer startRestartGroup = composer.startRestartGroup(-1786231082);
        StateFlow<Boolean> errorFlow = notificationsViewModel.getErrorState();
        Boolean initialError;
        Boolean initialLoading = initialError = Boolean.FALSE;
        // Error and loading begin as FALSE in the first frame until their flows are collected.
        State errorState = SnapshotStateKt.collectAsState(errorFlow, initialError, null, startRestartGroup, 56, 2);
        // No initial value is given here, so this StateFlow overload starts from the flow's own
        // current value.
        State notifications$delegate = SnapshotStateKt.collectAsState(notificationsViewModel.getNotifications(), null, startRestartGroup, 8, 1);
        State loadingState = SnapshotStateKt.collectAsState(notificationsViewModel.getLoadingState(), initialLoading, null, startRestartGroup, 56, 2);
        // Pads the content by the system bar insets
        final class SystemBarsPadding extends Lambda implements Function3 {
            /**
             * Reads the system-bar insets from LocalWindowInsets and turns them into padding on
             * all four sides with no extra amount. Because this runs inside composed, the insets
             * are read in the composition that uses the modifier.
             */
            public final Modifier invoke(Modifier $this$composed, Composer composer2, int changed2) {
                Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
                composer2.startReplaceableGroup(492845840);
                WindowInsets.Type systemBars = composer2.consume(WindowInsetsKt.getLocalWindowInsets()).getSystemBars();
                boolean enabled = true;
                Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding($this$composed,
                        PaddingKt.rememberInsetsPaddingValues(systemBars, enabled, enabled, enabled, enabled, 0.0F, 0.0F, 0.0F,
                        0.0F, composer2, 0, 480));
                composer2.endReplaceableGroup();
                return padded;
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                return invoke((Modifier) o, (Composer) o1, ((Number) o2).intValue());
            }

            public SystemBarsPadding() {
                super(3);
            }
        }
        // The caller's modifier first gets the inset padding, then fills the whole screen.
        Modifier modifier3 = SizeKt.fillMaxSize$default(ComposedModifierKt.composed$default(modifier, null, new SystemBarsPadding(), 1, null), 0.0f, 1, null);
        startRestartGroup.startReplaceableGroup(-1113031299);
        // The outer column stacks the top bar, the optional progress bar and the surface from the
        // top, aligned to the start edge.
        MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(1376089335);
        Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = uiNode.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier3);
        // Fails fast through invalidApplier when the composer's applier is not an Applier.
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        // Creates the column node on first composition and reuses the existing one afterwards.
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        // Measure policy, density and layout direction are written into the column node with
        // reusing disabled.
        Composer $this$update$iv = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl($this$update$iv, rememberColumnMeasurePolicy, uiNode.getSetMeasurePolicy());
        Updater.setImpl($this$update$iv, density, uiNode.getSetDensity());
        Updater.setImpl($this$update$iv, layoutDirection, uiNode.getSetLayoutDirection());
        startRestartGroup.enableReusing();
        // Applies the inset, full-size modifier chain to the column node.
        materializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The back lambda is remembered and rebuilt only when onBackPressed changes, so the top
        // bar receives a stable instance across recompositions.
        startRestartGroup.startReplaceableGroup(-3686930);
        boolean backChanged = startRestartGroup.changed(onBackPressed);
        Object backAction = startRestartGroup.rememberedValue();
        if (backChanged || backAction == Composer.Companion.getEmpty()) {
            final class BackPressAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    goBack();
                    return Unit.INSTANCE;
                }

                public final void goBack() {
                    onBackPressed.invoke();
                }

                BackPressAction() {
                    super(0);
                }
            }
            backAction = new BackPressAction();
            startRestartGroup.updateRememberedValue(backAction);
        }
        startRestartGroup.endReplaceableGroup();
        // changed & 14 keeps only the modifier's bits and leaves the callback slot at 0, so the
        // top bar checks the callback itself. Defaults 0 means the given modifier is used as is.
        NotificationsTopBar(modifier, (Function0) backAction, startRestartGroup, changed & 14, 0);
        // The progress bar appears only while the loading state is true. The else branch opens an
        // empty group so each branch has its own group in the composition.
        if (isRefreshing(loadingState)) {
            startRestartGroup.startReplaceableGroup(-104653456);
            ProgressIndicatorKt.LinearProgressIndicator(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0L, 0L, startRestartGroup, 6, 6);
            startRestartGroup.endReplaceableGroup();
        } else {
            startRestartGroup.startReplaceableGroup(-104653373);
            startRestartGroup.endReplaceableGroup();
        }
        // Surface content. It reads the error state and the notification state inside its own
        // composable lambda, so changes to them recompose this block.
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int changed2) {
                // Uses the same skip rule as the item content: the changed bits masked by 0xb must
                // equal 2 and the composer must allow skipping.
                if ((changed2 & 0xb ^ 2) == 0 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (unwrapBoolean(errorState)) {
                        composer2.startReplaceableGroup(390318223);
                        // When the error flag is set, shows the fixed Arabic message with a
                        // RetryAction that asks the view model to load notifications again.
                        ErrorMessages.ShowError("حدث خطأ ما", null, new RetryAction(notificationsViewModel), composer2, 6, 2);
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(390318402);
                        composer2.endReplaceableGroup();
                    }
                    // The list is drawn whether or not the error is shown. A null modifier with
                    // defaults 1 becomes the empty Modifier, and the changed bits pass on only
                    // this screen's callback slot (0x380) plus 0x40 in the list's slot.
                    NotificationList(null, unwrapNotifications(notifications$delegate), openOrderDetail, composer2, changed & 0x380 | 0x40, 1);
                }
            }

            ScreenContent() {
                super(2);
            }
        }
        // Surface with default shape, colors, border and elevation; mask 63 defaults its first six
        // arguments.
        SurfaceKt.Surface(null, null, 0L, 0L, null, 0.0f, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -819892722, true, new ScreenContent()), startRestartGroup, 1572864, 63);
        // Closes the column's inner groups, its node and its outer groups in reverse order of
        // opening.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // Registers a lambda that re-runs ShowNotifications alone when the composition needs to
        // restart it.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class ScreenRestart extends Lambda implements Function2 {
                ScreenRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // changed | 1 sets the force bit so the restarted call recomposes its body.
                    ShowNotifications(modifier, notificationsViewModel, openOrderDetail, onBackPressed, composer2, changed | 1);
                }
            }
            endRestartGroup.updateScope(new ScreenRestart());
        }
    }

    /**
     * Unboxes the error state's current Boolean; the initial FALSE keeps it non-null before the
     * flow emits.
     */
    private static final boolean unwrapBoolean(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Returns the current list held by the notification state, starting from the StateFlow's
     * value.
     */
    private static final List<NotificationItem> unwrapNotifications(State<? extends List<NotificationItem>> state) {
        return state.getValue();
    }

    /**
     * Same read as unwrapBoolean, used for the loading flag.
     */
    private static final boolean isRefreshing(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Top bar. Bit 0 of defaults marks the modifier as not supplied and bit 1 the callback; either
     * way that slot counts as unchanged when deciding whether to skip.
     */
    private static final void NotificationsTopBar(Modifier modifier, Function0<Unit> onBackPressed, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-487619940);
        int modifierDefault = defaults & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier2 = modifier;
            // When the caller left the modifier slot at zero, asks the composer and records 4 if
            // the modifier changed or 2 if it did not.
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // The callback slot works the same way, with 32 for changed and 16 for unchanged.
            dirty |= startRestartGroup.changed(onBackPressed) ? 32 : 16;
        }
        // Skips when dirty masked by 0x5b equals 0x12: both slots unchanged (2 and 16) and no
        // force bit. For example, 0x12 skips, while 0x14 (modifier changed) or 0x13 (forced) does
        // not.
        if ((dirty & 0x5b ^ 0x12) == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The empty Modifier is substituted only on the path that draws. modifier2 also
                // feeds the restart lambda below.
                modifier2 = Modifier.Companion;
            }
            RoundedCornerShape toolBarShape = RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(0));
            float toolbarElevation = Dp.constructorImpl(10);
            long background = Color.Companion.getWhite();
            // Order: a 10dp shadow, a z-index of 10 so the bar draws above later children of the
            // column, a white background, then a clip. Each uses a 0dp-corner shape, which is a
            // plain rectangle.
            Modifier shape = ClipKt.clip(BackgroundKt.background(ZIndexModifierKt.zIndex(ShadowKt.shadow(modifier2, toolbarElevation, toolBarShape, false), toolbarElevation), background, toolBarShape), toolBarShape);
            startRestartGroup.startReplaceableGroup(-1990474327);
            Alignment.Companion alignment = Alignment.Companion;
            // The box aligns its content to the top start and does not pass minimum constraints on
            // to it.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(1376089335);
            Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(shape);
            // Same applier check as the other layouts in this file.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // Creates the box node on first composition and reuses it afterwards.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            startRestartGroup.disableReusing();
            Composer $this$update$iv2 = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl($this$update$iv2, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl($this$update$iv2, density, uiNode.getSetDensity());
            Updater.setImpl($this$update$iv2, layoutDirection, uiNode.getSetLayoutDirection());
            startRestartGroup.enableReusing();
            materializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            startRestartGroup.startReplaceableGroup(-1253629305);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // The inner row spans the full width using modifier2 again; it places children from
            // the start and centers them vertically.
            Modifier fillMaxWidth$default = SizeKt.fillMaxWidth$default(modifier2, 0.0f, 1, null);
            startRestartGroup.startReplaceableGroup(-1989997546);
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(start, verticalAlignment, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(1376089335);
            Density density2 = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Function0<ComposeUiNode> constructor2 = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf2 = LayoutKt.materializerOf(fillMaxWidth$default);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // Creates or reuses the row node, as with the box above.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            startRestartGroup.disableReusing();
            Composer $this$update$iv3 = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl($this$update$iv3, measurePolicy2, uiNode.getSetMeasurePolicy());
            Updater.setImpl($this$update$iv3, density2, uiNode.getSetDensity());
            Updater.setImpl($this$update$iv3, layoutDirection2, uiNode.getSetLayoutDirection());
            startRestartGroup.enableReusing();
            materializerOf2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            startRestartGroup.startReplaceableGroup(-326682743);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The click lambda is remembered and rebuilt only when onBackPressed changes.
            startRestartGroup.startReplaceableGroup(-3686930);
            boolean z = startRestartGroup.changed(onBackPressed);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (z || rememberedValue == Composer.Companion.getEmpty()) {
                final class BackClickAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        goBack();
                        return Unit.INSTANCE;
                    }

                    public final void goBack() {
                        onBackPressed.invoke();
                    }

                    BackClickAction() {
                        super(0);
                    }
                }
                rememberedValue = new BackClickAction();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            // Back button with the remembered click lambda and the icon content supplied by
            // NotificationsComposables. Mask 14 defaults its modifier, enabled flag and
            // interaction source.
            IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, NotificationsComposables.INSTANCE.getBackIcon(), startRestartGroup, 0, 14);
            // Title in fixed Arabic text, styled as H6 copied with the OnSurface color and bold
            // weight.
            TextKt.Text("الإشعارات", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, null,
                    TextStyle.copy$default(MaterialTheme.INSTANCE.getTypography(startRestartGroup, 8).getH6(), ColorPalette.getOnSurface(), 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, null, 0L, null, 262138, null), startRestartGroup, 6, 64, 32766);
            // Closes the row's groups and node, then the box's, in reverse order of opening.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures modifier2 as resolved above, together with the original
            // defaults.
            Modifier restartModifier = modifier2;
            final class TopBarRestart extends Lambda implements Function2 {
                TopBarRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // changed | 1 forces the restarted top bar to recompose instead of skipping.
                    NotificationsTopBar(restartModifier, onBackPressed, composer2, changed | 1, defaults);
                }
            }
            endRestartGroup.updateScope(new TopBarRestart());
        }
    }
}
