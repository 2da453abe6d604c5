package descriptors;

import com.google.protobuf.h2_2;
import com.google.protobuf.u0_2;

public abstract class ProtoDescriptors {
  public static final u0_2 descriptor = new u0_2(h2_2.C, h2_2.C, "");
}
