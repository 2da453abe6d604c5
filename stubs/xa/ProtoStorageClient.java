// Stand-in for Firebase In-App Messaging's ProtoStorageClient (a proto file store in the app's files dir); only constructed.
package xa;

import android.app.Application;

public class ProtoStorageClient {
    public final Application application;
    public final String fileName;

    public ProtoStorageClient(Application application, String fileName) {
        this.application = application;
        this.fileName = fileName;
    }
}
