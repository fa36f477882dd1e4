/*
 * Renders one entry of the lazy document list: called with the item scope, index, composer and
 * change flags, it looks up the document at that index and composes DocumentItem with a click
 * action bound to it.
 */
package app.details;

import com.alsavel.model.response.Document;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class DocumentItemContent extends Lambda implements Function4 {
    final List documents;
    final Function1 openReport;

    public final void renderItem(LazyItemScope $this$items, int index, Composer Composer, int Changed) {
        int Changed2;
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        if ((Changed & 14) == 0) {
            Changed2 = (Composer.changed((Object) $this$items) ? 4 : 2) | Changed;
        } else {
            Changed2 = Changed;
        }
        // Skips only when the masked flags equal 146; with Changed 0 and nothing changed, Changed2
        // becomes 2 | 16 = 18, and 18 ^ 146 = 128 is nonzero, so the entry is still composed.
        if ((((Changed & 112) == 0 ? Changed2 | (Composer.changed(index) ? 32 : 16) : Changed2) & 731 ^ 146) == 0 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            // The index stays within the list because DocumentList registers exactly list.size()
            // items.
            Document document = (Document) documents.get(index);
            DocumentScreensKt.DocumentItem(Modifier.Companion, document, new DocumentClickAction(openReport, document), Composer, 70, 0);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderItem((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public DocumentItemContent(List list, Function1 openReport) {
        super(4);
        documents = list;
        this.openReport = openReport;
    }
}
