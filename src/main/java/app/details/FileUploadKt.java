package app.details;

import android.content.Context;

import app.components.ClickableCardKt;

import c0.a1_2;
import c0.s2_2;
import c0.w0_2;

import com.alsavel.model.response.FileUploadServerBody;

import d2.p_2;

import ea.q_2;
import ea.r_2;

import fa.o_2;

import i0.e1_2;
import i0.g1_2;
import i0.v1_2;

import java.util.List;

import k1.z_2;

import t9.u_2;

import w.d0_2;
import w.n0_2;

import x.x_2;

public final class FileUploadKt {

   /**
    * Shows the label followed by one horizontal row holding one item per file. An empty list gives
    * an empty row.
    */
   public static final void FileList( final String label,  final List<FileUploadServerBody> files,  i0.i_2 $composer,  int changed) {
      o_2.f(label, "label");
      o_2.f(files, "files");
      i0.i_2 composer = $composer.p(-119674093);
      u0.f_2 columnModifier = d0_2.i(u0.f_2.i, d2.g_2.h(16), d2.g_2.h(4));
      composer.e(-1113031299);
      z_2 measurePolicy = w.k_2.a(w.c_2.a.g(), u0.a_2.a.j(), composer, 0);
      composer.e(1376089335);
      d2.d_2 density = composer.v(androidx.compose.ui.platform.d0_2.e());
      p_2 layoutDirection = composer.v(androidx.compose.ui.platform.d0_2.i());
      l1.a_2.a_3 nodeFactory = l1.a_2.g;
      ea.a_2<l1.a_2> constructor = nodeFactory.a();
      q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> materializer = k1.u_2.b(columnModifier);
      if (!(composer.w() instanceof i0.e_2)) {
         i0.h_2.c();
      }

      composer.s();
      if (composer.m()) {
         composer.r(constructor);
      } else {
         composer.G();
      }

      composer.u();
      i0.i_2 updater = v1_2.a(composer);
      v1_2.c(updater, measurePolicy, nodeFactory.d());
      v1_2.c(updater, density, nodeFactory.b());
      v1_2.c(updater, layoutDirection, nodeFactory.c());
      composer.h();
      materializer.invoke(g1_2.a(g1_2.b(composer)), composer, 0);
      composer.e(2058660585);
      composer.e(276693241);
      w.m_2 columnScope = w.m_2.a;
      Context context = composer.v(androidx.compose.ui.platform.q_2.g());
      // changed & 0xe passes the caller's bits for the label, which is the first parameter.
      s2_2.c(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, changed & 0xe, 64,
              65534);
      final class LazyRowContent extends fa.p_2 implements ea.l_2 {
         public final void invoke( x_2 $this$LazyRow) {
            o_2.f($this$LazyRow, "$this$LazyRow");
            List<FileUploadServerBody> list = files;
            Context itemContext = context;
            // The item count is list.size(). Each item reads from the same list and context
            // captured here.
            $this$LazyRow.b(list.size(), null, (r_2) p0.c_2.c(-985537599, true, new FileItemContent(list, itemContext)));
         }

         @Override
         public Object invoke(Object var1) {
            this.invoke((x_2) var1);
            return u_2.a;
         }

         LazyRowContent() {
            super(1);
         }
      }
      x.h_2.b(null, null, null, false, null, null, null, new LazyRowContent(), composer, 0, 127);
      composer.M();
      composer.M();
      composer.N();
      composer.M();
      composer.M();

      e1_2 scope = composer.y();
      if (scope != null) {
         final class Recompose extends fa.p_2 implements ea.p_2 {
            Recompose() {
               super(2);
            }

            @Override
            public Object invoke(Object var1, Object var2) {
               this.invoke((i0.i_2)var1, ((Number)var2).intValue());
               return u_2.a;
            }

            public final void invoke( i0.i_2 $composer,  int changedArg) {
               // On a restart, bit 0 of changed is set again. files is the same list reference.
               FileList(label, files, $composer, changed | 1);
            }
         }
         scope.a(new Recompose());
      }

   }

   /**
    * In defaults, bit 1 is for imageUrl, bit 2 is for isFile (default false) and bit 4 is for
    * onClick (default NoOpAction).
    */
   public static final void ImagePreview( String imageUrl,
                                                     boolean isFile,
                                                    ea.a_2<u_2> onClick,
                                                     i0.i_2 $composer,
                                                     int changed,
                                                     int defaults) {
      int dirty = changed;
      o_2.f(imageUrl, "imageUrl");
      i0.i_2 composer = $composer.p(-807180912);
      // A defaulted imageUrl counts as known, giving 6. Otherwise 4 or 2 is set depending on
      // composer.P(imageUrl).
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (composer.P(imageUrl) ? 4 : 2) | changed;
      }

      int isFileDefault = defaults & 2;
      if (isFileDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= composer.c(isFile) ? 32 : 16;
      }

      ea.a_2 clickAction;
      // This checks the caller's changed, not dirty. A defaulted onClick is marked 128 without
      // asking composer.P.
      if ((changed & 0x380) == 0) {
         int onClickDirty;
         if ((defaults & 4) == 0) {
            clickAction = onClick;
            if (composer.P(onClick)) {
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

      // This passes when (dirty & 0x2db) == 0x92, meaning all three parameter slots hold their low
      // values.
      if ((dirty & 0x2db ^ 0x92) == 0 && composer.t()) {
         composer.B();
      } else {
         // Bit 0 of changed, which restarts set, leads here unless composer.F() is true. The
         // onClick bits are cleared again when onClick was defaulted.
         if ((changed & 1) != 0 && !composer.F()) {
            composer.n();
            dirty = (defaults & 4) != 0 ? dirty & ~0x380 : dirty;
         } else {
            composer.o();
            // A defaulted isFile is forced to false, so an image is loaded rather than the
            // placeholder icon shown.
            isFile = isFileDefault != 0 ? false : isFile;
            if ((defaults & 4) != 0) {
               // The default click does nothing, and its dirty bits are cleared.
               clickAction = NoOpAction.INSTANCE;
               dirty &= ~0x380;
            }
            composer.O();
         }

         float padding = 2;
         float topPadding = d2.g_2.h(padding);
         float bottomPadding = d2.g_2.h(padding);
         float endPadding = d2.g_2.h(8);
         boolean showPlaceholder = isFile;
         // Captured so the card content can reuse imageUrl's bits, which are the low 0xe bits.
         int contentDirty = dirty;
         final class CardContent extends fa.p_2 implements ea.p_2 {
            @Override
            public Object invoke(Object var1, Object var2) {
               this.invoke((i0.i_2)var1, ((Number)var2).intValue());
               return u_2.a;
            }

            public final void invoke( i0.i_2 $composer,  int changedArg) {
               if ((changedArg & 0xb ^ 2) == 0 && $composer.t()) {
                  $composer.B();
               } else if (showPlaceholder) {
                  $composer.e(-864212286);
                  u0.f_2 iconModifier = n0_2.l(n0_2.t(u0.f_2.i, d2.g_2.h(75)), 0.0F, 1, null);
                  long tint = a1_2.a.a($composer, 8).j();
                  w0_2.b(f0.e_2.a(d0.a_2.b_2.a), "Add image", iconModifier, tint, $composer, 432, 0);
                  $composer.M();
               } else {
                  $composer.e(-864211976);
                  String url = imageUrl;
                  z4.e_2 imageLoader = d5.e_2.c(d5.h_2.a(), $composer, 8);
                  // Only imageUrl's bits are kept, with 0x40 added. For example, 4 becomes 0x44.
                  int painterChanged = contentDirty & 0xe | 0x40;
                  $composer.e(604401387);
                  d5.f_2.a_2 executeCallback = d5.f_2.a_2.a_5;
                  l5.j_2.a_2 requestBuilder = new l5.j_2.a_2($composer.v(androidx.compose.ui.platform.q_2.g())).d(url);
                  requestBuilder.i(0);
                  d5.f_2 painter = d5.g_2.c(requestBuilder.a(), imageLoader, executeCallback, $composer, painterChanged & 0x380 | 0x48, 0);
                  $composer.M();
                  t.n_2.a(painter, null, null, null, k1.d_2.a.a(), 0.0F, null, $composer, 48, 108);
                  $composer.M();
               }
            }

            CardContent() {
               super(2);
            }
         }
         // dirty << 12 moves onClick's 0x380 bits to 0x380000. For example, 0x100 becomes
         // 0x100000, and 0xc00000 is always added.
         ClickableCardKt.ClickableCard(d0_2.l(n0_2.t(u0.f_2.i, d2.g_2.h(150)), 0.0F, topPadding, endPadding, bottomPadding, 1, null), null, null,
                 0L, 0L, 0.0F, clickAction, (ea.p_2) p0.c_2.b(composer, -819895963, true, new CardContent()), composer,
                 dirty << 12 & 0x380000 | 0xc00000, 62);
      }

      e1_2 scope = composer.y();
      if (scope != null) {
         // These resolved values are captured so a restart keeps the defaults that were applied.
         boolean restartIsFile = isFile;
         ea.a_2 restartOnClick = clickAction;
         final class Recompose extends fa.p_2 implements ea.p_2 {
            Recompose() {
               super(2);
            }

            @Override
            public Object invoke(Object var1, Object var2) {
               this.invoke((i0.i_2)var1, ((Number)var2).intValue());
               return u_2.a;
            }

            public final void invoke( i0.i_2 $composer,  int changedArg) {
               ImagePreview(imageUrl, restartIsFile, restartOnClick, $composer, changed | 1, defaults);
            }
         }
         scope.a(new Recompose());
      }
   }
}
