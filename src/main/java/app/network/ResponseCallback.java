package app.network;

/** Volley's Response.Listener under the name PlaylistRequest holds its listener by. */
public interface ResponseCallback extends com.android.volley.Response.Listener {
}
