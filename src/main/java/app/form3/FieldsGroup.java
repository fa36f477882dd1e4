/*
 * Immutable pair of visibility and enablement flags with value-based equals, hashCode and
 * toString; only isVisible has a getter, and the no-argument constructor yields both flags true.
 */
package app.form3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FieldsGroup {
    private final boolean isVisible;
    private final boolean isEnabled;

    public FieldsGroup() {
        this(false, false, 3, null);
    }

    public FieldsGroup(boolean isVisible, boolean isEnabled) {
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
    }

    public final boolean isVisible() {
        return isVisible;
    }

    /**
     * Each set bit in mask replaces the matching argument with true: bit 1 for isVisible, bit 2
     * for isEnabled. Mask 3, as the no-argument constructor passes, gives (true, true).
     */
    public FieldsGroup(boolean isVisible, boolean isEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? true : isVisible, (mask & 2) != 0 ? true : isEnabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldsGroup)) {
            return false;
        }
        FieldsGroup fieldsGroup = (FieldsGroup) obj;
        if (this.isVisible != fieldsGroup.isVisible) {
            return false;
        }
        return this.isEnabled == fieldsGroup.isEnabled;
    }

    @Override
    public int hashCode() {
        int visible = this.isVisible ? 1 : 0;
        // Computes visible * 31 + enabled with each flag as 0 or 1, so the four states hash to 0,
        // 1, 31 and 32, consistent with equals on both fields.
        int hashCode = (visible != 0 ? 1 : visible) * 31;
        int enabled = this.isEnabled ? 1 : 0;
        return hashCode + (enabled == 0 ? enabled : 1);
    }

    @Override
    public String toString() {
        return "FieldsGroup(isVisible=" + this.isVisible + ", isEnabled=" + this.isEnabled + ')';
    }
}
