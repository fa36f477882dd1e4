package app.form.mapper;

import com.alsavel.model.Schema;
import com.alsavel.model.Step;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

/**
 * Runs collect as its work, on the coroutine context given at construction.
 */
public final class RequiredFieldsCollector extends IOUseCase {
    private final kotlin.coroutines.CoroutineContext coroutineContext;

    public RequiredFieldsCollector(kotlin.coroutines.CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    protected kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    // Marks every required, visible, non-group field without user input as missing
    public Object collect(Step params, kotlin.coroutines.Continuation<? super Map<String, String>> $completion) {

        // Entries follow the iteration order of the step's field schema map.
        Collection<Schema> schemas = params.getFieldsSchema().values();
        kotlin.sequences.Sequence<Schema> missingFields = kotlin.sequences.SequencesKt.filter(
                kotlin.sequences.SequencesKt.filterNot(
                        kotlin.sequences.SequencesKt.filter(
                                kotlin.sequences.SequencesKt.filter(CollectionsKt.asSequence(schemas), schema -> !((Schema) schema).getOptional()),
                                schema -> SchemaUtils.isVisible$default((Schema) schema, params, null, 2, null)),
                        schema -> kotlin.text.StringsKt.startsWith(((Schema) schema).getUuid(), "group", true)),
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
            kotlin.Pair<String, String> pair = TuplesKt.to(schema.getUuid(), "is required");
            errors.put(pair.getFirst(), pair.getSecond());
        }

        return errors;
    }

    /**
     * params must be a Step, or the cast throws ClassCastException.
     */
    @Override
    public Object doWork(Object params, kotlin.coroutines.Continuation $completion) {
        return this.collect((Step) params, $completion);
    }
}
