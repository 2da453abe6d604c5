/*
 * A value object that pairs a field name with a property map, with equality and hashing based on
 * both. One factory wraps a name with an empty map; the other returns a CardHolder built from the
 * name with fixed arguments.
 */
package descriptor;

import java.util.Collections;
import java.util.Map;

import app.extractor.CardHolder;

/**
 * Descriptor of a field along with optional properties.
 */
public final class FieldDescriptor {
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static CardHolder ofName(String name) {
    return new CardHolder(name, 15, 0);
  }

  public static FieldDescriptor ofNameOnly(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    final FieldDescriptor descriptor = (FieldDescriptor) obj;
    // name and properties must be non-null, or equals and hashCode throw NullPointerException.
    return name.equals(descriptor.name) && properties.equals(descriptor.properties);
  }

  @Override
  public final int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // Only the map's values are printed, so the keys do not appear in the text.
    return "FieldDescriptor{" +
            "name=" + name +
            ", properties=" + properties.values() +
            '}';
  }
}
