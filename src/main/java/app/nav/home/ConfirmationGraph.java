/*
 * Registers the confirmation destination on a navigation graph and renders its screen.
 * addConfirmationGraph declares three string route arguments (slug, ID, nextRoute) through the
 * three shared argument lambdas and installs ConfirmationContent as the composable body. On each
 * composition the content reads slug and ID from the entry's arguments and takes a DetailsState
 * from the previous back stack entry's saved state under "detailsState". FormGraph's details
 * handler writes that key before navigating here. The content then passes the resulting message
 * and an EmergencyNavigateAction to ConfirmationScreen.
 */
package app.nav.home;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.confirmation.ConfirmationScreenKt;
import app.nav.Screen;

import com.alsavel.model.DetailsState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ConfirmationGraph {
   public static final void addConfirmationGraph(NavGraphBuilder builder, NavController navController) {
      // All three arguments are declared as strings, and content reads only slug and ID from the
      // entry's arguments.
      NavGraphBuilderKt.composable$default(builder, Screen.Confirmation.INSTANCE.getRoute(), CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("slug", ConfirmationGraph.SlugArgument.instance), NamedNavArgumentKt.navArgument("ID", ConfirmationGraph.IdArgument.instance), NamedNavArgumentKt.navArgument("nextRoute", ConfirmationGraph.NextRouteArgument.instance)}), null, ComposableLambdaKt.composableLambdaInstance(-985533904, true, new ConfirmationGraph.ConfirmationContent(navController)), 4, null);
   }

   /**
    * Composable body for the destination; it keeps the controller so it can reach the previous
    * back stack entry and build the emergency action.
    */
   static final class ConfirmationContent extends Lambda implements Function3 {
      final NavController navController;

      ConfirmationContent(NavController navController) {
         super(3);
         this.navController = navController;
      }

      public final void content(NavBackStackEntry entry, Composer composer, int changed) {
         Bundle arguments = entry.getArguments();
         String id = "";
         String slug;
         // slug falls back to an empty string both when the entry has no arguments bundle and when
         // the lookup yields null, so later code never sees null.
         if (arguments == null || (slug = arguments.getString("slug", "")) == null) {
            slug = "";
         }

         // ID is read the same way: id starts as an empty string and is replaced only by a
         // non-null value.
         Bundle idArguments = entry.getArguments();
         if (idArguments != null) {
            String argumentId = idArguments.getString("ID", "");
            if (argumentId != null) {
               id = argumentId;
            }
         }

         // The DetailsState lives on the previous entry, not this one. FormGraph's handler stores
         // it on the entry beneath this destination before navigating here, and without that entry
         // or value state stays null.
         NavBackStackEntry previousEntry = this.navController.getPreviousBackStackEntry();
         DetailsState state = null;
         if (previousEntry != null) {
            SavedStateHandle handle = previousEntry.getSavedStateHandle();
            if (handle != null) {
               state = (DetailsState)handle.get("detailsState");
            }
         }

         // Fallback when no saved state exists, for example when there is no previous entry; it
         // carries the route's slug and id, with -1 and empty strings for the other fields.
         if (state == null) {
            state = new DetailsState(slug, id, "", -1, "");
         }

         String message = state.getSubmissionMsg();
         // An empty submission message is replaced by a fixed Arabic success text, so the screen
         // never shows a blank message.
         if (message.length() == 0) {
            message = "تم إرسال الطلب بنجاح";
         }

         // The emergency action captures the id from the route arguments, not the one inside
         // state.
         ConfirmationScreenKt.ConfirmationScreen(Modifier.Companion, message, new ConfirmationGraph.EmergencyNavigateAction(this.navController, id), composer, 6);
      }

      @Override
      public Object invoke(Object entry, Object composer, Object changed) {
         this.content((NavBackStackEntry)entry, (Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }

   /**
    * Navigates to the Details route for the confirmed request, using the literal "EMERG" as the
    * second route part; for id "42" the target is Screen.Details.createRoute("42", "EMERG").
    */
   static final class EmergencyNavigateAction extends Lambda implements Function0 {
      final String id;
      final NavController navController;

      EmergencyNavigateAction(NavController navController, String id) {
         super(0);
         this.navController = navController;
         this.id = id;
      }

      public final void navigateToEmergency() {
         NavController.navigate$default(this.navController, Screen.Details.INSTANCE.createRoute(this.id, "EMERG"), null, null, 6, null);
      }

      @Override
      public Object invoke() {
         this.navigateToEmergency();
         return Unit.INSTANCE;
      }
   }

   /**
    * Configures the ID argument as a string; one shared instance is reused, as with the slug and
    * nextRoute configurators below.
    */
   static final class IdArgument extends Lambda implements Function1 {
      public static final IdArgument instance = new ConfirmationGraph.IdArgument();

      IdArgument() {
         super(1);
      }

      public final void defineStringArgument(NavArgumentBuilder argument) {
         argument.setType(NavType.StringType);
      }

      @Override
      public Object invoke(Object argument) {
         this.defineStringArgument((NavArgumentBuilder)argument);
         return Unit.INSTANCE;
      }
   }

   static final class NextRouteArgument extends Lambda implements Function1 {
      public static final NextRouteArgument instance = new ConfirmationGraph.NextRouteArgument();

      NextRouteArgument() {
         super(1);
      }

      public final void defineStringArgument(NavArgumentBuilder argument) {
         argument.setType(NavType.StringType);
      }

      @Override
      public Object invoke(Object argument) {
         this.defineStringArgument((NavArgumentBuilder)argument);
         return Unit.INSTANCE;
      }
   }

   static final class SlugArgument extends Lambda implements Function1 {
      public static final SlugArgument instance = new ConfirmationGraph.SlugArgument();

      SlugArgument() {
         super(1);
      }

      public final void defineStringArgument(NavArgumentBuilder argument) {
         argument.setType(NavType.StringType);
      }

      @Override
      public Object invoke(Object argument) {
         this.defineStringArgument((NavArgumentBuilder)argument);
         return Unit.INSTANCE;
      }
   }
}
