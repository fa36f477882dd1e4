/*
 * Click action that pairs an Android context with one uploaded file. When invoked, it asks
 * Navigator to open that file's URL.
 */
package app.details;

import android.content.Context;

import app.nav.home.Navigator;

import com.alsavel.model.response.FileUploadServerBody;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

 final class OpenUrlAction
   extends Lambda
   implements Function0
{
   final Context context;
   final FileUploadServerBody body;

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   /**
    * The URL is read from body each time the action runs, not when the action is built.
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
