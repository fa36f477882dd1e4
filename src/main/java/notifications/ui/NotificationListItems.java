/*
 * Renders one entry of the lazy notification list. For each index the lazy column asks for,
 * renderItem looks the item up in the captured list and formats its creation time. It then wraps a
 * NotificationItemContent in a bordered card, handing the captured modifier, callback and changed
 * bits on unchanged.
 */
package notifications.ui;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.CardKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.alsavel.model.response.NotificationItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.ColorPalette;

import app.util.DateFormatter;

/**
 * A four-argument composable item lambda taking the item scope, the index, the composer and the
 * changed bits.
 */
public final class NotificationListItems extends Lambda implements Function4 {
    /**
     * Indexed by the lazy column, whose item count is this list's size at the time it was
     * declared.
     */
    final List items;
    final Modifier itemModifier;
    final Function2 openOrderDetail;
    final int changedFlags;

    /**
     * Bits 1 to 3 track the item scope and bits 4 to 6 the index. Each slot is filled with 2 or 4
     * (or 16 or 32) only when the caller left it at zero.
     */
    public final void renderItem(LazyItemScope itemsScope, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(itemsScope, "$this$items");
        int bits;
        if ((changed & 0xe) == 0) {
            bits = changed | (composer.changed(itemsScope) ? 4 : 2);
        } else {
            bits = changed;
        }
        // Skips when masking with 0x2db leaves exactly 0x92: scope and index unchanged (2 and 16),
        // the 0x80 bit set by the caller, and no force bit. For example, 0x92 skips, while a
        // changed index (32 instead of 16) or the low force bit recomposes.
        if ((((changed & 0x70) == 0 ? bits | (composer.changed(index) ? 32 : 16) : bits) & 0x2db ^ 0x92) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NotificationItem item = (NotificationItem) items.get(index);
            String serviceSlug = item.getMeta().getServiceSlug();
            String requestRefId = item.getMeta().getRequestRefId();
            String createdAt = item.getCreatedAt();
            // A null createdAt fails the instanceof check and is replaced by the empty string
            // before parsing.
            if (!(createdAt instanceof String)) {
                createdAt = null;
            }
            // The pattern string puts two spaces between the date part and the time part.
            String formatted = DateFormatter.format(DateFormatter.parse(createdAt == null ? "" : createdAt),
                    "EEEE, dd MMM, yyyy  hh:mm a");
            // Card layout: 10dp outer padding, full width and height from content, with a 1dp
            // OnSecondary border, 2dp elevation and the theme background color.
            Modifier cardModifier = SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(10)), 0.0f, 1, null), null, false, 3, null);
            float elevation = Dp.constructorImpl(2);
            BorderStroke border = BorderStrokeKt.BorderStroke(Dp.constructorImpl(1), ColorPalette.getOnSecondary());
            // The card's content is a composable lambda wrapping NotificationItemContent, so the
            // row is drawn inside the card.
            CardKt.Card(cardModifier, null, MaterialTheme.INSTANCE.getColors(composer, 8).getBackground(), 0L, border, elevation,
                    (Function2) ComposableLambdaKt.composableLambda(composer, -819893451, true,
                    new NotificationItemContent(item, itemModifier, openOrderDetail, serviceSlug, requestRefId, changedFlags, formatted)), composer, 1769478, 10);
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        renderItem((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public NotificationListItems(List items, Modifier itemModifier, Function2 openOrderDetail, int changedFlags) {
        super(4);
        this.items = items;
        this.itemModifier = itemModifier;
        this.openOrderDetail = openOrderDetail;
        this.changedFlags = changedFlags;
    }
}
