package app.dropdown;

import com.alsavel.model.OptionItem;

import ea.Function1;
import ea.Function4;

import fa.Intrinsics;
import fa.Lambda;

import i0.MutableState;

import java.util.List;

import p0.ComposableLambdaKt;

import t9.Unit;

import x.LazyListScope;

final class OptionListBuilder extends Lambda implements Function1 {
    final List<OptionItem> visibleOptions;
    final Function1<OptionItem, Unit> onSelected;
    final MutableState<Boolean> expanded;
    final MutableState<String> text;

    public final void accept(LazyListScope $this$LazyColumn) {
        Intrinsics.f($this$LazyColumn, "$this$LazyColumn");
        List<OptionItem> list = visibleOptions;
        Function1<OptionItem, Unit> selectListener = onSelected;
        MutableState<Boolean> expandedState = expanded;
        MutableState<String> textState = text;
        // The row count is visibleOptions.size() and OptionItemRow gets that same list, so every
        // index it receives is in range.
        $this$LazyColumn.b(list.size(), null, (Function4) ComposableLambdaKt.c(-985537599, true,
                new OptionItemRow(list, selectListener, expandedState, textState)));
    }

    @Override
    public Object invoke(Object obj) {
        accept((LazyListScope) obj);
        return Unit.a;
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
