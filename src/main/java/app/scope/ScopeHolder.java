package app.scope;

import app.elements.Element;
import app.scopes.Scope;

/**
 * An Element that also exposes a Scope.
 */
public interface ScopeHolder extends Element {
    Scope getScope();
}
