// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a statement (proto) of a measurement script.
package com.google.android.gms.internal.measurement;

public class g3_2 {
}
