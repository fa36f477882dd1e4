/*
 * Composables for a horizontal gallery of uploaded files. FileList lays out a padded column with
 * the label text and a LazyRow; the LazyRow renders each entry through FileItemContent, which
 * calls ImagePreview. ImagePreview draws a fixed-size clickable card that holds either an add
 * icon, for entries flagged as files, or the remote image loaded and cropped through Coil. Both
 * functions open a restart group and, when the composer returns a scope, register a Recompose
 * lambda that calls the function again with the same arguments so it can be redrawn on its own.
 */
package app.details;

import android.content.Context;

import app.components.ClickableCardKt;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.material.IconKt;

import com.alsavel.model.response.FileUploadServerBody;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import coil.compose.ImageLoaderProvidableCompositionLocal;
import coil.compose.ImagePainter;
import coil.compose.ImagePainterKt;
import coil.compose.LocalImageLoaderKt;
import coil.request.ImageRequest;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import coil.ImageLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FileUploadKt {

   /**
    * An empty files list produces a LazyRow with zero items, so only the label shows.
    */
   public static final void FileList( final String label,  final List<FileUploadServerBody> files,  Composer $composer,  int changed) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(files, "files");
      Composer composer = $composer.startRestartGroup(-119674093);
      // 16dp horizontal and 4dp vertical padding around the whole column.
      Modifier columnModifier = PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(16), Dp.constructorImpl(4));
      composer.startReplaceableGroup(-1113031299);
      // Children stack from the top and align to the start edge, which follows the current layout
      // direction.
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      composer.startReplaceableGroup(1376089335);
      Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
      Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(columnModifier);
      // The node must be built by a UI-node applier; otherwise invalidApplier throws before
      // anything is emitted.
      if (!(composer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
      }

      // On first composition (inserting) a new node is created; on recomposition the existing one
      // is reused. Either way the node must exist before the updater below writes to it.
      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }

      // Measure policy, density and layout direction are written into the node while reuse is
      // disabled, and then the column modifier is materialized onto it.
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
      Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // changed & 0xe passes the label's own change bits through unchanged, because label sits in
      // the first slot for both FileList and Text.
      TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, changed & 0xe, 64,
              65534);
      // Captures files and context from the enclosing call. Each run registers list.size() items
      // with null keys, so items are identified by position.
      final class LazyRowContent extends Lambda implements Function1 {
         public final void invoke( LazyListScope $this$LazyRow) {
            Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
            List<FileUploadServerBody> list = files;
            Context itemContext = context;
            // Every run of the row builder wraps a new FileItemContent that holds the current list
            // and context.
            $this$LazyRow.items(list.size(), null, (Function4) ComposableLambdaKt.composableLambdaInstance(-985537599, true, new FileItemContent(list, itemContext)));
         }

         @Override
         public Object invoke(Object var1) {
            this.invoke((LazyListScope) var1);
            return Unit.INSTANCE;
         }

         LazyRowContent() {
            super(1);
         }
      }
      LazyDslKt.LazyRow(null, null, null, false, null, null, null, new LazyRowContent(), composer, 0, 127);
      // These end calls and endNode must mirror the starts above in reverse order, or the
      // composer's group nesting no longer balances.
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();

      // The scope is null when nothing read during this call can invalidate it; otherwise it
      // stores the restart lambda below.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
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
               // Restarts with the label and files captured from this call; bit 0 set in the flags
               // marks the call as a restart.
               FileList(label, files, $composer, changed | 1);
            }
         }
         scope.updateScope(new Recompose());
      }

   }

   /**
    * The defaults mask marks omitted arguments: bit 1 is imageUrl, bit 2 is isFile (resolved to
    * false) and bit 4 is onClick (resolved to NoOpAction).
    */
   public static final void ImagePreview( String imageUrl,
                                                     boolean isFile,
                                                    Function0<Unit> onClick,
                                                     Composer $composer,
                                                     int changed,
                                                     int defaults) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Composer composer = $composer.startRestartGroup(-807180912);
      // A defaulted imageUrl gets value 6 in its slot and is not compared. Otherwise, unless the
      // caller already set bits 1-3, the composer is asked: 4 means changed, 2 means unchanged.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (composer.changed(imageUrl) ? 4 : 2) | changed;
      }

      int isFileDefault = defaults & 2;
      // isFile uses bits 4-6. 0x30 is written when it is defaulted; otherwise, for example, an
      // unchanged value with changed 0 adds 16.
      if (isFileDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= composer.changed(isFile) ? 32 : 16;
      }

      Function0 clickAction;
      // onClick uses bits 7-9 (0x380): 256 means changed and 128 means unchanged. A defaulted
      // onClick is marked 128 without asking the composer, because the replacement is the
      // NoOpAction singleton.
      if ((changed & 0x380) == 0) {
         int onClickDirty;
         if ((defaults & 4) == 0) {
            clickAction = onClick;
            if (composer.changed(onClick)) {
               onClickDirty = 256;
            } else {
               onClickDirty = 128;
            }
         } else {
            clickAction = onClick;
            onClickDirty = 128;
         }
         dirty |= onClickDirty;
      } else {
         clickAction = onClick;
      }

      // Skips only when the masked flags equal 0x92, which is url 2 + isFile 16 + onClick 128 =
      // 146, and the composer is skipping.
      if ((dirty & 0x2db ^ 0x92) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // On a restart (bit 0) with defaults still valid, the defaults group is skipped and the
         // values resolved earlier are kept; onClick's change bits are cleared if it was
         // defaulted.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipCurrentGroup();
            dirty = (defaults & 4) != 0 ? dirty & ~0x380 : dirty;
         } else {
            // Otherwise defaults are resolved between startDefaults and endDefaults. isFile
            // becomes false and onClick becomes NoOpAction when their bits in defaults are set.
            composer.startDefaults();
            isFile = isFileDefault != 0 ? false : isFile;
            if ((defaults & 4) != 0) {
               clickAction = NoOpAction.INSTANCE;
               dirty &= ~0x380;
            }
            composer.endDefaults();
         }

         // The card is 150dp square, with 2dp top and bottom padding and 8dp end padding. Mask 1
         // passed to padding$default leaves the start padding at its default.
         float padding = 2;
         float topPadding = Dp.constructorImpl(padding);
         float bottomPadding = Dp.constructorImpl(padding);
         float endPadding = Dp.constructorImpl(8);
         // Copied into effectively final locals so CardContent can capture them.
         boolean showPlaceholder = isFile;
         int contentDirty = dirty;
         final class CardContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object var1, Object var2) {
               this.invoke((Composer)var1, ((Number)var2).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke( Composer $composer,  int changedArg) {
               // With Java precedence this tests (changedArg & 0xb) == 2; that value plus a
               // skipping composer reuses the previous card body.
               if ((changedArg & 0xb ^ 2) == 0 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
               } else if (showPlaceholder) {
                  $composer.startReplaceableGroup(-864212286);
                  Modifier iconModifier = SizeKt.fillMaxSize$default(SizeKt.size(Modifier.Companion, Dp.constructorImpl(75)), 0.0F, 1, null);
                  long tint = MaterialTheme.INSTANCE.getColors($composer, 8).getPrimary();
                  IconKt.Icon(AddKt.getAdd(Icons.Filled.INSTANCE), "Add image", iconModifier, tint, $composer, 432, 0);
                  $composer.endReplaceableGroup();
               } else {
                  $composer.startReplaceableGroup(-864211976);
                  String url = imageUrl;
                  ImageLoader imageLoader = ImageLoaderProvidableCompositionLocal.getCurrent(LocalImageLoaderKt.getLocalImageLoader(), $composer, 8);
                  // painterChanged keeps only imageUrl's bits plus 0x40, so its 0x380 bits are
                  // always zero and the flag passed to rememberImagePainter below is always 0x48.
                  int painterChanged = contentDirty & 0xe | 0x40;
                  $composer.startReplaceableGroup(604401387);
                  ImagePainter.ExecuteCallback executeCallback = ImagePainter.ExecuteCallback.Default;
                  // The request is built from the current composition's context with the url as
                  // its data, and rememberImagePainter keeps the painter across recompositions.
                  ImageRequest.Builder requestBuilder = new ImageRequest.Builder($composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).data(url);
                  requestBuilder.placeholder(0);
                  ImagePainter painter = ImagePainterKt.rememberImagePainter(requestBuilder.build(), imageLoader, executeCallback, $composer, painterChanged & 0x380 | 0x48, 0);
                  $composer.endReplaceableGroup();
                  // Crop scales the image to fill the card and cuts off what overflows; there is
                  // no content description.
                  ImageKt.Image(painter, null, null, null, ContentScale.Companion.getCrop(), 0.0F, null, $composer, 48, 108);
                  $composer.endReplaceableGroup();
               }
            }

            CardContent() {
               super(2);
            }
         }
         // dirty << 12 & 0x380000 moves onClick's bits from slot 2 (0x380) to slot 6, which is
         // clickAction's position as ClickableCard's seventh argument. For example, 256 becomes
         // 0x100000.
         ClickableCardKt.ClickableCard(PaddingKt.padding$default(SizeKt.size(Modifier.Companion, Dp.constructorImpl(150)), 0.0F, topPadding, endPadding, bottomPadding, 1, null), null, null,
                 0L, 0L, 0.0F, clickAction, (Function2) ComposableLambdaKt.composableLambda(composer, -819895963, true, new CardContent()), composer,
                 dirty << 12 & 0x380000 | 0xc00000, 62);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart passes the resolved isFile and onClick together with the original defaults
         // mask. Because bit 0 is set, the resolved values are kept rather than defaulted again.
         boolean restartIsFile = isFile;
         Function0 restartOnClick = clickAction;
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
               ImagePreview(imageUrl, restartIsFile, restartOnClick, $composer, changed | 1, defaults);
            }
         }
         scope.updateScope(new Recompose());
      }
   }
}
