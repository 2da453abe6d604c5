package app.extractor;

import checks.NullChecks;

import enums.EnumOrdinals;

import validation.StateChecks;

/**
 * The state is validated at construction, and equality uses id and state. hashCode mixes in the
 * state's ordinal, so equal states still give equal hashes, as equals requires.
 */
public final class IdAndState {
    public final String id;
    public final int state;

    public IdAndState(int state, String id) {
        NullChecks.checkNotNull(id, "id");
        StateChecks.requireValid(state, "state");
        this.id = id;
        this.state = state;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState workInfoPojo = (IdAndState) obj;
        if (!NullChecks.areEqual(this.id, workInfoPojo.id) || this.state != workInfoPojo.state) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = this.id.hashCode() * 31;
        return EnumOrdinals.ordinalOf(this.state) + hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + android.support.v4.media.session.RequestTextViewUtils.workStateName(this.state) + ")";
    }
}
