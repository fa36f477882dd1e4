package app.form3;

import fa.Intrinsics;

import r1.AnnotatedString;
import r1.SpanStyle;

import v1.FontWeight;

import z0.Color;

public final class RequiredLabelKt {
    // Label text followed by a space and, unless the field is optional, a styled asterisk.
    public static final AnnotatedString requiredLabel(String text, boolean optional) {
        Intrinsics.f(text, "text");
        // Appends are plain unless a style is pushed.
        AnnotatedString.Builder builder = new AnnotatedString.Builder("");

        builder.c(text);
        builder.c(" ");
        // Optional fields still end with the trailing space, for example "Name ".
        if (optional) {
            return builder.g();

        } else {
            // The pushed style covers only the asterisk, and e() pops it. A required "Name" yields
            // "Name *".
            builder.f(new SpanStyle(Color.b.e(), 0L, FontWeight.o.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16378, null));
            builder.c("*");
            builder.e();
        }
        return builder.g();
    }
}
