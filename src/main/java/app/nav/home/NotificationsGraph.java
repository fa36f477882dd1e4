/*
 * Registers the notifications destination and shows the notifications screen. Its
 * NotificationsViewModel comes from a Hilt factory bound to the current view model store owner.
 * The screen receives two actions. OpenDetailsAction stores a DetailsState for the chosen
 * notification in the current entry's arguments bundle, then navigates to the Details route.
 * PopBackAction returns to the previous destination.
 */
package app.nav.home;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.nav.Screen;

import com.alsavel.model.DetailsState;
import com.alsavel.ncedc.ui.notifications.NotificationsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import notifications.ui.NotificationsScreen;

public final class NotificationsGraph {
   public static final void addNotificationsGraph(NavGraphBuilder builder, NavController navController) {
      NavGraphBuilderKt.composable$default(builder, Screen.Notifications.INSTANCE.getRoute(), null, null, ComposableLambdaKt.composableLambdaInstance(-985533442, true, new NotificationsGraph.NotificationsContent(navController)), 6, null);
   }

   static final class NotificationsContent extends Lambda implements Function3 {
      final NavController navController;

      NotificationsContent(NavController navController) {
         super(3);
         this.navController = navController;
      }

      public final void content(NavBackStackEntry entry, Composer composer, int changed) {
         // View model lookup scoped to the current view model store owner.
         composer.startReplaceableGroup(267480820);
         // Without a ViewModelStoreOwner in the composition, the else branch throws
         // IllegalStateException before any screen is shown.
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 8);
         if (owner != null) {
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
            composer.startReplaceableGroup(564614654);
            // The view model is looked up by owner and class, so recompositions under the same
            // owner reuse one instance instead of creating a new one.
            ViewModel viewModel = ViewModelKt.viewModel(NotificationsViewModel.class, owner, null, factory, composer, 4168, 0);
            // Both groups opened above are closed here, inner first, before the screen is
            // composed.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            NotificationsViewModel model = (NotificationsViewModel)viewModel;
            NotificationsScreen.ShowNotifications(Modifier.Companion, model, new NotificationsGraph.OpenDetailsAction(this.navController), new NotificationsGraph.PopBackAction(this.navController), composer, 70);
         } else {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
         }
      }

      @Override
      public Object invoke(Object entry, Object composer, Object changed) {
         this.content((NavBackStackEntry)entry, (Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }

   static final class OpenDetailsAction extends Lambda implements Function2 {
      final NavController navController;

      OpenDetailsAction(NavController navController) {
         super(2);
         this.navController = navController;
      }

      public final void openDetails(String slug, String requestRefId) {
         // Builds a DetailsState from the slug and request reference id, with -1 and empty strings
         // elsewhere; this is the same shape ConfirmationGraph uses as its fallback.
         DetailsState state = new DetailsState(slug, requestRefId, "", -1, "");
         NavBackStackEntry currentEntry = this.navController.getCurrentBackStackEntry();
         if (currentEntry != null) {
            Bundle arguments = currentEntry.getArguments();
            if (arguments != null) {
               // The state goes into the arguments bundle of the notifications entry itself, not
               // its SavedStateHandle. With no current entry or bundle it is not stored, and
               // navigation still happens.
               arguments.putParcelable("detailsState", state);
            }
         }

         // The Details route takes the request reference id first and the slug second; for slug
         // "s" and id "7" the target is Screen.Details.createRoute("7", "s").
         NavController.navigate$default(this.navController, Screen.Details.INSTANCE.createRoute(requestRefId, slug), null, null, 6, null);
      }

      @Override
      public Object invoke(Object slug, Object requestRefId) {
         this.openDetails((String)slug, (String)requestRefId);
         return Unit.INSTANCE;
      }
   }

   static final class PopBackAction extends Lambda implements Function0 {
      final NavController navController;

      PopBackAction(NavController navController) {
         super(0);
         this.navController = navController;
      }

      public final void popBack() {
         // Pops one entry off the back stack; the Boolean result of popBackStack is not checked.
         this.navController.popBackStack();
      }

      @Override
      public Object invoke() {
         this.popBack();
         return Unit.INSTANCE;
      }
   }
}
