package tracing;

import components.ComponentInfo;

/** Stand-in (library internal with no app caller):
 * Stands as the factory of a named component: keeps the name and the original component, whose
 * factory does the work. The kind is kept as given.
 */
public final class ComponentWrapper {
    public final String name;
    public final ComponentInfo component;
    public final int kind;

    public ComponentWrapper(String name, ComponentInfo component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }
}
