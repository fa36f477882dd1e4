/*
 * Koin component contract that exposes the scope an implementer resolves its dependencies from.
 */
package app.scope;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public interface ScopeHolder extends KoinComponent {
    Scope getScope();
}
