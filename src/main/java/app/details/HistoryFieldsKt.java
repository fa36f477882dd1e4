package app.details;

import app.form.FieldTypeMapper;
import state.RequestState;
import app.util.DateFormatter;

import c0.k1_2;
import c0.s2_2;

import com.alsavel.model.FieldType;
import com.alsavel.model.OptionItem;
import com.alsavel.model.Schema;
import com.alsavel.ncedc.ui.details.HistoryViewModel;

import ea.q_2;

import fa.g0_2;
import fa.p_2;

import i0.e1_2;
import i0.g1_2;
import i0.n1_2;
import i0.q1_2;
import i0.v1_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import k1.z_2;

import t9.u_2;

import theme.ColorPalette;

import u9.t_2;

import w.d0_2;
import w.n0_2;
import w.q0_2;

import x.x_2;

import z0.a0_2;

/**
 * Composables for the order details card. String, date, select and radio fields appear as labeled
 * text; other fields are drawn by their mapped type.
 */
public final class HistoryFieldsKt {
    /**
     * A null map renders nothing. Otherwise the kept fields are drawn in the map's insertion
     * order.
     */
    public static final void showFields(final LinkedHashMap<String, Schema> linkedHashMap, i0.i_2 composer, final int i) {
        Map<String, Schema> map;
        i0.i_2 composerStartRestartGroup = composer.p(8448868);
        if (linkedHashMap == null) {
            map = null;
        } else {
            LinkedHashMap<String, Schema> linkedHashMap2 = new LinkedHashMap<>();
            for (Map.Entry<String, Schema> entry : linkedHashMap.entrySet()) {
                // Keeps the fields that are neither string, date nor select fields.
                if (!(entry.getValue().isString() || entry.getValue().isDate() || entry.getValue().isSelect())) {
                    linkedHashMap2.put(entry.getKey(), entry.getValue());
                }
            }
            map = linkedHashMap2;
        }
        // Each outcome opens its own keyed group, and both are closed by the single M after the
        // if.
        if (map == null) {
            composerStartRestartGroup.e(261920210);
        } else {
            composerStartRestartGroup.e(8449039);
            for (Map.Entry<String, Schema> entry : map.entrySet()) {
                Schema schema = entry.getValue();
                FieldType type = (FieldType) FieldTypeMapper.INSTANCE.resolve(schema).a();
                // Every case, including default, calls e with its own key and M exactly once
                // before break. An early break must close its group too.
                switch (type) {
                    case Label:
                        composerStartRestartGroup.e(-105727728);
                        // Labels are inset 16 horizontally and values use 32, so values sit
                        // indented under their labels. Both use 4 vertically.
                        s2_2.c(schema.getLabel() + " " + schema.getPostfix(), d0_2.i(u0.f_2.i, d2.g_2.h(16), d2.g_2.h(4)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composerStartRestartGroup, 48, 64, 65532);
                        composerStartRestartGroup.M();
                        break;
                    case Text:
                    case Number:
                        composerStartRestartGroup.e(-105727502);
                        ArrayList<Object> userInputs = schema.getUserInputs();
                        Object lastOrNull = userInputs == null ? null : t_2.c0(userInputs);
                        s2_2.c(schema.getLabel() + " :  " + lastOrNull + " " + schema.getPostfix(), d0_2.i(u0.f_2.i, d2.g_2.h(32), d2.g_2.h(4)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composerStartRestartGroup, 48, 64, 65532);
                        composerStartRestartGroup.M();
                        break;
                    case FileUpload:
                        composerStartRestartGroup.e(-105727151);
                        ArrayList userInputs2 = schema.getUserInputs();
                        // If the g0_2.n check fails, the inputs are treated as absent.
                        if (!g0_2.n(userInputs2)) {
                            userInputs2 = null;
                        }
                        // Null or empty inputs close the group here and skip FileList.
                        if (userInputs2 == null || userInputs2.isEmpty()) {
                            composerStartRestartGroup.M();
                            break;
                        }
                        FileUploadKt.FileList(schema.getLabel(), userInputs2, composerStartRestartGroup, 64);
                        composerStartRestartGroup.M();
                        break;
                    default:
                        composerStartRestartGroup.e(-105726792);
                        composerStartRestartGroup.M();
                        break;
                }
            }
        }
        composerStartRestartGroup.M();
        e1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.y();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class ShowFieldsRestart extends p_2 implements ea.p_2 {
                ShowFieldsRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((i0.i_2) obj, ((Number) obj2).intValue());
                    return u_2.a;
                }

                public final void invoke(i0.i_2 composer3, int i3) {
                    // The re-run receives the original map, not the filtered copy.
                    HistoryFieldsKt.showFields(linkedHashMap, composer3, i | 1);
                }
            }
            scopeUpdateScopeEndRestartGroup.a(new ShowFieldsRestart());
        }
    }

    /**
     * Draws nothing until the local order state is Success. It then passes the order to the view
     * model and shows the schema as a card.
     */
    private static final void showDetailsContent(final HistoryViewModel orderDetailsViewModel, final ea.l_2<? super OrderAction, u_2> onAction, i0.i_2 composer, final int i) {
        i0.i_2 composer2;
        Map<String, Schema> map;
        composer2 = composer.p(1975168614);
        RequestState requestState = composer2.v(DetailsScreenKt.getLocalOrderState());
        // The restart is still registered on this early return, so a later Success re-runs through
        // showDetails.
        if (!(requestState instanceof RequestState.Success)) {
            e1_2 scopeUpdateScopeEndRestartGroup = composer2.y();
            if (scopeUpdateScopeEndRestartGroup != null) {
                final class SkippedDetailsRestart extends p_2 implements ea.p_2 {
                    SkippedDetailsRestart() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        invoke((i0.i_2) obj, ((Number) obj2).intValue());
                        return u_2.a;
                    }

                    public final void invoke(i0.i_2 composer3, int i2) {
                        HistoryFieldsKt.showDetails(orderDetailsViewModel, onAction, composer3, i | 1);
                    }
                }
                scopeUpdateScopeEndRestartGroup.a(new SkippedDetailsRestart());
            }
            return;
        }
        // This runs on every pass that gets this far, before the schema state is read.
        orderDetailsViewModel.setSelectedOrder((Map) ((RequestState.Success) requestState).getData());
        // The initial value is empty, so until the first emission the loading branch below is
        // taken.
        final q1_2 stateCollectAsState = n1_2.c(orderDetailsViewModel.getFieldSchema(), new LinkedHashMap<>(), null, composer2, 72, 2);
        Map<String, Schema> fieldSchema = fieldSchemaValue(stateCollectAsState);
        if (fieldSchema == null) {
            map = null;
        } else {
            LinkedHashMap<String, Schema> linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry<String, Schema> entry : fieldSchema.entrySet()) {
                // Unlike the showFields filter, this one also keeps radio fields, so the two
                // filters are not complements.
                if (entry.getValue().isString() || entry.getValue().isDate() || entry.getValue().isSelect() || entry.getValue().isRadio()) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            map = linkedHashMap;
        }
        u0.f_2.a_2 companion2 = u0.f_2.i;
        u0.f_2 backgroundModifier = t.b_2.b(n0_2.l(companion2, 0.0F, 1, null), ColorPalette.getBackground(), null, 2, null);
        w.c_2.e_2 verticalArrangement = w.c_2.a.b();
        u0.a_2.b_2 horizontalAlignment = u0.a_2.a.j();
        composer2.e(-1113031299);
        z_2 measurePolicy = w.k_2.a(verticalArrangement, horizontalAlignment, composer2, 0);
        composer2.e(1376089335);
        d2.d_2 density = composer2.v(androidx.compose.ui.platform.d0_2.e());
        d2.p_2 layoutDirection = composer2.v(androidx.compose.ui.platform.d0_2.i());
        l1.a_2.a_3 companion3 = l1.a_2.g;
        ea.a_2<l1.a_2> constructor = companion3.a();
        q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> materializer = k1.u_2.b(backgroundModifier);
        if (!(composer2.w() instanceof i0.e_2)) {
            i0.h_2.c();
        }
        composer2.s();
        if (composer2.m()) {
            composer2.r(constructor);
        } else {
            composer2.G();
        }
        composer2.u();
        i0.i_2 updater = v1_2.a(composer2);
        v1_2.c(updater, measurePolicy, companion3.d());
        v1_2.c(updater, density, companion3.b());
        v1_2.c(updater, layoutDirection, companion3.c());
        composer2.h();
        materializer.invoke(g1_2.a(g1_2.b(composer2)), composer2, 0);
        composer2.e(2058660585);
        composer2.e(276693241);
        w.m_2 columnScope = w.m_2.a;
        Map<String, Schema> currentFieldSchema = fieldSchemaValue(stateCollectAsState);
        // A null or empty schema takes this branch and draws k1_2.a at size 40 instead of the
        // card.
        if (currentFieldSchema == null || currentFieldSchema.isEmpty()) {
            composer2.e(-1157661620);
            k1_2.a(n0_2.t(companion2, d2.g_2.h(40)), 0L, 0.0F, composer2, 6, 6);
            composer2.M();
        } else if (!(map == null || map.isEmpty())) {
            composer2.e(-1157661490);
            float f1 = 16;
            // Two gaps of 16 give 32 above the card.
            q0_2.a(n0_2.o(companion2, d2.g_2.h(f1)), composer2, 6);
            q0_2.a(n0_2.o(companion2, d2.g_2.h(f1)), composer2, 6);
            // The card has 16 horizontal padding, elevation 8 and a border of width 1 in the
            // onPrimary color.
            u0.f_2 cardModifier = d0_2.j(companion2, d2.g_2.h(f1), 0.0F, 2, null);
            float elevation = d2.g_2.h(8);
            t.e_2 borderStroke = t.f_2.a(d2.g_2.h(1), ColorPalette.getOnPrimary());
            long background = a0_2.b.h();
            final Map<String, Schema> map3 = map;
            // Card body: the string fields followed by the remaining fields.
            final class CardContent extends p_2 implements ea.p_2 {
                CardContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((i0.i_2) obj, ((Number) obj2).intValue());
                    return u_2.a;
                }

                public final void invoke(i0.i_2 composer3, int i2) {
                    // & binds before ^, so this holds only when (i2 & 0xb) == 2. For example, 2
                    // passes while 3 and 10 fail. The body is skipped only if t() is also true.
                    if ((i2 & 0xb ^ 2) == 0 && composer3.t()) {
                        composer3.B();
                    } else {
                        Map<String, Schema> map4 = map3;
                        q1_2<LinkedHashMap<String, Schema>> fieldSchemaState = stateCollectAsState;
                        composer3.e(-1113031299);
                        u0.f_2.a_2 companion4 = u0.f_2.i;
                        z_2 innerMeasurePolicy = w.k_2.a(w.c_2.a.g(), u0.a_2.a.j(), composer3, 0);
                        composer3.e(1376089335);
                        d2.d_2 innerDensity = composer3.v(androidx.compose.ui.platform.d0_2.e());
                        d2.p_2 innerLayoutDirection = composer3.v(androidx.compose.ui.platform.d0_2.i());
                        l1.a_2.a_3 companion5 = l1.a_2.g;
                        ea.a_2<l1.a_2> innerConstructor = companion5.a();
                        q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> innerMaterializer = k1.u_2.b(companion4);
                        if (!(composer3.w() instanceof i0.e_2)) {
                            i0.h_2.c();
                        }
                        composer3.s();
                        if (composer3.m()) {
                            composer3.r(innerConstructor);
                        } else {
                            composer3.G();
                        }
                        composer3.u();
                        i0.i_2 innerUpdater = v1_2.a(composer3);
                        v1_2.c(innerUpdater, innerMeasurePolicy, companion5.d());
                        v1_2.c(innerUpdater, innerDensity, companion5.b());
                        v1_2.c(innerUpdater, innerLayoutDirection, companion5.c());
                        composer3.h();
                        innerMaterializer.invoke(g1_2.a(g1_2.b(composer3)), composer3, 0);
                        composer3.e(2058660585);
                        composer3.e(276693241);
                        w.m_2 innerColumnScope = w.m_2.a;
                        HistoryFieldsKt.showStringFields(map4, composer3, 8);
                        // The state is read again when the card body runs, so these fields follow
                        // the latest emission. map4 keeps the value captured before the card was
                        // built.
                        HistoryFieldsKt.showFields(HistoryFieldsKt.accessFieldSchemaValue(fieldSchemaState), composer3, 8);
                        q0_2.a(d0_2.h(companion4, d2.g_2.h(8)), composer3, 6);
                        composer3.M();
                        composer3.M();
                        composer3.N();
                        composer3.M();
                        composer3.M();
                    }
                }
            }
            c0.h_2.b(cardModifier, null, background, 0L, borderStroke, elevation, (ea.p_2) p0.c_2.b(composer2, -819892935, true, new CardContent()), composer2, 1769478, 10);
            composer2.M();
        } else {
            composer2.e(-1157660860);
            composer2.M();
        }
        // This 72 gap is drawn on every branch, including loading and empty.
        q0_2.a(n0_2.o(companion2, d2.g_2.h(72)), composer2, 6);
        composer2.M();
        composer2.M();
        composer2.N();
        composer2.M();
        composer2.M();
        e1_2 scopeUpdateScopeEndRestartGroup2 = composer2.y();
        if (scopeUpdateScopeEndRestartGroup2 == null) {
            return;
        }
        final class ShowDetailsRestart extends p_2 implements ea.p_2 {
            ShowDetailsRestart() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((i0.i_2) obj, ((Number) obj2).intValue());
                return u_2.a;
            }

            public final void invoke(i0.i_2 composer3, int i2) {
                HistoryFieldsKt.showDetails(orderDetailsViewModel, onAction, composer3, i | 1);
            }
        }
        scopeUpdateScopeEndRestartGroup2.a(new ShowDetailsRestart());
    }

    private static final LinkedHashMap<String, Schema> fieldSchemaValue(q1_2<? extends LinkedHashMap<String, Schema>> state) {
        return state.getValue();
    }

    /**
     * A background-colored lazy column holding a single item that renders the details. Bit 0 of i2
     * selects the default modifier.
     */
    public static final void showHistoryScreen(u0.f_2 mod, final HistoryViewModel historyViewModel, final ea.l_2<? super OrderAction, u_2> onAction, i0.i_2 composer, final int i, final int i2) {
        fa.o_2.f(historyViewModel, "historyViewModel");
        fa.o_2.f(onAction, "onAction");
        i0.i_2 startRestartGroup = composer.p(622928728);
        u0.f_2 modifier2 = (i2 & 1) != 0 ? u0.f_2.i : mod;
        // Lazy column content: a single item holding the details.
        final class HistoryListContent extends p_2 implements ea.l_2 {
            public final void content(x_2 lazyListScope) {
                fa.o_2.f(lazyListScope, "$this$LazyColumn");
                x_2.a_2.a(lazyListScope, null, p0.c_2.c(-985532563, true, new HistoryItemContent(historyViewModel, onAction, i)), 1, null);
            }

            @Override
            public Object invoke(Object obj) {
                content((x_2) obj);
                return u_2.a;
            }

            HistoryListContent() {
                super(1);
            }
        }
        x.h_2.a(t.b_2.b(modifier2, ColorPalette.getBackground(), null, 2, null), null, null, false, null, null, null, new HistoryListContent(), startRestartGroup, 0, 126);
        e1_2 scopeUpdateScopeEndRestartGroup = startRestartGroup.y();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final u0.f_2 modifier4 = modifier2;
            final class ShowHistoryScreenRestart extends p_2 implements ea.p_2 {
                ShowHistoryScreenRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((i0.i_2) obj, ((Number) obj2).intValue());
                    return u_2.a;
                }

                public final void invoke(i0.i_2 composer2, int i3) {
                    HistoryFieldsKt.showHistoryScreen(modifier4, historyViewModel, onAction, composer2, i | 1, i2);
                }
            }
            scopeUpdateScopeEndRestartGroup.a(new ShowHistoryScreenRestart());
        }
    }

    /**
     * Each entry becomes labeled text, in map order. Entries whose formatted value is null are
     * skipped.
     */
    public static final void showStringFields(final Map<String, Schema> stringsFieldsSchema, i0.i_2 composer, final int i) {
        fa.o_2.f(stringsFieldsSchema, "stringsFieldsSchema");
        i0.i_2 composerStartRestartGroup = composer.p(-1381577848);
        composerStartRestartGroup.e(-1113031299);
        u0.f_2.a_2 companion = u0.f_2.i;
        z_2 measurePolicy = w.k_2.a(w.c_2.a.g(), u0.a_2.a.j(), composerStartRestartGroup, 0);
        composerStartRestartGroup.e(1376089335);
        d2.d_2 density = composerStartRestartGroup.v(androidx.compose.ui.platform.d0_2.e());
        d2.p_2 layoutDirection = composerStartRestartGroup.v(androidx.compose.ui.platform.d0_2.i());
        l1.a_2.a_3 companion2 = l1.a_2.g;
        ea.a_2<l1.a_2> constructor = companion2.a();
        q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> materializer = k1.u_2.b(companion);
        if (!(composerStartRestartGroup.w() instanceof i0.e_2)) {
            i0.h_2.c();
        }
        composerStartRestartGroup.s();
        if (composerStartRestartGroup.m()) {
            composerStartRestartGroup.r(constructor);
        } else {
            composerStartRestartGroup.G();
        }
        composerStartRestartGroup.u();
        i0.i_2 updater = v1_2.a(composerStartRestartGroup);
        v1_2.c(updater, measurePolicy, companion2.d());
        v1_2.c(updater, density, companion2.b());
        v1_2.c(updater, layoutDirection, companion2.c());
        composerStartRestartGroup.h();
        materializer.invoke(g1_2.a(g1_2.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
        composerStartRestartGroup.e(2058660585);
        composerStartRestartGroup.e(276693241);
        w.m_2 columnScope = w.m_2.a;
        for (Map.Entry<String, Schema> entry : stringsFieldsSchema.entrySet()) {
            Schema value = entry.getValue();
            String strFormatValue = formatValue(value);
            // Both outcomes open a group with a distinct key and share the M below, which keeps
            // the calls balanced for each entry.
            if (strFormatValue == null) {
                composerStartRestartGroup.e(273602202);
            } else {
                composerStartRestartGroup.e(1671393863);
                LabeledTextKt.LabeledText(null, value.getLabel(), strFormatValue, composerStartRestartGroup, 0, 1);
            }
            composerStartRestartGroup.M();
        }
        composerStartRestartGroup.M();
        composerStartRestartGroup.M();
        composerStartRestartGroup.N();
        composerStartRestartGroup.M();
        composerStartRestartGroup.M();
        e1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.y();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        final class ShowStringFieldsRestart extends p_2 implements ea.p_2 {
            ShowStringFieldsRestart() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((i0.i_2) obj, ((Number) obj2).intValue());
                return u_2.a;
            }

            public final void invoke(i0.i_2 composer3, int i2) {
                HistoryFieldsKt.showStringFields(stringsFieldsSchema, composer3, i | 1);
            }
        }
        scopeUpdateScopeEndRestartGroup.a(new ShowStringFieldsRestart());
    }

    /**
     * Entry point for the restart lambdas and the lazy item. It only delegates.
     */
    public static final void showDetails(HistoryViewModel model, ea.l_2 onAction, i0.i_2 composer, int i) {
        showDetailsContent(model, onAction, composer, i);
    }

    public static final LinkedHashMap accessFieldSchemaValue(q1_2 state) {
        return fieldSchemaValue(state);
    }

    /**
     * Returns display text for the value picked from userInputs, or null to hide the row. Null
     * inputs or a null picked value give null.
     */
    private static final String formatValue(Schema schema) {
        Object lastOrNull;
        String string;
        ArrayList<Object> userInputs = schema.getUserInputs();
        if (userInputs == null) {
            lastOrNull = null;
        } else {
            lastOrNull = t_2.c0(userInputs);
        }
        if (lastOrNull == null) {
            return null;
        }
        // A date field overrides the value's type: any value is converted to a string and
        // formatted with this pattern.
        if (schema.isDate()) {
            return DateFormatter.format(String.valueOf(lastOrNull), "dd - MM - yyy  hh:mm a");
        }
        // A string that fails the check against the text null, or is empty, gives null.
        if (lastOrNull instanceof String) {
            if (!wc.l_2.M((CharSequence) lastOrNull, "null", false, 2, null) && String.valueOf(lastOrNull).length() != 0) {
                return String.valueOf(lastOrNull);
            }
            return null;
        }
        // OptionItem values show their label. Anything else uses String.valueOf.
        if (!(lastOrNull instanceof OptionItem)) {
            string = String.valueOf(lastOrNull);
        } else {
            string = ((OptionItem) lastOrNull).getLabel();
        }
        return string;
    }
}
