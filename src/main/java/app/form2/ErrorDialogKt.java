/*
 * Draws the error dialog used by the form screens. showDismissableDialog opens a Compose Dialog,
 * themed through AppTheme, only when its message is non-empty. The dialog body is DialogContent,
 * which calls showErrorMessage to lay out a warning image over a white rounded card that holds the
 * centered message. Both functions use Compose restart groups: they fold their parameters into
 * change flags, skip the body when nothing changed, and register an UpdateBlock so Compose can
 * call them again with the same arguments.
 */
package app.form2;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.platform.CompositionLocalsKt;

import com.alsavel.emergency.R;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import theme.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.Color;

public final class ErrorDialogKt {

    /**
     * Parameters arrive through two int masks. i holds 3-bit change flags for each parameter:
     * modifier in 14, message in 112 and onDismiss in 896. i2 marks the parameters left to their
     * defaults: 1 for modifier, 2 for message and 4 for onDismiss.
     */
    public static final void showDismissableDialog(Modifier modifier, String message, Function0<Unit> onDismiss,
                                                   Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer p2 = composer.startRestartGroup(1588884076);
        int dirty = i;

        // A defaulted parameter is marked static (6, 48, 384). Otherwise, if the caller left its
        // slot at zero, the composer compares it with the last value and sets the changed bit (4,
        // 32, 256) or the same bit (2, 16, 128).
        int i5 = i2 & 1;
        if (i5 != 0) {
            dirty |= 6;
        } else if ((i & 14) == 0) {
            dirty |= p2.changed(modifier) ? 4 : 2;
        }
        int i6 = i2 & 2;
        if (i6 != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= p2.changed(message) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            dirty |= 384;

        } else if ((i & 896) == 0) {
            dirty |= p2.changed(onDismiss)? 256 : 128;



        }

        // Masking with 731 and XOR 146 gives zero only when each slot has its low bit (2, 16, 128)
        // set, its high bit (8, 64, 512) clear and bit 0 clear. For example, dirty = 146 skips,
        // while a changed parameter (4, 32, 256) leaves its low bit unset, so the body runs.
        if ((((dirty & 731) ^ 146) == 0) && p2.getSkipping()) {

            p2.skipToGroupEnd();

        } else {
            // Defaults are applied only when the body runs; a skipped call keeps the modifier and
            // message it was given.
            if (i5 != 0) {
                modifier = Modifier.Companion;
            }
            if (i6 != 0) {
                message = "";
            }

            // The dialog is only shown for a non-empty message
            if (message != null && message.length() != 0) {
                // The two branches use different group keys, so Compose replaces the slots when
                // the message switches between empty and non-empty.
                p2.startReplaceableGroup(1588884220);
                // These copies exist because local classes can capture only effectively final
                // locals, and modifier and message may be reassigned above.
                int dirtyCopy = dirty;
                Modifier modifierCopy = modifier;
                String messageCopy2 = message;
                // ThemeContent is the content given to AppTheme: it remembers a DismissAction and
                // opens the Dialog, whose body is DialogContent.
                final class ThemeContent extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object o, Object o2) {
                        invoke((Composer) o, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer, int i) {
                        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            Object value = onDismiss;


                            // The DismissAction is rebuilt only when onDismiss differs from the
                            // value seen in the last composition, so the Dialog gets the same
                            // callback object across recompositions.
                            composer.startReplaceableGroup(-3686930);
                            boolean P = composer.changed(value);
                            Object value2 = composer.rememberedValue();
                            if (P || value2 == Composer.Companion.getEmpty()) {
                                value2 = new DismissAction(onDismiss);
                                composer.updateRememberedValue(value2);
                            }
                            composer.endReplaceableGroup();

                            // The null second argument with default mask 2 leaves the dialog's
                            // properties at their defaults. The content is a remembered composable
                            // lambda that wraps DialogContent with this call's flags.
                            AndroidDialog_androidKt.Dialog((Function0) value2, null,
                                    (Function2) ComposableLambdaKt.composableLambda(composer, -819895636, true, new DialogContent(modifierCopy, messageCopy2, dirtyCopy))
                                    , composer, 384, 2);
                        }
                    }

                    ThemeContent() {
                        super(2);
                    }
                }

                // Fixed keys such as -819894932 let Compose match each composable lambda to its
                // slot across recompositions.
                AppTheme.Theme(false, (Function2) ComposableLambdaKt.composableLambda(p2, -819894932, true, new ThemeContent()), p2, 48, 1);
                p2.endReplaceableGroup();
            } else {
                // An empty group is still emitted, so the group layout stays the same shape
                // whichever branch ran.
                p2.startReplaceableGroup(1588884387);
                p2.endReplaceableGroup();
            }
        }
        // UpdateBlock captures the modifier and message this call ended with, so a restart reuses
        // them.
        Modifier modifierCopy = modifier;
        String messageCopy = message;
        // endRestartGroup returns null when nothing read in this call can invalidate it; in that
        // case no restart lambda is registered.
        ScopeUpdateScope updateScope = p2.endRestartGroup();
        if (updateScope != null) {
            final class UpdateBlock extends Lambda implements Function2 {
                UpdateBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // ORing 1 into the flags sets bit 0, so the 731 check never skips the forced
                    // call. i2 keeps the same defaults.
                    ErrorDialogKt.showDismissableDialog(modifierCopy, messageCopy, onDismiss, composer, i | 1, i2);
                }
            }
            updateScope.updateScope(new UpdateBlock());
        }
    }

    /**
     * Renders the error card: a padded column holding a 160dp header box with the warning image, a
     * 16dp white strip and the message text. i carries change flags, with text in 112, and i2
     * carries defaults: 1 for the container and 2 for text.
     */
    public static final void showErrorMessage(Modifier container, final String text, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(text, "error");
        Composer p = composer.startRestartGroup(1588884403);
        int i3 = i;
        int i4 = i2 & 2 ;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= (p.changed(text)) ? 32 : 16;
        }
        Modifier container1;
        // Mask 81 keeps bit 0 and text's bits 16 and 64, and the XOR with 16 is zero only when
        // text is marked unchanged. For example, i3 = 16 lets a skipping composer skip.
        if ((((i3 & 81) ^ 16) == 0) && p.getSkipping()) {
            p.skipToGroupEnd();
            container1= container;

        } else {
            container1 = (i2 & 1) != 0 ? Modifier.Companion : container;
            // The column gets 16dp padding on every side, then wraps its content in both width and
            // height; mask 3 leaves the wrap alignment and unbounded arguments at their defaults.
            Modifier columnModifier = SizeKt.wrapContentHeight$default(SizeKt.wrapContentWidth$default(PaddingKt.padding(container1, Dp.constructorImpl(16)), null, false, 3, null), null, false, 3, null);
            p.startReplaceableGroup(-1113031299);
            // Children are stacked from the top and aligned to the start edge.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), p, 0);
            p.startReplaceableGroup(1376089335);
            // Density and layout direction are read from composition locals and written into the
            // node below, so layout uses the current screen values.
            Density density = p.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = p.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();


            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(columnModifier);
            Applier<?> applier = p.getApplier();
            if (!(applier instanceof Applier<?>)) {
                ComposablesKt.invalidApplier();
            }
            p.startReusableNode();
            // A layout node is created only while inserting, that is, the first time this spot is
            // composed; later recompositions reuse the existing node.
            if (p.getInserting()) {
                p.createNode(constructor);
            } else {
                p.useNode();
            }
            p.disableReusing();
            Composer updater = Updater.constructorImpl(p);

            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.setImpl(updater, columnMeasurePolicy, setMeasurePolicy);



            Function2<ComposeUiNode, Density, Unit> setDensity = ComposeUiNode.Companion.getSetDensity();
            Updater.setImpl(updater, density, setDensity);

            Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            Updater.setImpl(updater, layoutDirection, setLayoutDirection);
            p.enableReusing();
            // The materialized modifier is applied after the node's measure policy, density and
            // layout direction are set. Children are then emitted inside the groups opened next.
            materializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(p)), p, 0);



            p.startReplaceableGroup(2058660585);
            p.startReplaceableGroup(276693241);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

            // The header box is full width and 160dp tall. With top-start alignment, children
            // without their own align sit at its top left.
            Modifier container2 = SizeKt.fillMaxWidth$default(SizeKt.height(Modifier.Companion, Dp.constructorImpl(160)), 0.0f, 1, null);
            p.startReplaceableGroup(-1990474327);
            Alignment alignmentCenter = Alignment.Companion.getTopStart();
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentCenter, false, p, 0);
            p.startReplaceableGroup(1376089335);
            Density boxDensity = p.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection boxLayoutDirection = p.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Function0<ComposeUiNode> constructor2 = ComposeUiNode.Companion.getConstructor();

            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf2 = LayoutKt.materializerOf(container2);
            Applier<?> applier2 = p.getApplier();
            if (!(applier2 instanceof Applier<?>)) {
                ComposablesKt.invalidApplier();
            }
            p.startReusableNode();
            if (p.getInserting()) {
                p.createNode(constructor2);
            } else {
                p.useNode();
            }
            p.disableReusing();
            Composer updater2 = Updater.constructorImpl(p);
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.setImpl(updater2, boxMeasurePolicy, setMeasurePolicy2);
            Function2<ComposeUiNode, Density, Unit> setDensity2 = ComposeUiNode.Companion.getSetDensity();
            Updater.setImpl(updater2, boxDensity, setDensity2);
            Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection2 = ComposeUiNode.Companion.getSetLayoutDirection();
            Updater.setImpl(updater2, boxLayoutDirection, setLayoutDirection2);
            p.enableReusing();
            materializerOf2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(p)), p, 0);
            p.startReplaceableGroup(2058660585);
            p.startReplaceableGroup(-1253629305);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // A 100dp empty box fills the upper part of the header. The 60dp white box is aligned
            // to the bottom, so 100 + 60 covers the full 160dp.
            BoxKt.Box(SizeKt.fillMaxWidth$default(SizeKt.height(Modifier.Companion, Dp.constructorImpl(100)), 0, 1, null), p, 6);
            Color.Companion colorCompanion = Color.Companion;
            // Only the top corners of the white box are rounded by 10dp; default mask 12 fills in
            // the two bottom corners.
            Modifier modifier2 = boxScope.align(SizeKt.fillMaxWidth$default(SizeKt.height(BackgroundKt.background(Modifier.Companion, colorCompanion.getWhite(), RoundedCornerShapeKt.RoundedCornerShapeDp$default(Dp.constructorImpl(10), Dp.constructorImpl(10), 0, 0, 12, null)), Dp.constructorImpl(60)),0,1,null), Alignment.Companion.getBottomCenter());
            BoxKt.Box(modifier2, p, 0);
            // The 120dp warning image is also bottom-centered, so it spans from 40dp down to 160dp
            // and overlaps the white box; its content description is null.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.warning, p, 0), null,
                    boxScope.align(SizeKt.size(Modifier.Companion, Dp.constructorImpl(120)), Alignment.Companion.getBottomCenter()),
                     null, null, 0.0f, null, p, 56, 120);
            // These calls close the box's groups and node in reverse order of opening; the count
            // must match the starts above.
            p.endReplaceableGroup();
            p.endReplaceableGroup();
            p.endNode();
            p.endReplaceableGroup();
            p.endReplaceableGroup();

            // A 16dp full-width white strip joins the header's white box to the text area.
            Modifier container3 =
                    SizeKt.fillMaxWidth$default(SizeKt.height(BackgroundKt.background$default(Modifier.Companion, colorCompanion.getWhite(), null, 2, null), Dp.constructorImpl(16)), 0, 1, null);
            BoxKt.Box(container3, p, 0);
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(p, 8).getBody1();
            int textAlignValue = TextAlign.Companion.getCenter();
            TextAlign textAlign = TextAlign.boxImpl(textAlignValue);
            long textBackgroundColor = Color.Companion.getWhite();

            // The text background rounds only its bottom corners by 10dp, with mask 3 defaulting
            // the top two. This mirrors the header's rounded top, so the pieces read as one card.
            Modifier textBackground = BackgroundKt.background(Modifier.Companion, textBackgroundColor, RoundedCornerShapeKt.RoundedCornerShapeDp$default(0, 0, Dp.constructorImpl(10), Dp.constructorImpl(10), 3, null));
            // heightIn gives the text at least 90dp; default mask 2 leaves the maximum open, so
            // longer messages can grow.
            Modifier textModifier = SizeKt.fillMaxWidth$default(SizeKt.heightIn$default(textBackground, Dp.constructorImpl(90), 0.0f, 2, null), 0.0f, 1, null);
            int overflow = TextOverflow.Companion.getClip();
            // (i3 >> 3) & 14 moves text's change bits from slot 112 into Text's first slot 14; for
            // example, 32 becomes 4. Overflowing text is clipped.
            TextKt.Text(text, textModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, overflow, false, 0, null, textStyle, p, (i3 >> 3) & 14 | 0x40000000, 64, 30204);
            // These calls close the column's groups and node, matching the starts opened before
            // its children.
            p.endReplaceableGroup();
            p.endReplaceableGroup();
            p.endNode();
            p.endReplaceableGroup();
            p.endReplaceableGroup();
        }
        Modifier container5 = container1;
        ScopeUpdateScope l = p.endRestartGroup();
        if (l == null) return;

        final class UpdateBlock extends Lambda implements Function2 {
            UpdateBlock() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                invoke((Composer) o, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer4, int i5) {
                // The restart passes i | 1 so the skip check cannot skip it, reusing the same
                // container and text.
                ErrorDialogKt.showErrorMessage(container5, text, composer4, i | 1, i2);
            }
        }

        l.updateScope(new UpdateBlock());
    }
}
