/*
 * Registers the form destination and connects the form screen's callbacks to navigation.
 * FormContent pulls a FormState from the previous back stack entry's saved state under "formState"
 * and renders nothing when it is absent. The screen gets three actions. RouteNavigator handles
 * arbitrary routes, and BackToHomeAction returns to Home. DetailsSelectedHandler hands a
 * DetailsState to the confirmation destination through the saved state of the entry below it.
 * SystemBarsPaddingModifier supplies a composed modifier that pads the form by the system bar
 * insets.
 */
package app.nav.home;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.formscreen.FormScreenKt;
import app.nav.NavigationExtKt;
import app.nav.Screen;

import com.alsavel.model.DetailsState;
import com.alsavel.model.FormState;

import com.google.accompanist.insets.PaddingKt;
import com.google.accompanist.insets.WindowInsets;
import com.google.accompanist.insets.WindowInsetsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class FormGraph {
   public static final void addFormGraph(NavGraphBuilder builder, NavController navController) {
      // No route arguments are declared; the form receives its data only through the previous
      // entry's saved state.
      NavGraphBuilderKt.composable$default(builder, Screen.Form.INSTANCE.getRoute(), null, null, ComposableLambdaKt.composableLambdaInstance(-985533771, true, new FormGraph.FormContent(navController)), 6, null);
   }

   static final class BackToHomeAction extends Lambda implements Function0 {
      final NavController navController;

      BackToHomeAction(NavController navController) {
         super(0);
         this.navController = navController;
      }

      /**
       * Delegates to the shared navigateTo helper with the Home route instead of popping the
       * stack.
       */
      public final void navigateHome() {
         NavigationExtKt.navigateTo(this.navController, Screen.Home.INSTANCE.getRoute());
      }

      @Override
      public Object invoke() {
         this.navigateHome();
         return Unit.INSTANCE;
      }
   }

   static final class DetailsSelectedHandler extends Lambda implements Function1 {
      final NavBackStackEntry entry;
      final NavController navController;
      final FormState state;

      DetailsSelectedHandler(NavController navController, NavBackStackEntry entry, FormState state) {
         super(1);
         this.navController = navController;
         this.entry = entry;
         this.state = state;
      }

      /**
       * Order matters here. Popping first removes the form destination, so the entry that becomes
       * current is the one beneath it. The DetailsState is saved there, and after the navigate
       * call that same entry is the previous one, where ConfirmationGraph looks up "detailsState".
       */
      public final void onDetailsSelected(DetailsState detailsState) {
         this.navController.popBackStack();
         // Writes the chosen ID into the arguments bundle of the entry captured at composition
         // time, which is the form entry just popped; this is skipped when that entry has no
         // arguments.
         Bundle arguments = this.entry.getArguments();
         if (arguments != null) {
            arguments.putString("ID", detailsState.getID());
         }

         NavBackStackEntry currentEntry = this.navController.getCurrentBackStackEntry();
         if (currentEntry != null) {
            SavedStateHandle handle = currentEntry.getSavedStateHandle();
            if (handle != null) {
               handle.set("detailsState", detailsState);
            }
         }

         // The confirmation route is built from the form state's slug and the selected details'
         // ID.
         NavController.navigate$default(this.navController, Screen.Confirmation.INSTANCE.createRoute(this.state.getSlug(), detailsState.getID()), null, null, 6, null);
      }

      @Override
      public Object invoke(Object detailsState) {
         this.onDetailsSelected((DetailsState)detailsState);
         return Unit.INSTANCE;
      }
   }

   /**
    * Turns a back stack entry into its destination route text; String.valueOf yields "null" for a
    * destination without a route.
    */
   static final class EntryTitleMapper extends Lambda<CharSequence> implements Function1<NavBackStackEntry, CharSequence> {
      public static final EntryTitleMapper instance = new FormGraph.EntryTitleMapper();

      EntryTitleMapper() {
         super(1);
      }

      @Override
      public final CharSequence invoke(NavBackStackEntry entry) {
         return String.valueOf(entry.getDestination().getRoute());
      }
   }

   static final class FormContent extends Lambda implements Function3 {
      final NavController navController;

      FormContent(NavController navController) {
         super(3);
         this.navController = navController;
      }

      public final void content(NavBackStackEntry entry, Composer composer, int changed) {
         // Looks up the FormState saved on the previous entry. If there is no previous entry, no
         // handle or no value, the early return leaves this destination with no content.
         NavBackStackEntry previousEntry = this.navController.getPreviousBackStackEntry();
         SavedStateHandle handle;
         if (previousEntry != null) {
            handle = previousEntry.getSavedStateHandle();
         } else {
            handle = null;
         }

         FormState state;
         if (handle != null) {
            state = (FormState)handle.get("formState");
         } else {
            state = null;
         }

         if (state == null) {
            return;
         }

         // The joined back stack text is built but not used.
         CollectionsKt.joinToString$default(this.navController.getCurrentBackStack().getValue(), null, null, null, 0, null, FormGraph.EntryTitleMapper.instance, 31, null);
         // The padding modifier is created with enabled set to true, so all four sides are padded.
         // The details handler captures this entry and state so a later selection can update them
         // and build the confirmation route.
         FormScreenKt.FormScreen(ComposedModifierKt.composed$default(Modifier.Companion, null, new FormGraph.SystemBarsPaddingModifier(true), 1, null), state.getServiceLabel(), state, null, null, new FormGraph.RouteNavigator(this.navController), new FormGraph.DetailsSelectedHandler(this.navController, entry, state), new FormGraph.BackToHomeAction(this.navController), composer, 512, 24);
      }

      @Override
      public Object invoke(Object entry, Object composer, Object changed) {
         this.content((NavBackStackEntry)entry, (Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }

   static final class RouteNavigator extends Lambda implements Function1 {
      final NavController navController;

      RouteNavigator(NavController navController) {
         super(1);
         this.navController = navController;
      }

      /**
       * Navigates to whatever route string the form screen supplies, with default navigation
       * options.
       */
      public final void invoke(String route) {
         NavController.navigate$default(this.navController, route, null, null, 6, null);
      }

      @Override
      public Object invoke(Object route) {
         this.invoke((String)route);
         return Unit.INSTANCE;
      }
   }

   /**
    * Factory for a composed modifier; it runs inside composition because it reads the window
    * insets through the composer.
    */
   public static final class SystemBarsPaddingModifier extends Lambda implements Function3 {
      final boolean enabled;

      public SystemBarsPaddingModifier(boolean enabled) {
         super(3);
         this.enabled = enabled;
      }

      public final Modifier modify(Modifier modifier, Composer composer, int changed) {
         // The start and end replaceable group calls bracket the insets read and must stay paired.
         composer.startReplaceableGroup(492845840);
         // The system bar insets are read from the LocalWindowInsets composition local.
         WindowInsets.Type systemBars = composer.consume(WindowInsetsKt.getLocalWindowInsets()).getSystemBars();
         boolean enabled = this.enabled;
         // The same enabled flag is passed for start, top, end and bottom, with zero extra padding
         // on each side, so the modifier pads by the full system bar insets or not at all.
         modifier = androidx.compose.foundation.layout.PaddingKt.padding(modifier, PaddingKt.rememberInsetsPaddingValues(systemBars, enabled, enabled, enabled, enabled, 0.0F, 0.0F, 0.0F, 0.0F, composer, 0, 480));
         composer.endReplaceableGroup();
         return modifier;
      }

      @Override
      public Object invoke(Object modifier, Object composer, Object changed) {
         return this.modify((Modifier)modifier, (Composer)composer, ((Number)changed).intValue());
      }
   }
}
