/*
 * Finds the required fields of a step that the user left empty and returns them as an
 * insertion-ordered map from field uuid to the text "is required", which localizeError recognizes.
 * It extends IOUseCase, supplying the coroutine context given at construction and routing doWork
 * to collect.
 */
package app.form.mapper;

import com.alsavel.model.Schema;
import com.alsavel.model.Step;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;

public final class RequiredFieldsCollector extends IOUseCase {
    private final CoroutineContext coroutineContext;

    public RequiredFieldsCollector(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    protected CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    // Marks every required, visible, non-group field without user input as missing
    public Object collect(Step params, Continuation<? super Map<String, String>> $completion) {

        Collection<Schema> schemas = params.getFieldsSchema().values();
        // The sequence is lazy, so the filters run per schema during the loop below, in the order
        // written, and optional fields are dropped before visibility is evaluated. Visibility uses
        // an empty order map, so conditions on external fields see empty text. Uuids starting with
        // "group" are skipped regardless of case.
        Sequence<Schema> missingFields = SequencesKt.filter(
                SequencesKt.filterNot(
                        SequencesKt.filter(
                                SequencesKt.filter(CollectionsKt.asSequence(schemas), schema -> !((Schema) schema).getOptional()),
                                schema -> SchemaUtils.isVisible$default((Schema) schema, params, null, 2, null)),
                        schema -> StringsKt.startsWith(((Schema) schema).getUuid(), "group", true)),
                schema -> {
                    // Null and empty inputs both count as missing.
                    Collection<?> userInputs = ((Schema) schema).getUserInputs();
                    return userInputs == null || userInputs.isEmpty();
                });
        Map<String, String> errors = new LinkedHashMap<>();
        Iterator<Schema> iterator = missingFields.iterator();

        while (iterator.hasNext()) {
            Schema schema = iterator.next();
            Pair<String, String> pair = TuplesKt.to(schema.getUuid(), "is required");
            errors.put(pair.getFirst(), pair.getSecond());
        }

        return errors;
    }

    /**
     * params must be a Step; any other type fails the cast.
     */
    @Override
    public Object doWork(Object params, Continuation $completion) {
        return this.collect((Step) params, $completion);
    }
}
