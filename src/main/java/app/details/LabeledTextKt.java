/*
 * Composable that shows a label above a value in a full-width column. The column holds an 8dp
 * spacer, the label in gray body1 text, the value in body1 with the theme's onSurface color,
 * another 8dp spacer and a 1dp divider. It compares label and text with the composer to skip
 * redraws when neither changed, and builds the column node by hand through ComposeUiNode. When the
 * composer returns a scope, it registers a restart lambda so the block can recompose on its own.
 */
package app.details;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LabeledTextKt {

   /**
    * Bits of defaults mark omitted arguments: 1 is modifier, 2 is label and 4 is text.
    */
   public static final void LabeledText(Modifier modifier,  String label,  String text,  Composer $composer,  int changed,  int defaults) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(text, "text");
      Composer composer = $composer.startRestartGroup(1172680028);
      // label uses slot 1 (0x70): 32 means changed, 16 means unchanged, and a defaulted label is
      // marked 0x30 without asking the composer.
      if ((defaults & 2) != 0) {
         dirty = changed | 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty = (composer.changed(label) ? 32 : 16) | changed;
      }
      // text uses slot 2 (0x380) under the same rule: 256 means changed and 128 means unchanged.
      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x380) == 0) {
         dirty |= composer.changed(text) ? 256 : 128;
      }
      Modifier modifier1;
      // Skips when (dirty & 0x2d1) == 0x90, meaning label 16 + text 128 with bit 0 clear. For
      // example, dirty 0x90 skips, while 0xa0 (label changed) masks to 0x80 and redraws.
      if ((dirty & 0x2d1 ^ 0x90) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         // Keeps the passed modifier so the restart lambda hands the same value back.
         modifier1 = modifier;
      } else {
         // Falls back to Modifier.Companion when bit 1 of defaults is set.
         modifier1 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
         Modifier.Companion companion = Modifier.Companion;
         // The column fills the width and wraps its height. The padding mask 14 marks top, end and
         // bottom as defaults, so only the 16dp start padding applies.
         Modifier columnModifier = PaddingKt.padding$default(SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), null, false, 3, null), Dp.constructorImpl(16), 0.0F, 0.0F, 0.0F,
                 14, null);
         composer.startReplaceableGroup(-1113031299);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(1376089335);
         Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
         LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
         ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
         Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
         Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(columnModifier);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         // Creates the column node on first composition and reuses it on recomposition, before the
         // updater sets its measure policy, density and layout direction.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         composer.disableReusing();
         Composer updater = Updater.constructorImpl(composer);
         Updater.setImpl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
         Updater.setImpl(updater, density, nodeFactory.getSetDensity());
         Updater.setImpl(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
         composer.enableReusing();
         materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         composer.startReplaceableGroup(276693241);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         float spacing = 8;
         SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(spacing)), composer, 6);
         MaterialTheme theme = MaterialTheme.INSTANCE;
         TextStyle labelStyle = theme.getTypography(composer, 8).getBody1();
         // dirty >> 3 & 0xe moves label's slot-1 bits into Text's first slot; for example, 0x20
         // (label changed) becomes 4.
         TextKt.Text(label, null, Color.Companion.getGray(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, labelStyle, composer,
                 dirty >> 3 & 0xe, 64, 32762);
         TextStyle textStyle = theme.getTypography(composer, 8).getBody1();
         long textColor = theme.getColors(composer, 8).getOnSurface();
         // dirty >> 6 & 0xe does the same for text from slot 2; for example, 0x100 becomes 4.
         TextKt.Text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer,
                 dirty >> 6 & 0xe, 64, 32762);
         SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(spacing)), composer, 6);
         // A 1dp divider with its default color and thickness closes each entry.
         DividerKt.Divider(SizeKt.height(companion, Dp.constructorImpl(1)), 0L, 0.0F, 0.0F, composer, 6, 14);
         // These end calls must balance the groups and node opened above, in reverse order.
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = modifier1;
         final class Recompose extends Lambda implements Function2 {
            Recompose() {
               super(2);
            }

            @Override
            public Object invoke(Object var1, Object var2) {
               this.invoke((Composer)var1, ((Number)var2).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke( Composer $composer,  int changedArg) {
               // Restarts with the resolved modifier and the original label, text and defaults
               // mask; changed | 1 marks the call as a restart.
               LabeledText(restartModifier, label, text, $composer, changed | 1, defaults);
            }
         }
         scope.updateScope(new Recompose());
      }
   }
}
