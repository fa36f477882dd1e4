/*
 * Per-item content for a lazy row. It captures the file list and an Android context, and for each
 * index it draws an ImagePreview of that file whose click opens the file's URL through
 * OpenUrlAction. invoke unboxes the four generic arguments and passes them to renderItem.
 */
package app.details;

import android.content.Context;

import com.alsavel.model.response.FileUploadServerBody;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class FileItemContent
   extends Lambda
   implements Function4
{
     /**
      * Read by position on every render, so index must lie inside the list or get throws.
      */
     final List<FileUploadServerBody> items;
     final Context context;

   @Override
   public Object invoke(Object var1, Object var2, Object var3, Object var4) {
      this.renderItem((LazyItemScope)var1, ((Number)var2).intValue(), (Composer)var3, ((Number)var4).intValue());
      return Unit.INSTANCE;
   }

   public final void renderItem( LazyItemScope $this$items,
                                 int index,
                                 Composer $composer,
                                 int changed) {
      Intrinsics.checkNotNullParameter($this$items, "$this$items");
      // Bits 1-3 (mask 14) carry the item scope's state. When the caller left them zero, the
      // composer is asked, which yields 4 for changed or 2 for unchanged.
      if ((changed & 14) == 0) {
         int itemsDirty;
         if ($composer.changed($this$items)) {
            itemsDirty = 4;
         } else {
            itemsDirty = 2;
         }

         changed |= itemsDirty;
      }

      // Same rule for the index in bits 4-6 (mask 112): 32 means changed, 16 means unchanged.
      if ((changed & 112) == 0) {
         int indexDirty;
         if ($composer.changed(index)) {
            indexDirty = 32;
         } else {
            indexDirty = 16;
         }

         changed |= indexDirty;
      }

      // Skipping needs the masked flags to equal exactly 146. This method adds 2 and 16 for an
      // unchanged scope and index, so the remaining 128 must already be in the caller's value.
      if ((changed & 731) == 146 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         FileUploadServerBody body = this.items.get(index);
         // A defaults mask of 0 means all three arguments are supplied, and a new OpenUrlAction is
         // built on every render of the item.
         FileUploadKt.ImagePreview(body.getUrl(), body.isFile(), new OpenUrlAction(context, body), $composer, 0, 0);
      }

   }

   public FileItemContent(List<FileUploadServerBody> items, Context context) {
      super(4);
      this.items = items;
      this.context = context;
   }
}
