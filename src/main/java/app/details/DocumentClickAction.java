/*
 * Wraps a one-argument report callback and one Document into a no-argument click handler; invoking
 * it passes the stored document to the callback and returns Unit.
 */
package app.details;

import com.alsavel.model.response.Document;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DocumentClickAction extends Lambda implements Function0 {
    final Function1<Document, Unit> openReport;
    final Document document;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        openReport.invoke(document);
    }

    DocumentClickAction(Function1<? super Document, Unit> openReport, Document document) {
        super(0);
        // Unchecked cast removes the wildcard for invoke_2.
        this.openReport = (Function1<Document, Unit>) openReport;
        this.document = document;
    }
}
