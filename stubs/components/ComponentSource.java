package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Stand-in (library internal with no app caller): Post-processes the components a registrar offers (ComponentRegistrarProcessor shape). */
public interface ComponentSource {
    List wrapComponents(ComponentRegistrar registrar);
}
