// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse: the campaigns a fetch returned.
package fetch;

import java.util.ArrayList;
import java.util.List;

public class FetchResult {
    public final List messages = new ArrayList();

    public List getMessages() {
        return messages;
    }
}
