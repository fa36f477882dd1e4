package app.form.mapper;

import com.alsavel.model.Schema;
import com.alsavel.model.Step;

import java.util.Map;

import kotlin.collections.MapsKt;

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
    public static final boolean isHidden(Schema $this$isHidden) {
        return $this$isHidden.getHidden();
    }

    public static final boolean isVisible(
            Schema $this$isVisible,
            Step step,
            Map<String, ?> order
    ) {
        return ConditionLogic.resolveVisible(step, $this$isVisible.getConditionalField(), order);
    }

    /**
     * Bit 2 of n set means no order was given, so the default from MapsKt.emptyMap() is used.
     */
    public static boolean isVisible$default(Schema schema, Step step, Map order, int n, Object object) {
        if ((n & 2) != 0) order = MapsKt.emptyMap();
        return isVisible(schema, step, order);
    }


}
