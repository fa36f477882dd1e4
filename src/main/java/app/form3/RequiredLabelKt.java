/*
 * Builds an AnnotatedString label in which only the required marker carries a style, while the
 * text itself stays plain.
 */
package app.form3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.Color;

public final class RequiredLabelKt {
    // Label text followed by a space and, unless the field is optional, a styled asterisk.
    public static final AnnotatedString requiredLabel(String text, boolean optional) {
        Intrinsics.checkNotNullParameter(text, "text");
        AnnotatedString.Builder builder = new AnnotatedString.Builder("");

        builder.append(text);
        builder.append(" ");
        // Optional labels still keep the trailing space: "Name" gives "Name ".
        if (optional) {
            return builder.toAnnotatedString();

        } else {
            // SpanStyle mask 16378 clears bits 0 and 2, so only the colour (red) and font weight
            // (bold) are taken. pop ends the span right after the asterisk, so "Name" becomes
            // "Name *" with only "*" styled.
            builder.pushStyle(new SpanStyle(Color.Companion.getRed(), 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16378, null));
            builder.append("*");
            builder.pop();
        }
        return builder.toAnnotatedString();
    }
}
