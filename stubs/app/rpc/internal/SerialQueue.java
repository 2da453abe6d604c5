package app.rpc.internal;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (library internal with no app caller): work waiting to run in order; drained once it has run. */
public class SerialQueue {
    public List pending = new ArrayList();
    public boolean drained;
}
