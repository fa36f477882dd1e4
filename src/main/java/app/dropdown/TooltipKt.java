package app.dropdown;

import androidx.compose.ui.platform.CompositionLocalsKt;

import app.res.Drawables;

import c0.IconKt;
import c0.MaterialTheme;
import c0.TextKt;

import d2.Density;
import d2.Dp;
import d2.LayoutDirection;

import i0.Applier;
import i0.ComposablesKt;
import i0.Composer;
import i0.ScopeUpdateScope;
import i0.SkippableUpdater;
import i0.Updater;

import k1.LayoutKt;
import k1.MeasurePolicy;

import l1.ComposeUiNode;

import o1.PainterResources_androidKt;

import r1.TextStyle;

import t9.Unit;

import fa.Intrinsics;
import fa.Lambda;

import ea.Function0;
import ea.Function2;
import ea.Function3;

import u0.Alignment;
import u0.Modifier;

import v1.FontWeight;

import w.Arrangement;
import w.PaddingKt;
import w.RowKt;
import w.RowScope;
import w.RowScopeInstance;
import w.SizeKt;

import z0.Color;

/**
 * This draws a row with a 12 dp tooltip icon followed by the tooltip text.
 */
public final class TooltipKt {

	public static final void Tooltip(String tooltip, Composer composer, int changed) {
		int dirty = changed;
		Intrinsics.f(tooltip, "tooltip");
		Composer restartComposer = composer.p(393237330);
		// A caller-filled slot (bits 0xe) is kept. Otherwise the slot gets 4 or 2 from P() on
		// tooltip.
		if ((changed & 14) == 0) {
			dirty = (restartComposer.P(tooltip) ? 4 : 2) | changed;
		}
		// Skip when dirty & 11 reads 2 and t() is true.
		if ((dirty & 11 ^ 2) == 0 && restartComposer.t()) {
			restartComposer.B();
		} else {
			Modifier.Companion modifierCompanion = Modifier.i;
			// The same spacing value (8 dp) pads the row and the text, so changing it moves both.
			float spacing = 8;
			// Mask 1 leaves the first padding value at its default and sets the second to spacing.
			Modifier rowModifier = SizeKt.z(SizeKt.n(PaddingKt.j(modifierCompanion, 0.0F, Dp.h(spacing), 1, null), 0.0F, 1, null), null, false, 3, null);
			restartComposer.e(-1989997546);
			Arrangement.Horizontal horizontalArrangement = Arrangement.a.f();
			Alignment.Companion alignment = Alignment.a;
			MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, alignment.k(), restartComposer, 0);
			restartComposer.e(1376089335);
			Density density = restartComposer.v(CompositionLocalsKt.e());
			LayoutDirection layoutDirection = restartComposer.v(CompositionLocalsKt.i());
			ComposeUiNode.Companion uiNode = ComposeUiNode.g;
			Function0<ComposeUiNode> factory = uiNode.a();
			Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.b(rowModifier);
			if (!(restartComposer.w() instanceof Applier)) {
				ComposablesKt.c();
			}

			restartComposer.s();
			if (restartComposer.m()) {
				restartComposer.r(factory);
			} else {
				restartComposer.G();
			}

			restartComposer.u();
			Composer updater = Updater.a(restartComposer);
			Updater.c(updater, measurePolicy, uiNode.d());
			Updater.c(updater, density, uiNode.b());
			Updater.c(updater, layoutDirection, uiNode.c());
			restartComposer.h();
			content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
			restartComposer.e(2058660585);
			restartComposer.e(-326682743);
			RowScope rowScope = RowScopeInstance.a;
			// The icon size is fixed at 12 dp, independent of the text style.
			Modifier iconModifier = rowScope.b(SizeKt.t(modifierCompanion, Dp.h(12)), alignment.h());
			IconKt.a(PainterResources_androidKt.c(Drawables.tooltipIcon, restartComposer, 0), null, iconModifier, Color.m(Color.b.a(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), restartComposer, 56, 0);
			// Here mask 2 defaults the second value and spacing fills the first, the reverse of
			// the row padding.
			Modifier textModifier = PaddingKt.j(rowScope.b(modifierCompanion, alignment.h()), Dp.h(spacing), 0.0F, 2, null);
			TextStyle textStyle = MaterialTheme.a.c(restartComposer, 8).d();
			// dirty & 14 forwards the tooltip slot unchanged as the text slot.
			TextKt.c(tooltip, textModifier, 0L, 0L, null, FontWeight.o.f(), null, 0L, null, null, 0L, 0, false, 0, null, textStyle, restartComposer, dirty & 14, 64, 32732);
			restartComposer.M();
			restartComposer.M();
			restartComposer.N();
			restartComposer.M();
			restartComposer.M();
		}

		ScopeUpdateScope updateScope = restartComposer.y();
		if (updateScope != null) {
			final class Restart extends Lambda implements Function2 {
				Restart() {
					super(2);
				}

				@Override
				public Object invoke(Object o, Object o1) {
					invoke((Composer) o, ((Number) o1).intValue());
					return Unit.a;
				}

				public final void invoke(Composer nextComposer, int nextChanged) {
					TooltipKt.Tooltip(tooltip, nextComposer, changed | 1);
				}
			}
			// Restart reruns with the same tooltip string and changed | 1.
			updateScope.a(new Restart());
		}
	}
}
