/*
 * Matches in-app campaigns against a named event and, as a database callback, runs a SQL string,
 * both using the one string given at construction.
 */
package app.inappmessaging.store;

import descriptors.EventContainer;
import functions.ResultCallback;
import logging.ColorStateHelper;
import reactive.ValuePredicate;
import sqlite.SupportDatabase;
import trigger.TriggerDefinition;

public final class EventTriggerFilter implements ResultCallback, ValuePredicate {
    public final String eventName;

    public EventTriggerFilter(String str) {
        this.eventName = str;
    }

    @Override // ValuePredicate
    public final boolean test(Object obj) {
        EventContainer campaign = (EventContainer) obj;
        String str = this.eventName;
        boolean z = true;
        // For ON_FOREGROUND a test campaign passes without any trigger check; otherwise the first
        // trigger whose type text or event name equals the string returns true, and no match gives
        // false.
        if (!str.equals("ON_FOREGROUND") || !campaign.isTestCampaign()) {
            for (TriggerDefinition trigger : (Iterable<TriggerDefinition>) campaign.getTriggers()) {
                if (trigger.getTrigger().toString().equals(str) || trigger.getEvent().getName().equals(str)) {
                    ColorStateHelper.debug(String.format("The event %s is contained in the list of triggers", str));
                    return z;
                }
            }
            z = false;
        }
        return z;
    }

    @Override // ResultCallback
    public final Object apply(Object obj) {
        ((SupportDatabase) obj).execSQL(this.eventName);
        return null;
    }
}
