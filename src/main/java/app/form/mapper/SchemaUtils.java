package app.form.mapper;

import com.alsavel.model.Schema;
import com.alsavel.model.Step;

import java.util.Map;

import u9.o0_2;

/**
 * Helper extensions for evaluating field visibility and editability.
 */

public final class SchemaUtils {

    // --- extensions used on Schema ---

    public static final boolean isEditable(
            Schema schema,
            Step step,
            Map<String, ?> order
    ) {
        // The schema's own editable flag only applies when it has no conditional editability.
        return ConditionLogic.resolveEditable(step, schema.getEditable(), schema.getConditionalEditability(), order);
    }

    /**
     * Reads only the static hidden flag; isVisible does not consult it.
     */
    public static final boolean isHidden(com.alsavel.model.Schema $this$isHidden) {
        return $this$isHidden.getHidden();
    }

    public static final boolean isVisible(
            com.alsavel.model.Schema $this$isVisible,
            com.alsavel.model.Step step,
            Map<String, ?> order
    ) {
        return ConditionLogic.resolveVisible(step, $this$isVisible.getConditionalField(), order);
    }

    /**
     * Bit 2 of n set means no order was given, so the default from o0_2.i() is used.
     */
    public static boolean isVisible$default(com.alsavel.model.Schema schema, com.alsavel.model.Step step, Map order, int n, Object object) {
        if ((n & 2) != 0) order = o0_2.i();
        return isVisible(schema, step, order);
    }


}
