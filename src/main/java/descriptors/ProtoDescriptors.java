/*
 * Holds one shared protobuf lite map-entry prototype for maps whose keys and values are both
 * strings.
 */
package descriptors;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ProtoDescriptors {
  public static final MapEntryLite<String, String> descriptor = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
