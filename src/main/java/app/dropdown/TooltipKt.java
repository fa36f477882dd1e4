/*
 * Draws a tooltip line: a full-width row with 8dp vertical padding holding a 12dp icon tinted 60%
 * black and the tooltip text in semibold caption style, both centered vertically. The tooltip's
 * change bits decide whether the body can be skipped. When the call can be recomposed on its own,
 * a restart lambda re-enters Tooltip with the same text and the force bit set.
 */
package app.dropdown;

import androidx.compose.ui.platform.CompositionLocalsKt;

import app.res.Drawables;

import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Color;

public final class TooltipKt {

	/**
	 * tooltip must be non-null; its change state sits in bits 1-3 of changed, with bit 0 as the
	 * force flag that the restart lambda sets.
	 */
	public static final void Tooltip(String tooltip, Composer composer, int changed) {
		int dirty = changed;
		Intrinsics.checkNotNullParameter(tooltip, "tooltip");
		Composer restartComposer = composer.startRestartGroup(393237330);
		// An unknown slot (0) is resolved by asking the composer: 4 when the text differs from
		// last time, 2 when it does not.
		if ((changed & 14) == 0) {
			dirty = (restartComposer.changed(tooltip) ? 4 : 2) | changed;
		}
		// The body is skipped only when the masked bits equal 2 and the composer allows it. For
		// example, a dirty of 2 or 6 skips, while 3 or 4 recomposes.
		if ((dirty & 11 ^ 2) == 0 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
		} else {
			Modifier.Companion modifierCompanion = Modifier.Companion;
			// The same 8dp spacing serves as the row's vertical padding and as the text's
			// horizontal padding on both sides.
			float spacing = 8;
			// Padding mask 1 keeps the horizontal padding at its default, so only the vertical 8dp
			// applies; fillMaxWidth and wrapContentHeight use their default arguments.
			Modifier rowModifier = SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(PaddingKt.padding$default(modifierCompanion, 0.0F, Dp.constructorImpl(spacing), 1, null), 0.0F, 1, null), null, false, 3, null);
			restartComposer.startReplaceableGroup(-1989997546);
			Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
			Alignment.Companion alignment = Alignment.Companion;
			// The row's policy places children from the start and aligns them to the top; the icon
			// and the text each override that with centerVertically.
			MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getTop(), restartComposer, 0);
			restartComposer.startReplaceableGroup(1376089335);
			Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
			LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
			ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
			Function0<ComposeUiNode> factory = uiNode.getConstructor();
			Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(rowModifier);
			// Layout nodes can only be built through an Applier, so invalidApplier reports the
			// error before any node work.
			if (!(restartComposer.getApplier() instanceof Applier)) {
				ComposablesKt.invalidApplier();
			}

			restartComposer.startReusableNode();
			// The row node is created on first composition; later passes reuse it and set the
			// measure policy, density and layout direction again.
			if (restartComposer.getInserting()) {
				restartComposer.createNode(factory);
			} else {
				restartComposer.useNode();
			}

			restartComposer.disableReusing();
			Composer updater = Updater.constructorImpl(restartComposer);
			Updater.setImpl(updater, measurePolicy, uiNode.getSetMeasurePolicy());
			Updater.setImpl(updater, density, uiNode.getSetDensity());
			Updater.setImpl(updater, layoutDirection, uiNode.getSetLayoutDirection());
			restartComposer.enableReusing();
			// The materializer applies rowModifier to the node before the row's children are
			// emitted.
			content.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(restartComposer)), restartComposer, 0);
			restartComposer.startReplaceableGroup(2058660585);
			restartComposer.startReplaceableGroup(-326682743);
			RowScope rowScope = RowScopeInstance.INSTANCE;
			Modifier iconModifier = rowScope.align(SizeKt.size(modifierCompanion, Dp.constructorImpl(12)), alignment.getCenterVertically());
			// The icon has no content description. Color.copy with mask 14 keeps black's red,
			// green and blue and sets alpha to 0.6.
			IconKt.Icon(PainterResources_androidKt.painterResource(Drawables.tooltipIcon, restartComposer, 0), null, iconModifier, Color.copy$default(Color.Companion.getBlack(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), restartComposer, 56, 0);
			// Padding mask 2 leaves the vertical padding at its default, so the text gets 8dp on
			// each horizontal side, which separates it from the icon.
			Modifier textModifier = PaddingKt.padding$default(rowScope.align(modifierCompanion, alignment.getCenterVertically()), Dp.constructorImpl(spacing), 0.0F, 2, null);
			TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, 8).getCaption();
			// dirty & 14 hands the tooltip's change slot to Text's first parameter, so Text can
			// skip when the string is unchanged.
			TextKt.Text(tooltip, textModifier, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, null, textStyle, restartComposer, dirty & 14, 64, 32732);
			// These ends close, innermost first, the two content groups, the node, and then the
			// layout and row groups opened above. Dropping one unbalances the composer's group
			// stack.
			restartComposer.endReplaceableGroup();
			restartComposer.endReplaceableGroup();
			restartComposer.endNode();
			restartComposer.endReplaceableGroup();
			restartComposer.endReplaceableGroup();
		}

		// The restart lambda reuses the original tooltip and adds the force bit, so bit 0 makes
		// the skip test fail and a recomposition of this scope runs the body.
		ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
		if (updateScope != null) {
			final class Restart extends Lambda implements Function2 {
				Restart() {
					super(2);
				}

				@Override
				public Object invoke(Object o, Object o1) {
					invoke((Composer) o, ((Number) o1).intValue());
					return Unit.INSTANCE;
				}

				public final void invoke(Composer nextComposer, int nextChanged) {
					TooltipKt.Tooltip(tooltip, nextComposer, changed | 1);
				}
			}
			updateScope.updateScope(new Restart());
		}
	}
}
