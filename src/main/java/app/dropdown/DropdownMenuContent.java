package app.dropdown;

import com.alsavel.model.OptionItem;

import d2.Dp;

import ea.Function0;
import ea.Function1;
import ea.Function3;

import fa.Intrinsics;
import fa.Lambda;

import i0.Composer;
import i0.MutableState;

import java.util.List;

import p0.ComposableLambdaKt;

import t9.Unit;

import u0.Alignment;
import u0.Modifier;

import w.ColumnScope;
import w.SizeKt;

import w1.TextFieldValue;

import x.LazyDslKt;

/**
 * Menu body: the query input followed by a lazy list of visibleOptions, or only EmptyListText when
 * options is empty.
 */
final class DropdownMenuContent extends Lambda implements Function3 {
    final List<OptionItem> options;
    final MutableState<Boolean> expanded;
    final float width;
    final String emptyListMessage;
    final int flags;
    final MutableState<TextFieldValue> query;
    final List<OptionItem> visibleOptions;
    final Function1<OptionItem, Unit> onSelected;
    final MutableState<String> text;

    public final void content(ColumnScope $this$DropdownMenu, Composer c, int changed) {
        Intrinsics.f($this$DropdownMenu, "$this$DropdownMenu");
        // Skips only when bit 0 is clear and bits 4–6 read 0x10. The first group, bits 1–3, is not
        // consulted.
        if ((changed & 0x51 ^ 0x10) == 0 && c.t()) {
            c.B();
        } else if (!options.isEmpty()) {
            c.e(-309947986);
            MutableState<Boolean> expandedState = expanded;
            c.e(-3686930);
            boolean expandedChanged = c.P(expandedState);
            Object dismissSlot = c.f();
            if (expandedChanged || dismissSlot == Composer.a.a()) {
                dismissSlot = new DismissMenuAction(expandedState);
                c.H(dismissSlot);
            }
            c.M();
            c0.a_2.b((Function0) dismissSlot, null, false, null, null,
                    (Function3) ComposableLambdaKt.b(c, -819891121, true, new MenuItemContent(query)), c, 196608, 30);
            // width is the screen width in pixels divided by density. For example, 1080 px at
            // density 2.75 gives about 392.7 dp.
            LazyDslKt.a(SizeKt.u(Modifier.i, width, Dp.h(300)), null, null, false, null, Alignment.a.j(), null,
                    new OptionListBuilder(visibleOptions, onSelected, expanded, text), c, 0, 94);
            c.M();
        } else {
            c.e(-309947075);
            // flags & 0xe is emptyListMessage's group, since argument 10 occupies bits 1–3 of
            // changed1.
            OptionDropdown.EmptyListText(emptyListMessage, c, flags & 0xe);
            c.M();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }

    DropdownMenuContent(List<OptionItem> options, MutableState<Boolean> expanded, float width,
            String emptyListMessage, int flags, MutableState<TextFieldValue> query, List<OptionItem> visibleOptions,
            Function1<? super OptionItem, Unit> onSelected, MutableState<String> text) {
        super(3);
        this.options = options;
        this.expanded = expanded;
        this.width = width;
        this.emptyListMessage = emptyListMessage;
        this.flags = flags;
        this.query = query;
        this.visibleOptions = visibleOptions;
        this.onSelected = (Function1<OptionItem, Unit>) onSelected;
        this.text = text;
    }
}
