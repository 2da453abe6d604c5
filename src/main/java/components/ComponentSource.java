package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Post-processes the components a registrar offers (ComponentRegistrarProcessor shape). */
public interface ComponentSource {
    List wrapComponents(ComponentRegistrar registrar);
}
