package app.form.mapper;

import com.alsavel.model.Step;

import java.util.Map;

import xc.y0_2;

public final  class RequiredFieldValidator {

    public static final RequiredFieldValidator INSTANCE = new RequiredFieldValidator();

    private RequiredFieldValidator() { }

    /**
     * Each call builds a new collector.
     */
    private final RequiredFieldsCollector createCollector() {
        return new RequiredFieldsCollector(y0_2.b());
    }

    /**
     * The map of field uuid to message is delivered through the completion.
     */
    public final Object collectRequiredFields(Step step, x9.d_2<? super Map<String, String>> $completion) {
        return createCollector().invoke(step, $completion);
    }

}
