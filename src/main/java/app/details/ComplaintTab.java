/*
 * Three fixed complaint-detail tabs, each carrying the Arabic display text that getLabel returns;
 * declaration order sets their ordinals.
 */
package app.details;

public enum  ComplaintTab {

    Details("بيانات الشكوى"),
    History("تحديثات الشكوى"),
    Reports("مطبوعات الطلب");
    
    private final String label;

    public final String getLabel() {
        return label;
    }

    private ComplaintTab(String label) {
        this.label = label;
    }
}
