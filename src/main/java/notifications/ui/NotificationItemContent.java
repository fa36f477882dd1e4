/*
 * Draws one notification as a clickable row. The row has an icon on the left and a column holding
 * the body text and a preformatted date. The constructor captures the item, the shared modifier,
 * the navigation callback and the two meta strings. Compose runs invoke inside a card; invoke
 * builds the row and column layout nodes through the composer and wires the click to an
 * OpenOrderAction remembered across recompositions. The row background follows the item's read
 * flag, and every group or node invoke opens is closed in reverse order at its end.
 */
package notifications.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import com.alsavel.model.response.NotificationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import theme.ColorPalette;

/**
 * A two-argument composable lambda taking a Composer and its changed bits; the arity 2 is handed
 * to Lambda in the constructor.
 */
final class NotificationItemContent extends Lambda implements Function2 {
    /**
     * The notification drawn here: its read flag picks the row background and its body fills the
     * first text line.
     */
    final NotificationItem item;
    /**
     * The caller's modifier, reused as the base of the row's clickable modifier, the column
     * padding and both text paddings, so anything it carries is applied at each of those levels.
     */
    final Modifier itemModifier;
    /**
     * Called with the service slug and the request reference when the row is clicked, through the
     * remembered OpenOrderAction.
     */
    final Function2<String, String, Unit> openOrderDetail;
    /**
     * Together with requestRefId, the pair of arguments passed to openOrderDetail on click; the
     * caller reads both from the item's meta.
     */
    final String serviceSlug;
    final String requestRefId;
    final int changedFlags;
    /**
     * Already formatted by the caller and shown as is in the gray second line.
     */
    final String formattedDate;

    /**
     * Untyped entry point used by the runtime: it unboxes the changed bits, runs the typed invoke
     * and returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i1) {
        // Skips only when the changed bits masked by 0xb equal 2 and the composer allows skipping.
        // For example, 2 skips, while 3 (the low force bit set) or 0 (state unknown) runs the body
        // again.
        if ((i1 & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Read items get the palette's OnSecondary color and unread ones plain white.
            long containerColor = item.isRead() ? ColorPalette.getOnSecondary() : Color.Companion.getWhite();
            Modifier modifierValue = itemModifier;
            Function2<String, String, Unit> openAction = openOrderDetail;
            String serviceSlug = this.serviceSlug;
            String requestRefId = this.requestRefId;
            // The click lambda is cached in the composition. It is rebuilt only when the callback
            // or either meta string has changed, or when nothing is stored yet, so recomposing
            // with equal inputs keeps the same lambda instance for clickable.
            composer.startReplaceableGroup(-3686095);
            boolean z = composer.changed(openAction) | composer.changed(serviceSlug) | composer.changed(requestRefId);
            Object onClick = composer.rememberedValue();
            if (z || onClick == Composer.Companion.getEmpty()) {
                onClick = new OpenOrderAction(openAction, serviceSlug, requestRefId);
                composer.updateRememberedValue(onClick);
            }
            composer.endReplaceableGroup();
            // Mask 7 tells clickable$default to use its defaults for enabled, label and role, so
            // the false and nulls passed here are ignored. The background is applied after
            // clickable, on the same modifier chain.
            Modifier clickableModifier = BackgroundKt.background$default(ClickableKt.clickable$default(modifierValue, false, null, null, (Function0) onClick, 7, null), containerColor, null, 2, null);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = arrangement.getStart();
            NotificationItem notification = item;
            String dateText = formattedDate;
            composer.startReplaceableGroup(-1989997546);
            // The row layout places children from the start edge and centers them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
            composer.startReplaceableGroup(1376089335);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(clickableModifier);
            // Fails fast through invalidApplier when the composer's applier is not an Applier,
            // before any node is created.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created from the factory; on later passes
            // the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Measure policy, density and layout direction are written into the node while reusing
            // is disabled, and reusing is turned back on afterwards.
            Composer composer1 = Updater.constructorImpl(composer);
            Updater.setImpl(composer1, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(composer1, density, uiNode.getSetDensity());
            Updater.setImpl(composer1, layoutDirection, uiNode.getSetLayoutDirection());
            composer.enableReusing();
            // Applies the clickable and background modifier chain to the row node.
            materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-326682743);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon is a drawable resource with 4dp padding, sized to its own content and
            // scaled with Fit; its content description is null.
            Painter icon = PainterResources_androidKt.painterResource(com.alsavel.emergency.R.drawable.ic_notification, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            ImageKt.Image(icon, null, SizeKt.wrapContentWidth$default(SizeKt.wrapContentHeight$default(PaddingKt.padding(companion, Dp.constructorImpl(4)), null, false, 3, null), null, false, 3, null), null,
                    ContentScale.Companion.getFit(), 0.0F, null, composer, 440, 104);
            // 16dp is shared by the column's vertical padding and the top and bottom paddings of
            // both texts.
            float f2 = 16;
            // Column padding: mask 1 defaults the horizontal value, leaving 0dp horizontally and
            // 16dp at top and bottom.
            Modifier contentModifier = PaddingKt.padding$default(modifierValue, 0.0F, Dp.constructorImpl(f2), 1, null);
            composer.startReplaceableGroup(-1113031299);
            // The column stacks its children from the top and aligns them to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(1376089335);
            Density density2 = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Function0<ComposeUiNode> factory2 = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.materializerOf(contentModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer composer3 = Updater.constructorImpl(composer);
            Updater.setImpl(composer3, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(composer3, density2, uiNode.getSetDensity());
            Updater.setImpl(composer3, layoutDirection2, uiNode.getSetLayoutDirection());
            composer.enableReusing();
            materializer2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(276693241);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String body = notification.getBody();
            float h = Dp.constructorImpl(4);
            float h1 = Dp.constructorImpl(4);
            // Body text padding: mask 8 defaults only the bottom, giving start 4dp, top 16dp, end
            // 4dp and bottom 0dp.
            Modifier textModifier = PaddingKt.padding$default(modifierValue, h, Dp.constructorImpl(f2), h1, 0.0F, 8, null);
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 8).getCaption();
            Color.Companion colors = Color.Companion;
            long textColor = colors.getBlack();
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight fontWeight = fontWeights.getMedium();
            // Body text uses the caption style overridden with black, medium weight and a fixed
            // 16sp size.
            TextKt.Text(body, textModifier, textColor, TextUnitKt.getSp(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 3072, 64,
                    32720);
            TextStyle textStyle2 = MaterialTheme.INSTANCE.getTypography(composer, 8).getCaption();
            // Date line: mask 4 defaults the end padding, giving start 4dp, top 16dp and bottom
            // 16dp. It is gray and medium weight, and takes its size from the caption style
            // because fontSize is left at its default.
            TextKt.Text(dateText, PaddingKt.padding$default(modifierValue, Dp.constructorImpl(4), Dp.constructorImpl(f2), 0.0F, Dp.constructorImpl(f2), 4, null), colors.getGray(), 0L, null, fontWeights.getMedium(), null,
                    0L, null, null, 0L, 0, false, 0, null, textStyle2, composer, 0, 64, 32728);
            // These calls close, in reverse, everything opened after the row's first group: the
            // column's inner groups, the column node and its groups, then the row's. An extra or
            // missing call here unbalances the composition.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
    }

    /**
     * Arity 2 goes to Lambda; the callback is stored with a cast from its wildcard type, which
     * only narrows the generic view.
     */
    NotificationItemContent(NotificationItem item, Modifier itemModifier, Function2<? super String, ? super String, Unit> openOrderDetail, String serviceSlug, String requestRefId, int changedFlags,
            String formattedDate) {
        super(2);
        this.item = item;
        this.itemModifier = itemModifier;
        this.openOrderDetail = (Function2<String, String, Unit>) openOrderDetail;
        this.serviceSlug = serviceSlug;
        this.requestRefId = requestRefId;
        this.changedFlags = changedFlags;
        this.formattedDate = formattedDate;
    }
}
