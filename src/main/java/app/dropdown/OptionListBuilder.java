/*
 * Fills the menu's LazyColumn with one lazy item per visible option. Each item is drawn by
 * OptionItemRow with the same list, selection listener and shared states.
 */
package app.dropdown;

import com.alsavel.model.OptionItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;

final class OptionListBuilder extends Lambda implements Function1 {
    final List<OptionItem> visibleOptions;
    final Function1<OptionItem, Unit> onSelected;
    final MutableState<Boolean> expanded;
    final MutableState<String> text;

    public final void accept(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        List<OptionItem> list = visibleOptions;
        Function1<OptionItem, Unit> selectListener = onSelected;
        MutableState<Boolean> expandedState = expanded;
        MutableState<String> textState = text;
        // The item count comes from the filtered list. No keys are given, so items are matched by
        // position. The row content is a composable lambda instance invoked with each index.
        $this$LazyColumn.items(list.size(), null, (Function4) ComposableLambdaKt.composableLambdaInstance(-985537599, true,
                new OptionItemRow(list, selectListener, expandedState, textState)));
    }

    @Override
    public Object invoke(Object obj) {
        accept((LazyListScope) obj);
        return Unit.INSTANCE;
    }

    OptionListBuilder(List<OptionItem> visibleOptions, Function1<? super OptionItem, Unit> onSelected,
            MutableState<Boolean> expanded, MutableState<String> text) {
        super(1);
        this.visibleOptions = visibleOptions;
        this.onSelected = (Function1<OptionItem, Unit>) onSelected;
        this.expanded = expanded;
        this.text = text;
    }
}
