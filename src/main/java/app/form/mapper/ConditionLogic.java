/*
 * Decides whether a form field is shown and whether it can be edited, using the conditions in its
 * config. resolveVisible and resolveEditable first record, for each condition's source field,
 * whether that source is itself visible or editable. External sources count as yes.
 * evaluateCondition then compares the source's values with the target value, and applyOperator
 * folds the results with And or Or. The source checks go back through SchemaUtils into these same
 * methods, so a chain of conditions is resolved by recursion from the field at its end. The
 * behavior string then decides whether the folded result is used as is, negated or ignored.
 */
package app.form.mapper;

import com.alsavel.model.Condition;
import com.alsavel.model.ConditionalEditability;
import com.alsavel.model.ConditionalField;
import com.alsavel.model.Operator;
import com.alsavel.model.OptionItem;
import com.alsavel.model.Relation;
import com.alsavel.model.Step;
import com.alsavel.model.StepKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;

/**
 * 🧠 Conditional logic engine for resolving visibility and editability of form fields.
 *
 * This module evaluates all field conditions from [Step]
 * and returns whether a field should be shown or editable
 * for both local and external fields.
 */

public final class ConditionLogic {

    /**
     * Returns whether one condition holds. The source's values match when some value equals the
     * target or starts with it, case-sensitively, so a target of "ab" matches an input "abc". An
     * inactive source (isActiveConditions false) never matches, which makes Is false and IsNot
     * true.
     */
    public static final boolean evaluateCondition(
            Step step,
            String value,
            Relation relation,
            String fieldName,
            boolean isExternal,
            boolean isActiveConditions,
            Map<String, ?> order
    ) {

        // Callers inside this class replace a null relation with Is first, so this branch is
        // reached only through direct calls from outside the class.
        if (relation == null) return false;

        // Extract user values (local or external)
        List<?> values;
        // External values come from the order map under the field name. Anything other than a
        // String counts as empty text, so the list always has exactly one entry.
        if (isExternal) {
            Object fieldValue = order.get(fieldName);
            String text = fieldValue instanceof String ? (String) fieldValue : null;
            values = CollectionsKt.listOf(text == null ? "" : text);
        } else {
            // Local values are the user inputs of the step field with that name; no inputs makes
            // the condition false for both Is and IsNot.
            values = StepKt.get(step, fieldName).getUserInputs();

            if (values == null) return false;
        }

        // ✅ Option items are replaced by their values; other inputs are kept as they are
        try {
            // If any element is not an OptionItem, the cast throws and the partly built list is
            // dropped, so the original values are compared instead.
            List<Object> raw = new ArrayList<>();
            for (Object it : values) {
                raw.add(((OptionItem) it).getValue());
            }
            values = raw;
        } catch (Exception ignored) {
        }

        // Evaluate match of target value
        boolean matched = isActiveConditions && (
                values.contains(value) ||
                        values.stream().anyMatch(v -> StringsKt.startsWith$default((String) v, value, false, 2, null))
        );

        if (relation == Relation.Is) {
            return matched;
        } else if (relation == Relation.IsNot) {
            return !matched;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Evaluates each visibility condition in list order and returns one result per condition. A
     * null relation counts as Is, and whether the source is active comes from the stateMap built
     * by resolveVisible.
     */
    private static List<Boolean> buildFieldResults(
            Step step,
            ConditionalField config,
            Map<String, Boolean> stateMap,
            Map<String, ?> formState) {
        List<Boolean> results = new ArrayList<>();
        for (Condition condition : config.getConditions()) {
            String targetValue = condition.getValue();
            Relation relation = condition.getRelation();
            if (relation == null) relation = Relation.Is;
            String fieldName = condition.getFieldName();
            boolean isExternal = condition.getUseExternalField();

            // A field without a recorded state counts as active
            Boolean cached = stateMap.get(condition.getFieldName());
            boolean isActiveConditions = (cached != null) ? cached : true;

            results.add(evaluateCondition(
                    step,
                    targetValue,
                    relation,
                    fieldName,
                    isExternal,
                    isActiveConditions,
                    formState
            ));
        }
        return results;
    }

    /**
     * Same per-condition evaluation as buildFieldResults, for an editability config, with the
     * stateMap from resolveEditable holding whether each source field is editable.
     */
    private static List<Boolean> buildEditabilityResults(
            Step step,
            ConditionalEditability config,
            Map<String, Boolean> stateMap,
            Map<String, ?> formState) {
        List<Boolean> results = new ArrayList<>();
        for (Condition condition : config.getConditions()) {
            String targetValue = condition.getValue();
            Relation relation = condition.getRelation();
            if (relation == null) relation = Relation.Is;
            String fieldName = condition.getFieldName();
            boolean isExternal = condition.getUseExternalField();

            // A field without a recorded state counts as active
            Boolean cached = stateMap.get(condition.getFieldName());
            boolean isActiveConditions = (cached != null) ? cached : true;

            results.add(evaluateCondition(
                    step,
                    targetValue,
                    relation,
                    fieldName,
                    isExternal,
                    isActiveConditions,
                    formState
            ));
        }
        return results;
    }


    /**
     * Extension used from Step.
     * Determines if the field should be enabled (editable) or disabled.
     */
    public static final boolean resolveEditable(
            Step step,
            boolean baseEditable,
            ConditionalEditability conditionalConfig,
            Map<String, ?> order
    ) {
        // With no config the schema's own editable flag decides; once a config exists,
        // baseEditable is not used again.
        if (conditionalConfig == null) return baseEditable;

        Map<String, Boolean> stateMap = new LinkedHashMap<>();
        // Records, per source field name, whether that source is itself editable; a repeated name
        // keeps the last entry. External sources live outside the step and count as editable.
        for (Condition condition : conditionalConfig.getConditions()) {
            boolean isParentEditable = condition.getUseExternalField()
                    ? true
                    : SchemaUtils.isEditable(
                    StepKt.get(step, condition.getFieldName()),
                    step,
                    order
            );

            Pair<String, Boolean> pair = TuplesKt.to(condition.getFieldName(), isParentEditable);
            stateMap.put(pair.getFirst(), pair.getSecond());
        }


        // One result per condition, in the config's order. For example, [true, false] under And
        // folds to false, so "enable" leaves the field not editable and "disable" makes it
        // editable.
        List<Boolean> results = buildEditabilityResults(step, conditionalConfig, stateMap, order);

        // A behavior other than "enable" or "disable" makes the field editable, even when
        // baseEditable is false. Without an operator an "enable" or "disable" field is not
        // editable. The condition list must not be empty, since the reduction throws.
        return "enable".equals(conditionalConfig.getBehavior())
                ? (conditionalConfig.getOperator() != null && applyOperator(conditionalConfig.getOperator(), results))
                : "disable".equals(conditionalConfig.getBehavior())
                        ? (conditionalConfig.getOperator() != null && !applyOperator(conditionalConfig.getOperator(), results))
                        : true;
    }

    /**
     * Extension used from Step.
     * Determines if the field should be shown or hidden.
     */
    public static final boolean resolveVisible(
            Step step,
            ConditionalField conditionalConfig,
            Map<String, ?> order
    ) {

        // With no config the field is always shown; the schema's hidden flag is not consulted
        // here.
        if (conditionalConfig == null) return true;

        Map<String, Boolean> stateMap = new LinkedHashMap<>();
        // Each source's visibility is evaluated with the same order map, so an invisible source
        // makes its Is conditions false. Under And that hides a "show" field and shows a "hide"
        // field.
        for (Condition condition : conditionalConfig.getConditions()) {
            boolean isParentVisible = condition.getUseExternalField()
                    ? true
                    : SchemaUtils.isVisible(
                    StepKt.get(step, condition.getFieldName()),
                    step,
                    order
            );

            Pair<String, Boolean> pair = TuplesKt.to(condition.getFieldName(), isParentVisible);
            stateMap.put(pair.getFirst(), pair.getSecond());
        }

        // A behavior other than "show" or "hide" leaves the field visible even though the
        // conditions are still evaluated. With "show" or "hide" and an operator, an empty
        // condition list throws from the reduction.
        List<Boolean> results = buildFieldResults(step, conditionalConfig, stateMap, order);

        // Without an operator a "show" or "hide" field is not visible
        return "show".equals(conditionalConfig.getBehavior())
                ? (conditionalConfig.getOperator() != null && applyOperator(conditionalConfig.getOperator(), results))
                : "hide".equals(conditionalConfig.getBehavior())
                        ? (conditionalConfig.getOperator() != null && !applyOperator(conditionalConfig.getOperator(), results))
                        : true;
    }

    /**
     * Applies logical operator (AND / OR).
     */
    public static final boolean applyOperator(Operator operator, List<Boolean> conditionsList) {
        // A null operator throws NullPointerException in this switch; both resolve methods check
        // for null before calling.
        switch (operator) {
            case Or:
                return anyOf(conditionsList);
            case And:
                return allOf(conditionsList);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Starts from the first element and ANDs in every later one, so [true, false, true] gives
     * false.
     */
    public static final boolean allOf(List<Boolean> conditionsList) {
        Iterator<Boolean> iterator = conditionsList.iterator();
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        } else {
            boolean accumulator = iterator.next();
            while (iterator.hasNext()) {
                accumulator &= iterator.next();
            }
            return accumulator;
        }
    }

    /**
     * An empty list throws rather than returning false, so callers need at least one condition.
     */
    public static final boolean anyOf(List<Boolean> conditionsList) {
        Iterator<Boolean> iterator = conditionsList.iterator();
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        } else {
            boolean accumulator = iterator.next();
            while (iterator.hasNext()) {
                accumulator = accumulator || iterator.next();
            }
            return accumulator;
        }
    }
}
