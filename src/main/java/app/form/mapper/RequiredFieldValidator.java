/*
 * Singleton entry point. Each call builds a new RequiredFieldsCollector bound to Dispatchers.IO
 * and passes the step to its invoke, which yields a map from each missing field's uuid to a
 * message.
 */
package app.form.mapper;

import com.alsavel.model.Step;

import java.util.Map;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

public final  class RequiredFieldValidator {

    public static final RequiredFieldValidator INSTANCE = new RequiredFieldValidator();

    private RequiredFieldValidator() { }

    private final RequiredFieldsCollector createCollector() {
        return new RequiredFieldsCollector(Dispatchers.getIO());
    }

    public final Object collectRequiredFields(Step step, Continuation<? super Map<String, String>> $completion) {
        return createCollector().invoke(step, $completion);
    }

}
