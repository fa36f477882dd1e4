/*
 * Builds the submit screen: a Scaffold whose top bar shows the label with a back action and whose
 * body follows the view model's service state. The ui state and error message flows are collected
 * as Compose State. On each run the body shows a loading view for Empty, hands a Success service
 * to StepToForm with a remembered RedirectAction, or shows an error with RetryAction. A remembered
 * showDialog flag follows whether the error message is non-empty and opens showDismissableDialog,
 * whose DismissAndClear resets both. UpdateBlock lets Compose restart the function with the same
 * arguments.
 */
package app.form2;

import androidx.fragment.app.FragmentActivity;

import app.form3.ActivityLocalKt;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;

import com.alsavel.model.Service;
import com.alsavel.model.core.ApiResponse;
import com.alsavel.model.response.SubmitResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import ui.alert.TopBarKt;
import components.ErrorMessages;
import ui.loading.LoadingKt;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitFormKt {
    /**
     * defaults marks the parameters to fill in: 1 for modifier, 4 for extras and 8 for
     * submitResponse. changed holds 3-bit change flags per parameter, such as extras in 896 and
     * onBackClicked in 7 << 19.
     */
    public static final <T extends ApiResponse> void showSubmitForm(Modifier modifier, final String label, Map<String, ? extends Object> extras, SubmitResponse submitResponse, FormViewModel<T> formViewModel, final Function1<? super String, Unit> redirect, final Function0<Unit> onBackClicked, Composer composer, final int changed, final int defaults) {
        int i;
        Modifier companion;
        Map<String, ? extends Object> emptyMap;
        SubmitResponse submitResponse2;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(formViewModel, "formViewModel");
        Intrinsics.checkNotNullParameter(redirect, "redirect");
        Intrinsics.checkNotNullParameter(onBackClicked, "onBackClicked");
        Composer restartComposer = composer.startRestartGroup(1914808686);
        int i2 = defaults & 1;
        if (i2 != 0) {
            companion = Modifier.Companion;
        } else {
            companion = modifier;
        }
        if ((defaults & 4) != 0) {
            emptyMap = new LinkedHashMap();
            // A fresh empty map stands in for missing extras, and its change bits (896) are
            // cleared so flags for the absent argument are not passed on.
            i = changed & (~896);
        } else {
            i = changed;
            emptyMap = extras;
        }
        if ((defaults & 8) != 0) {
            submitResponse2 = null;
        } else {
            submitResponse2 = submitResponse;
        }
        // The activity is read from the ActivityLocal composition local and passed to StepToForm.
        final FragmentActivity activity = restartComposer.consume(ActivityLocalKt.getActivityLocal());

        // The scaffold state is remembered across recompositions; mask 3 defaults both leading
        // arguments.
        final ScaffoldState scaffoldState = ScaffoldKt.rememberScaffoldState(null, null, restartComposer, 0, 3);

        restartComposer.startReplaceableGroup(-723524056);
        restartComposer.startReplaceableGroup(-3687241);
        // The coroutine scope is created only on the first composition, when the slot is empty. It
        // is stored wrapped in a canceller, which cancels it when this call leaves the
        // composition.
        Object value = restartComposer.rememberedValue();

        if (value == Composer.Companion.getEmpty()) {
            CoroutineScope createCompositionCoroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restartComposer);
            CompositionScopedCoroutineScopeCanceller scopeCanceller = new CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope);
            restartComposer.updateRememberedValue(scopeCanceller);
            value = scopeCanceller;
        }


        restartComposer.endReplaceableGroup();
        ((CompositionScopedCoroutineScopeCanceller) value).getCoroutineScope();
        restartComposer.endReplaceableGroup();

        // The state starts as ServiceResult.Empty until the flow emits, so the first frame shows
        // the loading view.
        State submitState = SnapshotStateKt.collectAsState(formViewModel.getUiState(), ServiceResult.Empty.INSTANCE, null, restartComposer, 56, 2);
        // The error message starts as an empty string, which keeps the dialog closed until the
        // flow emits something else.
        State errorMessage = SnapshotStateKt.collectAsState(formViewModel.getErrorMessage(), "", null, restartComposer, 56, 2);

        restartComposer.startReplaceableGroup(-3687241);
        Object value2 = restartComposer.rememberedValue();
        Object value3 = value2;
        if (value2 == Composer.Companion.getEmpty()) {
            // showDialog is created once as false and kept across recompositions; the body lambda
            // and DismissAndClear share it.
            value3 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE,null,2,null);
            restartComposer.updateRememberedValue(value3);
        }

        restartComposer.endReplaceableGroup();
        final MutableState showDialog = (MutableState) value3;



        final Modifier finalModifier = companion;

        Map<String, ? extends Object> finalEmptyMap = emptyMap;
        final int dirty = i;
        final class TopBarSlot extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o2) {
                invoke((Composer) o, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer,int i) {
                if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = Modifier.Companion;
                    final String str = label;
                    final Function0 function0 = onBackClicked;
                    final int i2 = dirty;
                    // (i2 & 112) forwards the label's flags unchanged and 6 marks the modifier
                    // static. (i2 >> 12) & 896 moves onBackClicked's bits from 7 << 19 down to
                    // TopBar's third slot.
                    TopBarKt.TopBar(modifier, str, function0, false, 0, null, composer, (i2 & 112) | 6 | ((i2 >> 12) & 896), 56);
                }
            }

            TopBarSlot() {
                super(2);
            }
        }



        ComposableLambda topBar = ComposableLambdaKt.composableLambda(restartComposer,-819896147, true, new TopBarSlot());


        SubmitResponse finalSubmitResponse = submitResponse2;
        Map<String, ? extends Object> map = finalEmptyMap;
        Function1 function1 = redirect;
        Function0 backClicked = onBackClicked;
        final class BodyContent extends Lambda implements Function3{
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke( PaddingValues it, Composer composer, int i) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The body is skipped only when the flags masked by 81 equal exactly 16 and the
                // composer allows skipping.
                if (((i & 81) ^ 16) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CharSequence sequence = SubmitFormKt.TextOf(errorMessage);
                    // showDialog is recomputed on every run of the body: true for a non-empty
                    // message, false for null or empty, as after DismissAndClear sets it to null.
                    showDialog.setValue(!(sequence == null || sequence.length() == 0));
                    ServiceResult read = SubmitFormKt.submitStateOf(submitState);
                    // Each branch opens its own group key, so Compose replaces the slots when the
                    // state changes kind. Any other kind emits an empty group.
                    if (Intrinsics.areEqual(read, ServiceResult.Empty.INSTANCE)) {
                        composer.startReplaceableGroup(-162214496);
                        // The first Loading argument repeats the Empty check on a fresh read, and
                        // 48 marks the fixed text as static.
                        LoadingKt.Loading(SubmitFormKt.submitStateOf(submitState) instanceof ServiceResult.Empty, "يرجى الانتظار..!", composer, 48);
                        composer.endReplaceableGroup();
                    } else if (read instanceof ServiceResult.Success) {
                        composer.startReplaceableGroup(-162214266);
                        Service service = ((ServiceResult.Success) SubmitFormKt.submitStateOf(submitState)).getService();


                        // RedirectAction is rebuilt only when redirect changes, so StepToForm
                        // receives a stable callback.
                        composer.startReplaceableGroup(-3686930);
                        boolean P = composer.changed(redirect);
                        Object it2 = composer.rememberedValue();
                        if (P || it2 == Composer.Companion.getEmpty()) {
                            it2 = new RedirectAction(redirect);
                            composer.updateRememberedValue(it2);
                        }
                        composer.endReplaceableGroup();
                        StepToFormKt.StepToForm(activity, map, formViewModel, finalSubmitResponse, service, (Function1) it2, composer, 37448, 0);
                        composer.endReplaceableGroup();
                    } else if (read instanceof ServiceResult.Error) {
                        composer.startReplaceableGroup(-162213792);
                        // A new RetryAction is built on each run and calls loadServiceResult when
                        // invoked. Flags 6 and 2 mark the text static and default the second
                        // argument.
                        ErrorMessages.ShowError("حدث خطأ ما", null, new RetryAction(formViewModel), composer, 6, 2);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-162213610);
                        composer.endReplaceableGroup();
                    }
                    if ((Boolean) showDialog.getValue()) {
                        composer.startReplaceableGroup(-162213573);
                        // The null modifier with default mask 1 makes showDismissableDialog use
                        // Modifier.Companion; dismissing hides the dialog and clears the message.
                        ErrorDialogKt.showDismissableDialog(null, SubmitFormKt.TextOf(errorMessage), new DismissAndClear(showDialog, formViewModel), composer, 0, 1);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-162213391);
                        composer.endReplaceableGroup();
                    }
                }
            }

            BodyContent() {
                super(3);
            }
        }
        // The Scaffold receives the top bar and body lambdas; i & 14 forwards the modifier's
        // change bits into its first slot.
        ScaffoldKt.Scaffold(finalModifier,
                    scaffoldState,
                    (Function2) topBar,
                    null,
                    null,
                    null,
                    0,
                    false,
                    null, false,
                    null,
                    0.0f,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    (Function3) ComposableLambdaKt.composableLambda(restartComposer, -819896230, true, new BodyContent()) ,
                    restartComposer,
                    2097536 | (i & 14),
                    12582912,
                    131064);

        ScopeUpdateScope l = restartComposer.endRestartGroup();
        if (l == null) return;
        final class UpdateBlock extends Lambda implements Function2{
            UpdateBlock() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                invoke((Composer) o, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i2) {
                // The restart passes changed | 1 and the same defaults, so a defaulted extras map
                // is created again as a new empty map.
                showSubmitForm(finalModifier, label, map, finalSubmitResponse,
                        formViewModel,
                        function1,
                        backClicked,
                        composer2,
                        changed | 1,
                        defaults);
            }
        }
        l.updateScope(new UpdateBlock());
    }

    private static final ServiceResult readSubmitState(State<? extends ServiceResult> state) {
        // Reading a State's value during composition subscribes the caller, so a new value
        // recomposes the body.
        return state.getValue();
    }

    private static final String readText(State<String> state) {
        return state.getValue();
    }

    /**
     * submitStateOf and TextOf accept an untyped State and pass it to the typed readers above.
     */
    public static final ServiceResult submitStateOf(State state) {
        return readSubmitState(state);

    }

    public static final String TextOf(State state) {
        return readText(state);

    }
}
