package app.form2;

import androidx.fragment.app.FragmentActivity;

import app.form3.ActivityLocalKt;

import c0.ScaffoldKt;
import c0.ScaffoldState;

import com.alsavel.model.Service;
import com.alsavel.model.core.ApiResponse;
import com.alsavel.model.response.SubmitResponse;

import ea.Function0;
import ea.Function1;
import ea.Function2;
import ea.Function3;

import fa.Intrinsics;
import fa.Lambda;

import i0.Composer;
import i0.CompositionScopedCoroutineScopeCanceller;
import i0.EffectsKt;
import i0.MutableState;
import i0.ScopeUpdateScope;
import i0.SnapshotStateKt;
import i0.State;

import java.util.LinkedHashMap;
import java.util.Map;

import p0.ComposableLambda;
import p0.ComposableLambdaKt;

import t9.Unit;

import u0.Modifier;

import ui.alert.TopBarKt;
import components.ErrorMessages;
import ui.loading.LoadingKt;

import w.PaddingValues;

import x9.EmptyCoroutineContext;

import xc.CoroutineScope;

public final class SubmitFormKt {
    /**
     * Form screen with a top bar, a body picked by the submit state, and the error dialog. In
     * defaults, bit 0 is modifier, bit 2 is extras and bit 3 is submitResponse. Bit 1 is not read.
     */
    public static final <T extends ApiResponse> void showSubmitForm(Modifier modifier, final String label, Map<String, ? extends Object> extras, SubmitResponse submitResponse, FormViewModel<T> formViewModel, final Function1<? super String, Unit> redirect, final Function0<Unit> onBackClicked, Composer composer, final int changed, final int defaults) {
        int i;
        Modifier companion;
        Map<String, ? extends Object> emptyMap;
        SubmitResponse submitResponse2;
        Intrinsics.f(label, "label");
        Intrinsics.f(formViewModel, "formViewModel");
        Intrinsics.f(redirect, "redirect");
        Intrinsics.f(onBackClicked, "onBackClicked");
        Composer restartComposer = composer.p(1914808686);
        int i2 = defaults & 1;
        if (i2 != 0) {
            companion = Modifier.i;
        } else {
            companion = modifier;
        }
        if ((defaults & 4) != 0) {
            // A new empty map is built on every pass with bit 2 set, including re-entry from
            // UpdateBlock, which sends the same defaults back. The map handed in is then ignored.
            emptyMap = new LinkedHashMap();
            // ~896 clears bits 7-9, the extras field, since the given value is replaced.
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
        final FragmentActivity activity = restartComposer.v(ActivityLocalKt.getActivityLocal());

        final ScaffoldState scaffoldState = ScaffoldKt.f(null, null, restartComposer, 0, 3);

        restartComposer.e(-723524056);
        restartComposer.e(-3687241);
        // The canceller is built only when the slot read by f() equals Composer.a.a(). Later
        // passes reuse the stored one.
        Object value = restartComposer.f();

        if (value == Composer.a.a()) {
            CoroutineScope createCompositionCoroutineScope = EffectsKt.j(EmptyCoroutineContext.n, restartComposer);
            CompositionScopedCoroutineScopeCanceller compoScope = new CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope);
            restartComposer.H(compoScope);
            value = compoScope;
        }


        restartComposer.M();
        ((CompositionScopedCoroutineScopeCanceller) value).a();
        restartComposer.M();

        // Empty and "" are the starting values. Empty shows the loading view and "" keeps the
        // dialog hidden.
        State submitState = SnapshotStateKt.c(formViewModel.getUiState(), ServiceResult.Empty.INSTANCE, null, restartComposer, 56, 2);
        State errorMessage = SnapshotStateKt.c(formViewModel.getErrorMessage(), "", null, restartComposer, 56, 2);

        restartComposer.e(-3687241);
        Object value2 = restartComposer.f();
        Object value3 = value2;
        // showDialog starts false and is created only once, then read back from the slot.
        if (value2 == Composer.a.a()) {
            value3 = SnapshotStateKt.j(Boolean.FALSE,null,2,null);
            restartComposer.H(value3);
        }

        restartComposer.M();
        final MutableState showDialog = (MutableState) value3;



        final Modifier finalModifier = companion;

        Map<String, ? extends Object> finalEmptyMap = emptyMap;
        final int dirty = i;
        final class TopBarSlot extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o2) {
                invoke((Composer) o, ((Number) o2).intValue());
                return Unit.a;
            }

            public final void invoke(Composer composer,int i) {
                if (((i & 11) ^ 2) == 0 && composer.t()) {
                    composer.B();
                } else {
                    Modifier modifier = Modifier.i;
                    final String str = label;
                    final Function0 function0 = onBackClicked;
                    final int i2 = dirty;
                    // label's field (bits 4-6) stays in place for TopBar's second argument.
                    // onBackClicked's field (bits 19-21), shifted right by 12, lands in bits 7-9
                    // for the third. 6 fills the first field for the fixed modifier.
                    TopBarKt.TopBar(modifier, str, function0, false, 0, null, composer, (i2 & 112) | 6 | ((i2 >> 12) & 896), 56);
                }
            }

            TopBarSlot() {
                super(2);
            }
        }



        ComposableLambda topBar = ComposableLambdaKt.b(restartComposer,-819896147, true, new TopBarSlot());


        SubmitResponse finalSubmitResponse = submitResponse2;
        Map<String, ? extends Object> map = finalEmptyMap;
        Function1 function1 = redirect;
        Function0 function02 = onBackClicked;
        final class BodyContent extends Lambda implements Function3{
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.a;
            }

            public final void invoke( PaddingValues it, Composer composer, int i) {
                Intrinsics.f(it, "it");
                if (((i & 81) ^ 16) == 0 && composer.t()) {
                    composer.B();
                } else {
                    CharSequence sequence = SubmitFormKt.TextOf(errorMessage);
                    // The flag is recomputed from the error text on every pass. Null or empty text
                    // hides the dialog, and any text shows it.
                    showDialog.setValue(!(sequence == null || sequence.length() == 0));
                    ServiceResult read = SubmitFormKt.submitStateOf(submitState);
                    // Each arm opens and closes its own e/M pair. The last arm is empty but keeps
                    // the pairing.
                    if (Intrinsics.b(read, ServiceResult.Empty.INSTANCE)) {
                        composer.e(-162214496);
                        LoadingKt.Loading(SubmitFormKt.submitStateOf(submitState) instanceof ServiceResult.Empty, "يرجى الانتظار..!", composer, 48);
                        composer.M();
                    } else if (read instanceof ServiceResult.Success) {
                        composer.e(-162214266);
                        Service service = ((ServiceResult.Success) SubmitFormKt.submitStateOf(submitState)).getService();


                        composer.e(-3686930);
                        // RedirectAction is rebuilt only when P reports redirect or the slot read
                        // by f() equals Composer.a.a().
                        boolean P = composer.P(redirect);
                        Object it2 = composer.f();
                        if (P || it2 == Composer.a.a()) {
                            it2 = new RedirectAction(redirect);
                            composer.H(it2);
                        }
                        composer.M();
                        StepToFormKt.StepToForm(activity, map, formViewModel, finalSubmitResponse, service, (Function1) it2, composer, 37448, 0);
                        composer.M();
                    } else if (read instanceof ServiceResult.Error) {
                        composer.e(-162213792);
                        // A new RetryAction is built on each pass, unlike the cached redirect
                        // action.
                        ErrorMessages.ShowError("حدث خطأ ما", null, new RetryAction(formViewModel), composer, 6, 2);
                        composer.M();
                    } else {
                        composer.e(-162213610);
                        composer.M();
                    }
                    if ((Boolean) showDialog.getValue()) {
                        composer.e(-162213573);
                        // Defaults 1 replaces the null modifier with the default one. The message
                        // is the same text that set the flag above.
                        ErrorDialogKt.showDismissableDialog(null, SubmitFormKt.TextOf(errorMessage), new DismissAndClear(showDialog, formViewModel), composer, 0, 1);
                        composer.M();
                    } else {
                        composer.e(-162213391);
                        composer.M();
                    }
                }
            }

            BodyContent() {
                super(3);
            }
        }
        // i & 14 passes the modifier's field on in the first slot.
        ScaffoldKt.a(finalModifier,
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
                    (Function3) ComposableLambdaKt.b(restartComposer, -819896230, true, new BodyContent()) ,
                    restartComposer,
                    2097536 | (i & 14),
                    12582912,
                    131064);

        ScopeUpdateScope l = restartComposer.y();
        if (l == null) return;
        final class UpdateBlock extends Lambda implements Function2{
            UpdateBlock() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                invoke((Composer) o, ((Number) o2).intValue());
                return Unit.a;
            }

            public final void invoke(Composer composer2, int i2) {
                // changed | 1 sets bit 0. Defaults pass unchanged, so extras and submitResponse
                // are defaulted again if they were on the first call.
                showSubmitForm(finalModifier, label, map, finalSubmitResponse,
                        formViewModel,
                        function1,
                        function02,
                        composer2,
                        changed | 1,
                        defaults);
            }
        }
        l.a(new UpdateBlock());
    }

    private static final ServiceResult readSubmitState(State<? extends ServiceResult> state) {
        return state.getValue();
    }

    private static final String readText(State<String> state) {
        return state.getValue();
    }

    /**
     * Public readers for BodyContent. Each returns the State's current value.
     */
    public static final ServiceResult submitStateOf(State state) {
        return readSubmitState(state);

    }

    public static final String TextOf(State state) {
        return readText(state);

    }
}
