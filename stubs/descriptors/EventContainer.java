package descriptors;

import java.util.List;

/** Stand-in (library internal with no app caller): An in-app messaging campaign as the trigger filter reads it. */
public interface EventContainer {
    boolean isTestCampaign();

    List getTriggers();
}
