package app.details;

import android.content.Context;

import app.nav.home.Navigator;

import com.alsavel.model.response.FileUploadServerBody;

import ea.a_2;

import fa.p_2;

import t9.u_2;

 /**
  * Click action that opens the item's URL through Navigator.
  */
 final class OpenUrlAction
   extends p_2
   implements a_2
{
   final Context context;
   final FileUploadServerBody body;

   @Override
   public Object invoke() {
      this.perform();
      return u_2.a;
   }

   /**
    * The URL is read from body at click time, not when the action is built.
    */
   public final void perform() {
           Navigator.openUrl(context, body.getUrl());
   }

   OpenUrlAction(Context context, FileUploadServerBody body) {
      super(0);
      this.context = context;
      this.body = body;
   }
}
