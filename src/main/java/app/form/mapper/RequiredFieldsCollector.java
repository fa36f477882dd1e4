package app.form.mapper;

import com.alsavel.model.Schema;
import com.alsavel.model.Step;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import t9.r_2;

import u9.t_2;

/**
 * Runs collect as its work, on the coroutine context given at construction.
 */
public final class RequiredFieldsCollector extends IOUseCase {
    private final x9.g_2 coroutineContext;

    public RequiredFieldsCollector(x9.g_2 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    protected x9.g_2 getCoroutineContext() {
        return this.coroutineContext;
    }

    // Marks every required, visible, non-group field without user input as missing
    public Object collect(Step params, x9.d_2<? super Map<String, String>> $completion) {

        // Entries follow the iteration order of the step's field schema map.
        Collection<Schema> schemas = params.getFieldsSchema().values();
        vc.h_2<Schema> missingFields = vc.k_2.p(
                vc.k_2.q(
                        vc.k_2.p(
                                vc.k_2.p(t_2.P(schemas), schema -> !((Schema) schema).getOptional()),
                                schema -> SchemaUtils.isVisible$default((Schema) schema, params, null, 2, null)),
                        schema -> wc.l_2.F(((Schema) schema).getUuid(), "group", true)),
                schema -> {
                    // Both null and empty inputs count as missing.
                    Collection<?> userInputs = ((Schema) schema).getUserInputs();
                    return userInputs == null || userInputs.isEmpty();
                });
        Map<String, String> errors = new LinkedHashMap<>();
        Iterator<Schema> iterator = missingFields.iterator();

        while (iterator.hasNext()) {
            Schema schema = iterator.next();
            // "is required" is the phrase ErrorMessages.localizeError maps to its required-field
            // message.
            t9.l_2<String, String> pair = r_2.a(schema.getUuid(), "is required");
            errors.put(pair.c(), pair.d());
        }

        return errors;
    }

    /**
     * params must be a Step, or the cast throws ClassCastException.
     */
    @Override
    public Object doWork(Object params, x9.d_2 $completion) {
        return this.collect((Step) params, $completion);
    }
}
