/*
 * Turns English validation messages into fixed Arabic messages by case-insensitive substring
 * checks, using the first rule that matches. For the rules that carry a number, extractCount pulls
 * that number out of the message, and name is inserted into the rules that mention the field.
 */
package app.form.mapper;

import kotlin.text.StringsKt;
import kotlin.text.Regex;

public final  class ErrorMessages  {

    /**
     * Removes the message's first word wherever it appears, then keeps only the digits, so "field2
     * must be at least 3 chars" gives 3 rather than 23. No digits makes the parse fail and the
     * count falls back to 1; null or empty input gives 0.
     */
    private static final int extractCount(String $this$extractCount) {

        if ($this$extractCount == null || $this$extractCount.length() == 0) return 0;

        String word = $this$extractCount.substring (0, StringsKt.indexOf$default($this$extractCount, " ", 0, false, 6, null));

        java.lang.String text = $this$extractCount;

        java.lang.String cleaned = StringsKt.replace$default(text, word, "", false, 4, null);

        java.lang.String digitsOnly = new Regex("[^0-9]").replace(cleaned, "");

        Integer value = NumberUtils.toIntOrNull(digitsOnly);
        int count = (value != null) ? value : 1 ;

        return count;
    }

    public static String localizeError$default(String $this$localizeError, String name, int n, Object object) {
        // Bit 1 of n set means no name was given, so name defaults to an empty string.
        if ((n & 1) != 0) {
            name = "";
        }
        return localizeError($this$localizeError, name);
    }

    public static final String localizeError(String $this$localizeError, String name) {
        String message = $this$localizeError;

        // Order matters: "password is invalid" must be tested before the broader "is invalid". A
        // message that matches no rule is returned unchanged.
        if (StringsKt.contains($this$localizeError, "is required", true)) message = "هذا الحقل مطلوب";

        else if (StringsKt.contains($this$localizeError, "You must specify at least", true))
            message = "الرجاء إدخال على الاقل " + extractCount($this$localizeError) + " قيمة";

        else if (StringsKt.contains($this$localizeError, "password is invalid", true))
            message = "كلمة المرور يجب ان تكون مكونه من ٨ احرف متضمنه ارقام وحروف كبيرة";

        else if (StringsKt.contains($this$localizeError, "is invalid", true)) message = name + " غير صحيح";

        else if (StringsKt.contains($this$localizeError, "cannot exceed", true))
            message = "يجب أن يكون أقل من " + extractCount($this$localizeError) + " أحرف";

        else if (StringsKt.contains($this$localizeError, "must be at least", true))
            message = "يجب أن يكون أكثر من " + extractCount($this$localizeError) + " أحرف";

        else if (StringsKt.contains($this$localizeError, "already exists", true))
            message = "هذا " + name + " موجود مسبقًا";

        return message;
    }
}
