/*
 * Builds a Compose form field that keeps a list of picked files and shows it as a horizontal row
 * of preview cards, each with a red close icon, led by an upload card while the list is below its
 * maximum. FilesPickerField owns the state: a file list saved across recreation, a dialog-open
 * flag, and two remembered observers whose callbacks append a picked or captured Uri through
 * addFile. Tapping the upload card sets the flag, and PermissionDialog then composes a dialog of
 * ActionButton rows for camera, gallery, optional document attachment and cancel. Removal runs
 * from ImagePreview's close icon through RemoveFileCallback to removeFile. Both addFile and
 * removeFile store a fresh copy of the list and then report that copy to onSelectedFilesChanged.
 */
package app.dropdown;

import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.fragment.app.FragmentActivity;

import app.files.FileNameKt;
import app.form3.ActivityLocalKt;
import app.form3.FormFieldKt;
import app.res.Drawables;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.melnodex.jolt.util.file.CameraImageObserver;
import com.melnodex.jolt.util.file.ImagePickerObserver;
import com.alsavel.model.response.FileUploadServerBody;
import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.MultiplePermissionsStateKt;
import com.google.accompanist.permissions.PermissionState;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.material.ButtonKt;
import androidx.compose.material.CardKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.text.StringsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CloseKt;
import coil.compose.ImageLoaderProvidableCompositionLocal;
import coil.compose.ImagePainter;
import coil.compose.ImagePainterKt;
import coil.compose.LocalImageLoaderKt;
import coil.request.ImageRequest;
import coil.ImageLoader;

public final class FilesPickerFieldKt {
    /**
     * Exact, case-sensitive codes checked against the caller's restrictions. Any match adds the
     * attach files button to the dialog. For example, ["JPG", "PDF"] enables it, while ["pdf"]
     * does not.
     */
    private static final List<String> allowedExtensions = CollectionsKt.listOf(new String[]{"PDF", "DOCX", "RTF"});
    /**
     * Packed ARGB long passed to ColorKt.Color. Both card kinds draw their 1 dp border with it.
     */
    private static final long borderColor = ColorKt.Color(4293651435L);

    /**
     * Draws one bordered 155 by 140 dp card that previews imageUrl, with a close icon in the box's
     * top end corner; tapping the icon passes this same imageUrl to onFileRemoveClicked. $changed
     * carries three bits per argument from the caller: imageUrl in mask 14, the callback in mask
     * 112, and bit 0, which forces the body to run.
     */
    public static final void ImagePreview(final String imageUrl, final Function1<? super String, Unit> onFileRemoveClicked, Composer $composer, final int $changed) {
        int i;
        int dirty;
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(onFileRemoveClicked, "onFileRemoveClicked");
        Composer $composer2 = $composer.startRestartGroup(-2145899962);
        // A nonzero slot means the caller already knows whether imageUrl changed. Otherwise the
        // composer compares it with the last call: 4 marks it changed, 2 unchanged.
        if (($changed & 14) != 0) {
            dirty = $changed;
        } else if ($composer2.changed(imageUrl)) {
            i = 4;
            dirty = $changed | i;
        } else {
            i = 2;
            dirty = $changed | i;
        }
        // The same check for the callback in the second slot, where 32 marks it changed and 16
        // unchanged.
        if (($changed & 112) == 0) {
            dirty |= $composer2.changed(onFileRemoveClicked) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 and the low two bits of both slots. Skipping needs both arguments
        // unchanged and no forced run: 2 plus 16 gives 18, and 18 & 91 == 18. A changed imageUrl
        // gives 4 plus 16, which is 20, so the body runs.
        if ((dirty & 91) != 18 || !$composer2.getSkipping()) {
            // Images are loaded from their URL, any other file shows a fallback icon
            final Object imageData = (StringsKt.endsWith(imageUrl, "jpg", true) || StringsKt.endsWith(imageUrl, "png", true) || StringsKt.endsWith(imageUrl, "jpeg", true) || StringsKt.contains$default(imageUrl, "image", false, 2, null)) ? imageUrl : Integer.valueOf(Drawables.fileIcon);
            Alignment topEndAlignment = Alignment.Companion.getTopEnd();
            // The outer box places its children at the top end, so the close icon overlaps the
            // card's end corner. The icon moves to the other side when the layout direction flips.
            $composer2.startReplaceableGroup(-1990474327);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Sets up the box's layout node. Measure policy, density and layout direction are
            // written to the node, which is created on first insertion and reused afterwards.
            // Every group and node opened here is closed in reverse order at the end of this
            // branch, so any early exit added in between must close them too.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(topEndAlignment, false, $composer2, 0);
            $composer2.startReplaceableGroup(1376089335);
            Density density = $composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate = LayoutKt.materializerOf(modifierCompanion);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            $composer2.disableReusing();
            Composer updater = Updater.constructorImpl($composer2);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, density, nodeCompanion.getSetDensity());
            Updater.setImpl(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            $composer2.enableReusing();
            skippableUpdate.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(-1253629305);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            float f1 = 4;
            float dp = Dp.constructorImpl(f1);
            float dp2 = Dp.constructorImpl(f1);
            float f3 = 16;
            float dp3 = Dp.constructorImpl(f3);
            float dp4 = Dp.constructorImpl(140);
            // Card body: a centered box holding a coil image of imageData. Each run rebuilds the
            // request from the captured imageData.
            final class PreviewCardContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    // A value of 2 after mask 11 means the call is not forced and the parent
                    // reports no change, so the content is skipped.
                    if ((i2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    Alignment centerAlignment = Alignment.Companion.getCenter();
                    Object obj = imageData;
                    composer2.startReplaceableGroup(-1990474327);
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    MeasurePolicy measurePolicy2 = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composer2, 0);
                    composer2.startReplaceableGroup(1376089335);
                    Density density2 = composer2.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection layoutDirection2 = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ComposeUiNode.Companion nodeCompanion2 = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor2 = nodeCompanion2.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate2 = LayoutKt.materializerOf(modifierCompanion2);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    composer2.disableReusing();
                    Composer updater2 = Updater.constructorImpl(composer2);
                    Updater.setImpl(updater2, measurePolicy2, nodeCompanion2.getSetMeasurePolicy());
                    Updater.setImpl(updater2, density2, nodeCompanion2.getSetDensity());
                    Updater.setImpl(updater2, layoutDirection2, nodeCompanion2.getSetLayoutDirection());
                    composer2.enableReusing();
                    skippableUpdate2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    composer2.startReplaceableGroup(-1253629305);
                    BoxScopeInstance boxScopeInstance2 = BoxScopeInstance.INSTANCE;
                    // The loader comes from the LocalImageLoader composition local, so a provider
                    // higher in the tree decides which loader fetches the image.
                    ImageLoader imageLoader = ImageLoaderProvidableCompositionLocal.getCurrent(LocalImageLoaderKt.getLocalImageLoader(), composer2, 8);
                    composer2.startReplaceableGroup(604401387);
                    ImagePainter.ExecuteCallback onExecute = ImagePainter.ExecuteCallback.Default;
                    // The request is built from the current Context with a 1000 ms crossfade and a
                    // placeholder drawable shown until the data loads.
                    ImageRequest.Builder it = new ImageRequest.Builder(composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext())).data(obj);
                    it.crossfade(1000);
                    it.placeholder(Drawables.imagePlaceholder);
                    ImagePainter painter = ImagePainterKt.rememberImagePainter(it.build(), imageLoader, onExecute, composer2, 72, 0);
                    composer2.endReplaceableGroup();
                    // ContentScale Inside only shrinks the image to fit the card and never
                    // enlarges it. The content description is null.
                    ImageKt.Image(painter, null, null, null, ContentScale.Companion.getInside(), 0.0f, null, composer2, 48, 108);
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                }

                PreviewCardContent() {
                    super(2);
                }
            }
            // The card is 155 by 140 dp. Padding mask 1 leaves start at its default of 0, so top
            // is 4 dp, end 16 dp and bottom 4 dp. Corners come from the theme's medium shape, and
            // the content lambda is the remembered PreviewCardContent.
            CardKt.Card(PaddingKt.padding$default(SizeKt.size(modifierCompanion, Dp.constructorImpl(155), dp4), 0.0f, dp, dp3, dp2, 1, null), MaterialTheme.INSTANCE.getShapes($composer2, 8).getMedium(), 0L, 0L, BorderStrokeKt.BorderStroke(Dp.constructorImpl(1), getBorderColor()), 0.0f, (Function2) ComposableLambdaKt.composableLambda($composer2, -819892102, true, new PreviewCardContent()), $composer2, 1597440, 44);
            // Padding mask 11 leaves start, top and bottom at their defaults, so only the end gets
            // 16 dp. This matches the card's end padding, which keeps the icon over the card.
            Modifier itemModifier = PaddingKt.padding$default(modifierCompanion, 0.0f, 0.0f, Dp.constructorImpl(f3), 0.0f, 11, null);
            $composer2.startReplaceableGroup(-3686552);
            // The click lambda is remembered and rebuilt only when the callback or the URL
            // changes. A reused item slot therefore never removes a stale URL.
            boolean invalid$iv = $composer2.changed(onFileRemoveClicked) | $composer2.changed(imageUrl);
            Object it = $composer2.rememberedValue();
            if (invalid$iv || it == Composer.Companion.getEmpty()) {
                final class RemoveClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        onFileRemoveClicked.invoke(imageUrl);
                        return Unit.INSTANCE;
                    }

                    RemoveClick() {
                        super(0);
                    }
                }
                it = new RemoveClick();
                $composer2.updateRememberedValue(it);
            }
            $composer2.endReplaceableGroup();
            // Clickable mask 7 keeps enabled, the click label and the role at their defaults, so
            // the icon is always clickable.
            Modifier modifier$iv$iv = ClickableKt.clickable$default(itemModifier, false, null, null, (Function0) it, 7, null);
            IconKt.Icon(CloseKt.getClose(Icons.Outlined.INSTANCE), "remove image", modifier$iv$iv, Color.Companion.getRed(), $composer2, 48, 0);
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
        } else {
            $composer2.skipToGroupEnd();
        }
        // Null means this call read no state. Otherwise the registered lambda re-invokes
        // ImagePreview with the same arguments and bit 0 set, so the body runs when this scope is
        // recomposed alone.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class ImagePreviewRestart extends Lambda implements Function2 {
                ImagePreviewRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    FilesPickerFieldKt.ImagePreview(imageUrl, onFileRemoveClicked, composer2, $changed | 1);
                }
            }
            endRestartGroup.updateScope(new ImagePreviewRestart());
        }
    }

    /**
     * Draws an empty bordered card the same 155 by 140 dp size as a preview card, holding one icon
     * button that calls onCardClicked. Its top and bottom padding is 2 dp instead of 4, and its
     * elevation is set to 0.
     */
    public static final void UploadCard(final Function0<Unit> onCardClicked, Composer composer, final int $changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Composer $composer = composer.startRestartGroup(-876205179);
        if (($changed & 14) != 0) {
            dirty = $changed;
        } else if ($composer.changed(onCardClicked)) {
            dirty = $changed | 4;
        } else {
            dirty = $changed | 2;
        }
        // Mask 11 covers bit 0 and onCardClicked's slot. A value of 2 means the callback is
        // unchanged and the call is not forced, which lets the composer skip.
        if ((dirty & 11) != 2 || !$composer.getSkipping()) {
            float dp = Dp.constructorImpl(2);
            float dp2 = Dp.constructorImpl(2);
            float dp3 = Dp.constructorImpl(16);
            float dp4 = Dp.constructorImpl(140);
            float dp5 = Dp.constructorImpl(155);
            final class UploadCardContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i) {
                    if ((i & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    // The icon button gets 32 dp of padding on every side around a 75 dp size, so
                    // most of the card is tappable.
                    Modifier itemModifier = SizeKt.size(PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(32)), Dp.constructorImpl(75));
                    final Function0<Unit> function0 = onCardClicked;
                    composer2.startReplaceableGroup(-3686930);
                    // The remembered CardClick is rebuilt only when onCardClicked changes, so
                    // IconButton sees the same instance across unchanged runs.
                    boolean invalid$iv = composer2.changed(function0);
                    Object it = composer2.rememberedValue();
                    if (invalid$iv || it == Composer.Companion.getEmpty()) {
                        it = new CardClick(function0);
                        composer2.updateRememberedValue(it);
                    }
                    composer2.endReplaceableGroup();
                    IconButtonKt.IconButton((Function0) it, itemModifier, false, null, FilesPickerFieldSingletons.INSTANCE.getUploadCardIcon(), composer2, 48, 12);
                }

                UploadCardContent() {
                    super(2);
                }
            }
            // Uses the same mask 1 padding as the preview card: start 0, top 2 dp, end 16 dp and
            // bottom 2 dp.
            CardKt.Card(PaddingKt.padding$default(SizeKt.size(Modifier.Companion, dp5, dp4), 0.0f, dp, dp3, dp2, 1, null), MaterialTheme.INSTANCE.getShapes($composer, 8).getMedium(), 0L, 0L, BorderStrokeKt.BorderStroke(Dp.constructorImpl(1), borderColor), Dp.constructorImpl(0), (Function2) ComposableLambdaKt.composableLambda($composer, -819888809, true, new UploadCardContent()), $composer, 1794048, 12);
        } else {
            $composer.skipToGroupEnd();
        }
        // As in ImagePreview, the restart lambda reruns UploadCard with the same callback and bit
        // 0 set.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class UploadCardRestart extends Lambda implements Function2 {
                UploadCardRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i) {
                    FilesPickerFieldKt.UploadCard(onCardClicked, composer2, $changed | 1);
                }
            }
            endRestartGroup.updateScope(new UploadCardRestart());
        }
    }

    /**
     * Draws a full-width button, 40 dp high and padded 16 dp horizontally and 8 dp vertically,
     * that shows text and calls onClicked. It uses the theme's medium shape and button typography.
     */
    public static final void ActionButton(final String text, final Function0<Unit> onClicked, Composer composer, final int $changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        Composer $composer = composer.startRestartGroup(-1035015704);
        if (($changed & 14) != 0) {
            dirty = $changed;
        } else if ($composer.changed(text)) {
            dirty = $changed | 4;
        } else {
            dirty = $changed | 2;
        }
        // onClicked's slot: 32 marks it changed and 16 unchanged. The mask 91 test below then
        // works as in ImagePreview.
        if (($changed & 112) == 0) {
            dirty |= $composer.changed(onClicked) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !$composer.getSkipping()) {
            Modifier itemModifier = SizeKt.height(SizeKt.fillMaxWidth$default(PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(16), Dp.constructorImpl(8)), 0.0f, 1, null), Dp.constructorImpl(40));
            CornerBasedShape buttonShape = MaterialTheme.INSTANCE.getShapes($composer, 8).getMedium();
            // The dirty flags are captured for the label. Masking with 14 passes text's slot on as
            // Text's first-argument slot.
            final int textChanged = dirty;
            final class ButtonContent extends Lambda implements Function3 {
                public final void invoke(RowScope Button, Composer composer2, int i) {
                    Intrinsics.checkNotNullParameter(Button, "$this$Button");
                    // Mask 81 keeps bit 0 and the flags this content lambda tests. A value of 16
                    // means unchanged, and the text is skipped.
                    if ((i & 81) != 16 || !composer2.getSkipping()) {
                        TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, MaterialTheme.INSTANCE.getTypography(composer2, 8).getButton(), composer2, textChanged & 14, 64, 32766);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2, Object o3) {
                    invoke((RowScope) o1, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                ButtonContent() {
                    super(3);
                }
            }
            // dirty >> 3 & 14 moves onClicked's slot (bits 4 to 6) down into Button's first slot,
            // so an unchanged 16 becomes 2. The enabled argument is fixed at true.
            ButtonKt.Button(onClicked, itemModifier, true, null, null, buttonShape, null, null, null, (Function3) ComposableLambdaKt.composableLambda($composer, -819904452, true, new ButtonContent()), $composer, 805306800 | (dirty >> 3 & 14), 472);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ActionButtonRestart extends Lambda implements Function2 {
                ActionButtonRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i) {
                    FilesPickerFieldKt.ActionButton(text, onClicked, composer2, $changed | 1);
                }
            }
            endRestartGroup.updateScope(new ActionButtonRestart());
        }
    }

    /**
     * Form field whose label carries the count, e.g. "Photos (2/5)". Below the label come the
     * allowed-size line, a row of file cards and the pick dialog. $default has one bit per
     * optional argument: 16 for files, 32 for helperText, 64 for clickable and 128 for readOnly.
     */
    public static final void FilesPickerField(final String label, final long fileCount, final long maxFileCount, final String allowedSize, final List<? extends Object> files, final String helperText, final boolean clickable, final boolean readOnly, final Function1<? super List<? extends Object>, Unit> onSelectedFilesChanged, final List<String> restrictions, Composer composer, final int $changed, final int $default) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(allowedSize, "allowedSize");
        Intrinsics.checkNotNullParameter(onSelectedFilesChanged, "onSelectedFilesChanged");
        Intrinsics.checkNotNullParameter(restrictions, "restrictions");
        Composer $composer = composer.startRestartGroup(-659323570);
        // When files is not supplied, the initial list is empty and files' slot bits (57344, bits
        // 13 to 15) are cleared. No stale information about that argument is passed on.
        final List<? extends Object> files2 = ($default & 16) != 0 ? CollectionsKt.emptyList() : files;
        int $dirty = ($default & 16) != 0 ? $changed & ~57344 : $changed;
        String helperText2 = ($default & 32) != 0 ? null : helperText;
        // clickable and readOnly default to true; helperText defaults to null.
        boolean clickable2 = ($default & 64) != 0 ? true : clickable;
        boolean readOnly2 = ($default & 128) != 0 ? true : readOnly;
        // Holds the dialog's open flag, remembered across recompositions. It is created on first
        // access and starts as false.
        $composer.startReplaceableGroup(-3687241);
        Object openDialogRemembered = $composer.rememberedValue();
        if (openDialogRemembered == Composer.Companion.getEmpty()) {
            openDialogRemembered = LazyKt.lazy(OpenDialogInit.INSTANCE);
            $composer.updateRememberedValue(openDialogRemembered);
        }
        $composer.endReplaceableGroup();
        // The flag is only remembered, unlike the file list and file name below. It is not kept in
        // saved instance state and is false again after the activity is recreated.
        final Lazy<MutableState<Boolean>> openDialogStateHolder = (Lazy<MutableState<Boolean>>) openDialogRemembered;
        Object[] objArr = new Object[0];
        final class InitialFiles extends Lambda<MutableState<ArrayList<Object>>> implements Function0<MutableState<ArrayList<Object>>> {
            @Override
            public final MutableState<ArrayList<Object>> invoke() {
                // Copies files once, when no saved value exists. Because the input array is empty,
                // later changes to the files argument never reset this list.
                return SnapshotStateKt.mutableStateOf$default(new ArrayList<Object>(files2), null, 2, null);
            }

            InitialFiles() {
                super(0);
            }
        }
        // rememberSaveable restores a saved list after recreation instead of calling InitialFiles
        // again.
        final MutableState<ArrayList<Object>> fileList = RememberSaveableKt.rememberSaveable(objArr, null, null, new InitialFiles(), $composer, 8, 6);
        Object[] objArr2 = new Object[0];
        FileNameInit fileNameInit = FileNameInit.INSTANCE;
        // The name returned by newFileName is created once, saved, and handed to both observers
        // below.
        MutableState<String> fileNameState = RememberSaveableKt.rememberSaveable(objArr2, null, null, fileNameInit, $composer, 8, 6);
        // The hosting FragmentActivity is read from ActivityLocal. Both observers are built with
        // it.
        FragmentActivity activity = $composer.consume(ActivityLocalKt.getActivityLocal());
        $composer.startReplaceableGroup(-3687241);
        Object it$iv3 = $composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (it$iv3 == composerCompanion.getEmpty()) {
            // Function reference to addFile for the gallery and file picker. Each Uri it receives
            // is appended to fileList and reported to onSelectedFilesChanged.
            final class AddPickedFile extends FunctionReferenceImpl implements Function1 {
                public final void invoke(Uri uri) {
                    Intrinsics.checkNotNullParameter(uri, "p0");
                    FilesPickerFieldKt.accessAddFile(onSelectedFilesChanged, fileList, uri);
                }

                @Override
                public Object invoke(Object o1) {
                    invoke((Uri) o1);
                    return Unit.INSTANCE;
                }

                AddPickedFile() {
                    super(1, Intrinsics.Kotlin.class, "addFile",
                            "FilesPickerField$addFile(Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroid/net/Uri;)V",
                            0);
                }
            }
            // The observer is created once, on first composition, with the activity and file name
            // of that moment. It is remembered with no key, so a later change of either is not
            // picked up.
            it$iv3 = SnapshotStateKt.mutableStateOf$default(new ImagePickerObserver(activity, getFileName(fileNameState), new AddPickedFile()), null, 2, null);
            $composer.updateRememberedValue(it$iv3);
        }
        $composer.endReplaceableGroup();
        final MutableState filePickerObserverState = (MutableState) it$iv3;
        $composer.startReplaceableGroup(-3687241);
        Object it$iv4 = $composer.rememberedValue();
        if (it$iv4 == composerCompanion.getEmpty()) {
            // Camera captures go through the same addFile path as picked files.
            final class AddCapturedImage extends FunctionReferenceImpl implements Function1 {
                public final void invoke(Uri uri) {
                    Intrinsics.checkNotNullParameter(uri, "p0");
                    FilesPickerFieldKt.accessAddFile(onSelectedFilesChanged, fileList, uri);
                }

                @Override
                public Object invoke(Object o1) {
                    invoke((Uri) o1);
                    return Unit.INSTANCE;
                }

                AddCapturedImage() {
                    super(1, Intrinsics.Kotlin.class, "addFile",
                            "FilesPickerField$addFile(Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroid/net/Uri;)V",
                            0);
                }
            }
            // Follows the same rules as the picker observer: it is built once with the first
            // activity and file name.
            it$iv4 = SnapshotStateKt.mutableStateOf$default(new CameraImageObserver(activity, getFileName(fileNameState), new AddCapturedImage()), null, 2, null);
            $composer.updateRememberedValue(it$iv4);
        }
        $composer.endReplaceableGroup();
        final MutableState cameraObserverState = (MutableState) it$iv4;
        // The label uses the caller's fileCount, not the list size. The upload card, by contrast,
        // compares the list size with maxFileCount, so the two stay in step only if the caller
        // keeps fileCount current.
        final String updatedLabel = label + " (" + fileCount + "/" + maxFileCount + ")";
        final class FieldContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o1, Object o2) {
                invoke((Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Lays out a column of the allowed-size line in a 50 dp row, the file row, and then
             * the dialog. The dialog adds nothing to the column while the flag is false.
             */
            public final void invoke(Composer composer2, int i3) {
                if ((i3 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                String allowedSize2 = allowedSize;
                long maxFileCount2 = maxFileCount;
                MutableState<ArrayList<Object>> mutableState = fileList;
                Lazy<MutableState<Boolean>> state = openDialogStateHolder;
                Function1<? super List<? extends Object>, Unit> function1 = onSelectedFilesChanged;
                composer2.startReplaceableGroup(-1113031299);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.Vertical verticalArrangement = arrangement.getTop();
                Alignment.Companion alignmentCompanion = Alignment.Companion;
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignmentCompanion.getStart(), composer2, 0);
                composer2.startReplaceableGroup(1376089335);
                Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate = LayoutKt.materializerOf(modifierCompanion);
                if (!(composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                composer2.disableReusing();
                Composer updater = Updater.constructorImpl(composer2);
                Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.setImpl(updater, density, nodeCompanion.getSetDensity());
                Updater.setImpl(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
                composer2.enableReusing();
                skippableUpdate.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer2)), composer2, 0);
                composer2.startReplaceableGroup(2058660585);
                composer2.startReplaceableGroup(276693241);
                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                Modifier itemModifier = SizeKt.height(modifierCompanion, Dp.constructorImpl(50));
                composer2.startReplaceableGroup(-1989997546);
                MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignmentCompanion.getTop(), composer2, 0);
                composer2.startReplaceableGroup(1376089335);
                Density density2 = composer2.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection2 = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                Function0<ComposeUiNode> constructor2 = nodeCompanion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate2 = LayoutKt.materializerOf(itemModifier);
                if (!(composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor2);
                } else {
                    composer2.useNode();
                }
                composer2.disableReusing();
                Composer updater2 = Updater.constructorImpl(composer2);
                Updater.setImpl(updater2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
                Updater.setImpl(updater2, density2, nodeCompanion.getSetDensity());
                Updater.setImpl(updater2, layoutDirection2, nodeCompanion.getSetLayoutDirection());
                composer2.enableReusing();
                skippableUpdate2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer2)), composer2, 0);
                composer2.startReplaceableGroup(2058660585);
                composer2.startReplaceableGroup(-326682743);
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                // Green text: a fixed Arabic prefix followed by allowedSize, with a space at each
                // end.
                TextKt.Text(" الحجم الأقصى للملف:" + ((Object) allowedSize2) + " ", null, Color.Companion.getGreen(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer2, 0, 64, 65530);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                composer2.endNode();
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                // Full width and wrapped height. Padding mask 1 leaves horizontal padding at its
                // default, so only 4 dp is added above and below.
                Modifier updatedModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(SizeKt.wrapContentHeight$default(modifierCompanion, null, false, 3, null), 0.0f, 1, null), 0.0f, Dp.constructorImpl(4), 1, null);
                // FilesRowContent reads fileList each time the row's items are built, so additions
                // and removals reach the row through the state.
                LazyDslKt.LazyRow(updatedModifier, null, null, false, null, null, null, new FilesRowContent(maxFileCount2, mutableState, state, function1), composer2, 6, 126);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                composer2.endNode();
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                // The files option is offered when any restriction is one of the document extensions
                boolean validate = false;
                for (String restriction : restrictions) {
                    if (FilesPickerFieldKt.getAllowedExtensions().contains(restriction)) {
                        validate = true;
                        break;
                    }
                }
                // The dialog receives the unwrapped flag, the result of the restriction check, and
                // the current value of both observer states.
                FilesPickerFieldKt.PermissionDialog(FilesPickerFieldKt.accessGetOpenDialog(openDialogStateHolder), validate, FilesPickerFieldKt.accessGetFilePicker(filePickerObserverState), FilesPickerFieldKt.accessGetCameraImagePicker(cameraObserverState), composer2, 4608, 0);
            }

            FieldContent() {
                super(2);
            }
        }
        ComposableLambda content = ComposableLambdaKt.composableLambda($composer, -819894214, true, new FieldContent());
        // Shifting by 12 moves the flags of helperText, clickable and readOnly (arguments six to
        // eight) into FormField's second to fourth slots. The masks 112, 896 and 7168 keep those
        // slots. The label slot is not forwarded because updatedLabel is built here.
        int $changed$iv = $dirty >> 12;
        // FormField receives the built label, the resolved defaults and the column content. Its
        // label slot flags stay zero, so FormField compares the label itself.
        FormFieldKt.FormField(updatedLabel, helperText2, clickable2, readOnly2, (Function2) content, $composer, ($changed$iv & 112) | 24576 | ($changed$iv & 896) | ($changed$iv & 7168), 0);
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final String str2 = helperText2;
            final boolean z2 = clickable2;
            final boolean z3 = readOnly2;
            final class FilesPickerFieldRestart extends Lambda implements Function2 {
                FilesPickerFieldRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i5) {
                    // The restart passes files2 and the resolved defaults, together with the
                    // original $default. The same bits therefore resolve the same way on every
                    // rerun.
                    FilesPickerFieldKt.FilesPickerField(label, fileCount, maxFileCount, allowedSize, files2, str2, z2, z3, onSelectedFilesChanged, restrictions, composer2, $changed | 1, $default);
                }
            }
            endRestartGroup.updateScope(new FilesPickerFieldRestart());
        }
    }

    /**
     * Composes a modal dialog only while openDialog is true. Dismissing it or pressing Cancel sets
     * the flag back to false. $default bit 2 marks allowFiles as not supplied, and in that case
     * the attach option is hidden.
     */
    public static final void PermissionDialog(final MutableState<Boolean> openDialog, boolean allowFiles, final ImagePickerObserver filePicker, final CameraImageObserver cameraImagePicker, Composer $composer, final int $changed, final int $default) {
        Intrinsics.checkNotNullParameter(openDialog, "openDialog");
        Intrinsics.checkNotNullParameter(filePicker, "filePicker");
        Intrinsics.checkNotNullParameter(cameraImagePicker, "cameraImagePicker");
        Composer $composer2 = $composer.startRestartGroup(34934494);
        if (($default & 2) != 0) {
            allowFiles = false;
        }
        // Holds permission state for storage read (index 0) and camera (index 1). It is remembered
        // outside the open check, so the state survives the dialog closing and reopening.
        final MultiplePermissionsState multiplePermissionsState = MultiplePermissionsStateKt.rememberMultiplePermissionsState(CollectionsKt.listOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}), null, $composer2, 0, 2);
        // The open branch and the empty closed branch use distinct group keys, so the groups
        // inside the open branch keep a stable position.
        if (openDialog.getValue().booleanValue()) {
            $composer2.startReplaceableGroup(34934925);
            $composer2.startReplaceableGroup(-3686930);
            // The dismiss lambda is rebuilt only when openDialog changes. Tapping outside the
            // dialog or pressing back runs it and closes the dialog.
            boolean invalid$iv = $composer2.changed(openDialog);
            Object it = $composer2.rememberedValue();
            if (invalid$iv || it == Composer.Companion.getEmpty()) {
                final class DismissDialog extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        openDialog.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }

                    DismissDialog() {
                        super(0);
                    }
                }
                it = new DismissDialog();
                $composer2.updateRememberedValue(it);
            }
            $composer2.endReplaceableGroup();
            final Function0 dismiss = (Function0) it;
            final boolean showFiles = allowFiles;
            final class DialogContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    if ((i3 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    Modifier itemModifier = SizeKt.wrapContentHeight$default(Modifier.Companion, null, false, 3, null);
                    long surfaceColor = Color.Companion.getWhite();
                    // White surface with 14 dp rounded corners and wrapped height. DialogButtons
                    // receives the file flag, the dialog state, the permissions and both
                    // observers.
                    SurfaceKt.Surface(itemModifier, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(14)), surfaceColor, 0L, null, 0.0f, (Function2) ComposableLambdaKt.composableLambda(composer2, -819902768, true, new DialogButtons(showFiles, openDialog, $changed, multiplePermissionsState, cameraImagePicker, filePicker)), composer2, 1572870, 56);
                }

                DialogContent() {
                    super(2);
                }
            }
            // Dialog with the dismiss callback and default properties. Flag mask 2 leaves the
            // properties argument at its default.
            AndroidDialog_androidKt.Dialog(dismiss, null, (Function2) ComposableLambdaKt.composableLambda($composer2, -819889894, true, new DialogContent()), $composer2, 384, 2);
            $composer2.endReplaceableGroup();
        } else {
            $composer2.startReplaceableGroup(34936469);
            $composer2.endReplaceableGroup();
        }
        // The restart lambda reruns PermissionDialog with the resolved allowFiles and the original
        // $default.
        ScopeUpdateScope scope$iv = $composer2.endRestartGroup();
        if (scope$iv != null) {
            final boolean allowFiles2 = allowFiles;
            final class PermissionDialogRestart extends Lambda implements Function2 {
                PermissionDialogRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    FilesPickerFieldKt.PermissionDialog(openDialog, allowFiles2, filePicker, cameraImagePicker, composer2, $changed | 1, $default);
                }
            }
            scope$iv.updateScope(new PermissionDialogRestart());
        }
    }

    /**
     * Copies the current list, appends the Uri as a string, stores the copy as the new state value
     * and then reports it. Building a copy leaves any list already handed out, such as one
     * captured by FileItem, unchanged. It also gives the state a value unequal to the old one, so
     * readers recompose. For example, ["a.png"] plus Uri u becomes ["a.png", u.toString()].
     */
    private static final void addFile(Function1<? super List<? extends Object>, Unit> function1, MutableState<ArrayList<Object>> mutableState, Uri uri) {
        ArrayList<Object> files = new ArrayList<>(getFileList(mutableState));
        files.add(uri.toString());
        setFileList(mutableState, files);
        // The callback receives the same list instance now held in the state.
        function1.invoke(getFileList(mutableState));
    }

    /**
     * Reading the Lazy builds the flag state through OpenDialogInit on first use. Later reads
     * return that same state.
     */
    private static final MutableState<Boolean> getOpenDialog(Lazy<? extends MutableState<Boolean>> state) {
        return state.getValue();
    }

    private static final ArrayList<Object> getFileList(MutableState<ArrayList<Object>> state) {
        return state.getValue();
    }

    private static final CameraImageObserver getCameraImagePicker(MutableState<CameraImageObserver> state) {
        return state.getValue();
    }

    private static final void setFileList(MutableState<ArrayList<Object>> state, ArrayList<Object> arrayList) {
        state.setValue(arrayList);
    }

    private static final String getFileName(MutableState<String> state) {
        return state.getValue();
    }

    private static final ImagePickerObserver getFilePicker(MutableState<ImagePickerObserver> state) {
        return state.getValue();
    }

    // Removes the first entry whose URL (or string value) equals the given one
    private static final void removeFile(Function1<? super List<? extends Object>, Unit> function1, MutableState<ArrayList<Object>> mutableState, String str) {
        // Works on a copy, for the same reasons as addFile.
        ArrayList<Object> fileUploadServerBodies = new ArrayList<>(getFileList(mutableState));
        Iterator<Object> it = fileUploadServerBodies.iterator();
        Object found;
        while (true) {
            // found is reset on each pass, so it is still null when the loop ends without a match.
            found = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Object url = null;
            if (next != null) {
                // Entries are either server bodies, compared by their URL, or strings, compared
                // directly. A null entry compares as null.
                if (next instanceof FileUploadServerBody) {
                    url = ((FileUploadServerBody) next).getUrl();
                } else {
                    url = (String) next;
                }
            }
            if (Intrinsics.areEqual(url, str)) {
                found = next;
                break;
            }
        }
        // Only the first matching entry is dropped. Removing "b.jpg" from ["a.png", "b.jpg",
        // "b.jpg"] leaves ["a.png", "b.jpg"]. The state is replaced and the callback runs whether
        // or not anything matched.
        fileUploadServerBodies.remove(found);
        setFileList(mutableState, fileUploadServerBodies);
        function1.invoke(getFileList(mutableState));
    }

    /**
     * Public entry points that the nested classes use to reach the private helpers. Each one
     * forwards its arguments unchanged.
     */
    public static final void accessAddFile(Function1 function1, MutableState mutableState, Uri uri) {
        addFile(function1, mutableState, uri);
    }

    public static final MutableState accessGetOpenDialog(Lazy state) {
        return getOpenDialog(state);
    }

    public static final ArrayList accessGetFileList(MutableState state) {
        return getFileList(state);
    }

    public static final CameraImageObserver accessGetCameraImagePicker(MutableState state) {
        return getCameraImagePicker(state);
    }

    public static final ImagePickerObserver accessGetFilePicker(MutableState state) {
        return getFilePicker(state);
    }

    public static final void accessRemoveFile(Function1 function1, MutableState mutableState, String str) {
        removeFile(function1, mutableState, str);
    }

    public static final List getAllowedExtensions() {
        return allowedExtensions;
    }

    public static final long getBorderColor() {
        return borderColor;
    }

    /**
     * Click handler remembered inside UploadCard. It forwards each tap to the card's callback.
     */
    static final class CardClick extends Lambda implements Function0 {
        final Function0<Unit> onCardClicked;

        @Override
        public Object invoke() {
            onCardClicked.invoke();
            return Unit.INSTANCE;
        }

        CardClick(Function0<Unit> onCardClicked) {
            super(0);
            this.onCardClicked = onCardClicked;
        }
    }

    /**
     * Sets the dialog flag to true, which builds the Lazy state if this is the first click.
     * PermissionDialog then shows the dialog on the next recomposition.
     */
    static final class OpenDialogClick extends Lambda implements Function0 {
        final Lazy<MutableState<Boolean>> openDialog;

        @Override
        public Object invoke() {
            FilesPickerFieldKt.accessGetOpenDialog(openDialog).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }

        OpenDialogClick(Lazy<? extends MutableState<Boolean>> openDialog) {
            super(0);
            this.openDialog = (Lazy<MutableState<Boolean>>) (Lazy) openDialog;
        }
    }

    /**
     * LazyRow item that draws UploadCard wired to open the dialog. A new OpenDialogClick is
     * created on each run of this item.
     */
    static final class UploadItem extends Lambda implements Function3 {
        final Lazy<MutableState<Boolean>> openDialog;

        public final void invoke(LazyItemScope $this$item, Composer composer, int i) {
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if ((i & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            FilesPickerFieldKt.UploadCard(new OpenDialogClick(openDialog), composer, 0);
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            invoke((LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        UploadItem(Lazy<? extends MutableState<Boolean>> openDialog) {
            super(3);
            this.openDialog = (Lazy<MutableState<Boolean>>) (Lazy) openDialog;
        }
    }

    /**
     * Given to each ImagePreview. It sends the tapped URL to removeFile together with the field's
     * list state and callback.
     */
    static final class RemoveFileCallback extends Lambda implements Function1 {
        final Function1<List<? extends Object>, Unit> onSelectedFilesChanged;
        final MutableState<ArrayList<Object>> files;

        @Override
        public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
        }

        public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            FilesPickerFieldKt.accessRemoveFile(onSelectedFilesChanged, files, it);
        }

        RemoveFileCallback(Function1<? super List<? extends Object>, Unit> onSelectedFilesChanged, MutableState<ArrayList<Object>> files) {
            super(1);
            this.onSelectedFilesChanged = (Function1<List<? extends Object>, Unit>) (Function1) onSelectedFilesChanged;
            this.files = files;
        }
    }

    /**
     * Renders the file at index from the list captured when the row content was built. A server
     * body previews its URL, a string previews itself, and anything else previews "" and so gets
     * the file icon.
     */
    public static final class FileItem extends Lambda implements Function4 {
        final List files;
        final Function1 onSelectedFilesChanged;
        final MutableState filesState;

        public final void invoke(LazyItemScope $this$items, int index, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$items, "$this$items");
            int dirty;
            if ((changed & 14) == 0) {
                dirty = (composer.changed($this$items) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            // & binds before ^, so the test is (flags & 731) == 146. All three tracked slots must
            // read 2, 16 and 128, meaning unchanged, with no forced run before the item is
            // skipped.
            if ((((changed & 112) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 731 ^ 146) == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // index always lies within the captured list, because items was sized from that
                // same list.
                Object item = files.get(index);
                FilesPickerFieldKt.ImagePreview(item instanceof FileUploadServerBody ? ((FileUploadServerBody) item).getUrl()
                        : item instanceof String ? (String) item : "", new RemoveFileCallback(onSelectedFilesChanged, filesState), composer, 0);
            }
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2, Object o3) {
            invoke((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
            return Unit.INSTANCE;
        }

        public FileItem(List files, Function1 onSelectedFilesChanged, MutableState filesState) {
            super(4);
            this.files = files;
            this.onSelectedFilesChanged = onSelectedFilesChanged;
            this.filesState = filesState;
        }
    }

    /**
     * Builds the LazyRow items each time it runs: an optional upload card first, then one item per
     * file.
     */
    static final class FilesRowContent extends Lambda implements Function1 {
        final long maxFileCount;
        final MutableState<ArrayList<Object>> files;
        final Lazy<MutableState<Boolean>> openDialog;
        final Function1<List<? extends Object>, Unit> onSelectedFilesChanged;

        public final void invoke(LazyListScope $this$LazyRow) {
            Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
            // The upload card is only offered while more files may be added
            if (FilesPickerFieldKt.accessGetFileList(files).size() < maxFileCount) {
                LazyListScope.DefaultImpls.item$default($this$LazyRow, null, ComposableLambdaKt.composableLambdaInstance(-985538084, true, new UploadItem(openDialog)), 1, null);
            }
            List list = FilesPickerFieldKt.accessGetFileList(files);
            Function1 function1 = onSelectedFilesChanged;
            MutableState<ArrayList<Object>> mutableState = files;
            // Items have no key, so they are identified by position; removing a file shifts later
            // previews one slot left. The list is read once here, and FileItem indexes into this
            // same list.
            $this$LazyRow.items(list.size(), null, (Function4) ComposableLambdaKt.composableLambdaInstance(-985537599, true, new FileItem(list, function1, mutableState)));
        }

        @Override
        public Object invoke(Object o) {
            invoke((LazyListScope) o);
            return Unit.INSTANCE;
        }

        FilesRowContent(long maxFileCount, MutableState<ArrayList<Object>> files, Lazy<? extends MutableState<Boolean>> openDialog,
                Function1<? super List<? extends Object>, Unit> onSelectedFilesChanged) {
            super(1);
            this.maxFileCount = maxFileCount;
            this.files = files;
            this.openDialog = (Lazy<MutableState<Boolean>>) (Lazy) openDialog;
            this.onSelectedFilesChanged = (Function1<List<? extends Object>, Unit>) (Function1) onSelectedFilesChanged;
        }
    }

    /**
     * Initializer for the saved file name. It runs only when no saved value exists.
     */
    static final class FileNameInit extends Lambda<MutableState<String>> implements Function0<MutableState<String>> {
        public static final FileNameInit INSTANCE = new FileNameInit();

        @Override
        public final MutableState<String> invoke() {
            return SnapshotStateKt.mutableStateOf$default(FileNameKt.newFileName(), null, 2, null);
        }

        FileNameInit() {
            super(0);
        }
    }

    /**
     * Initializer behind the Lazy dialog flag. The flag starts false, so the dialog is closed at
     * first.
     */
    static final class OpenDialogInit extends Lambda<MutableState<Boolean>> implements Function0<MutableState<Boolean>> {
        public static final OpenDialogInit INSTANCE = new OpenDialogInit();

        @Override
        public final MutableState<Boolean> invoke() {
            return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
        }

        OpenDialogInit() {
            super(0);
        }
    }

    /**
     * Launches the camera when the camera permission is granted. Otherwise it requests both
     * permissions at once. Neither branch closes the dialog, so after granting, the user taps the
     * button again to reach the camera.
     */
    static final class TakePhotoClick extends Lambda implements Function0 {
        final MultiplePermissionsState permissionsState;
        final CameraImageObserver cameraImagePicker;

        @Override
        public Object invoke() {
            // Index 1 is the camera permission
            if (com.google.accompanist.permissions.PermissionsUtilKt.isGranted(((PermissionState) permissionsState.getPermissions().get(1)).getStatus())) {
                cameraImagePicker.launchCamera();
            } else {
                permissionsState.launchMultiplePermissionRequest();
            }
            return Unit.INSTANCE;
        }

        TakePhotoClick(MultiplePermissionsState permissionsState, CameraImageObserver cameraImagePicker) {
            super(0);
            this.permissionsState = permissionsState;
            this.cameraImagePicker = cameraImagePicker;
        }
    }

    /**
     * Starts the image picker and then closes the dialog. The picked Uri arrives later through the
     * observer's callback and addFile.
     */
    static final class GalleryClick extends Lambda implements Function0 {
        final ImagePickerObserver filePicker;
        final MutableState<Boolean> openDialog;

        @Override
        public Object invoke() {
            filePicker.pickImage();
            openDialog.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        GalleryClick(ImagePickerObserver filePicker, MutableState<Boolean> openDialog) {
            super(0);
            this.filePicker = filePicker;
            this.openDialog = openDialog;
        }
    }

    /**
     * Starts the any-file picker and then closes the dialog. This button exists only when
     * allowFiles is true.
     */
    static final class AttachFilesClick extends Lambda implements Function0 {
        final ImagePickerObserver filePicker;
        final MutableState<Boolean> openDialog;

        @Override
        public Object invoke() {
            filePicker.pickAnyFile();
            openDialog.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        AttachFilesClick(ImagePickerObserver filePicker, MutableState<Boolean> openDialog) {
            super(0);
            this.filePicker = filePicker;
            this.openDialog = openDialog;
        }
    }

    /**
     * Closes the dialog without starting any picker.
     */
    static final class CancelClick extends Lambda implements Function0 {
        final MutableState<Boolean> openDialog;

        @Override
        public Object invoke() {
            openDialog.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        CancelClick(MutableState<Boolean> openDialog) {
            super(0);
            this.openDialog = openDialog;
        }
    }

    /**
     * Content of the dialog's surface: a column of 16 dp spacers around the camera, gallery,
     * optional attach and cancel buttons, in that order.
     */
    static final class DialogButtons extends Lambda implements Function2 {
        final boolean allowFiles;
        final MutableState<Boolean> openDialog;
        final int changed;
        final MultiplePermissionsState permissionsState;
        final CameraImageObserver cameraImagePicker;
        final ImagePickerObserver filePicker;

        @Override
        public Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i1) {
            if ((i1 & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Wraps width and height, so the surface takes the size of the buttons.
            Modifier itemModifier = SizeKt.wrapContentHeight$default(SizeKt.wrapContentWidth$default(modifierCompanion, null, false, 3, null), null, false, 3, null);
            boolean showFiles = allowFiles;
            MutableState<Boolean> dialogState = openDialog;
            MultiplePermissionsState state = permissionsState;
            CameraImageObserver observer = cameraImagePicker;
            ImagePickerObserver observer1 = filePicker;
            composer.startReplaceableGroup(-1113031299);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(1376089335);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate = LayoutKt.materializerOf(itemModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = Updater.constructorImpl(composer);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, density, nodeCompanion.getSetDensity());
            Updater.setImpl(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            composer.enableReusing();
            skippableUpdate.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(276693241);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            float f1 = 16;
            SpacerKt.Spacer(SizeKt.height(modifierCompanion, Dp.constructorImpl(f1)), composer, 6);
            // The camera and gallery handlers are created on every run, not remembered, so each
            // run passes ActionButton a new callback.
            FilesPickerFieldKt.ActionButton("إلتقاط صورة", new TakePhotoClick(state, observer), composer, 6);
            FilesPickerFieldKt.ActionButton("معرض الصور", new GalleryClick(observer1, dialogState), composer, 6);
            // Each branch has its own group key, so switching allowFiles does not shift the slots
            // of the cancel button that follows.
            if (showFiles) {
                composer.startReplaceableGroup(-116908705);
                FilesPickerFieldKt.ActionButton("إرفاق ملفات", new AttachFilesClick(observer1, dialogState), composer, 6);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-116908534);
                composer.endReplaceableGroup();
            }
            composer.startReplaceableGroup(-3686930);
            // The cancel handler is remembered and rebuilt only when the dialog state changes.
            boolean invalid$iv = composer.changed(dialogState);
            Object it = composer.rememberedValue();
            if (invalid$iv || it == Composer.Companion.getEmpty()) {
                it = new CancelClick(dialogState);
                composer.updateRememberedValue(it);
            }
            composer.endReplaceableGroup();
            FilesPickerFieldKt.ActionButton("إلغاء", (Function0) it, composer, 6);
            SpacerKt.Spacer(SizeKt.height(modifierCompanion, Dp.constructorImpl(f1)), composer, 6);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }

        DialogButtons(boolean allowFiles, MutableState<Boolean> openDialog, int changed, MultiplePermissionsState permissionsState,
                CameraImageObserver cameraImagePicker, ImagePickerObserver filePicker) {
            super(2);
            this.allowFiles = allowFiles;
            this.openDialog = openDialog;
            this.changed = changed;
            this.permissionsState = permissionsState;
            this.cameraImagePicker = cameraImagePicker;
            this.filePicker = filePicker;
        }
    }
}
