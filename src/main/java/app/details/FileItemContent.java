package app.details;

import android.content.Context;

import com.alsavel.model.response.FileUploadServerBody;

import ea.r_2;

import fa.o_2;
import fa.p_2;

import java.util.List;

import t9.u_2;

/**
 * Renders one list item by index, opening that item's URL when clicked.
 */
public final class FileItemContent
   extends p_2
   implements r_2
{
     final List<FileUploadServerBody> items;
     final Context context;

   @Override
   public Object invoke(Object var1, Object var2, Object var3, Object var4) {
      this.renderItem((x.i_2)var1, ((Number)var2).intValue(), (i0.i_2)var3, ((Number)var4).intValue());
      return u_2.a;
   }

   public final void renderItem( x.i_2 $this$items,
                                 int index,
                                 i0.i_2 $composer,
                                 int changed) {
      o_2.f($this$items, "$this$items");
      // The scope object's bits go in the 0xe slot: 4 or 2 depending on composer.P.
      if ((changed & 14) == 0) {
         int itemsDirty;
         if ($composer.P($this$items)) {
            itemsDirty = 4;
         } else {
            itemsDirty = 2;
         }

         changed |= itemsDirty;
      }

      // The index bits go in the 0x70 slot: 32 or 16 depending on composer.i(index).
      if ((changed & 112) == 0) {
         int indexDirty;
         if ($composer.i(index)) {
            indexDirty = 32;
         } else {
            indexDirty = 16;
         }

         changed |= indexDirty;
      }

      // 731 and 146 are 0x2db and 0x92, the same test ImagePreview uses.
      if ((changed & 731) == 146 && $composer.t()) {
         $composer.B();
      } else {
         // index must be below items.size(). Otherwise List.get throws IndexOutOfBoundsException.
         FileUploadServerBody body = this.items.get(index);
         // Passing 0 for both changed and defaults makes ImagePreview compute every parameter's
         // bits itself.
         FileUploadKt.ImagePreview(body.getUrl(), body.isFile(), new OpenUrlAction(context, body), $composer, 0, 0);
      }

   }

   public FileItemContent(List<FileUploadServerBody> items, Context context) {
      super(4);
      this.items = items;
      this.context = context;
   }
}
