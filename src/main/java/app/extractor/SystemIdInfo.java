/*
 * Pairs a work spec id with an integer system id as an immutable value whose equality, hash and
 * text all use both fields.
 */
package app.extractor;

public final class SystemIdInfo {
    public final int systemId;

    public final String workSpecId;

    public SystemIdInfo(String workSpecId, int systemId) {
        // Rejecting a null id here lets hashCode call workSpecId.hashCode() without a null check.
        java.util.Objects.requireNonNull(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SystemIdInfo)) return false;

        SystemIdInfo that = (SystemIdInfo) other;
        if (!java.util.Objects.equals(this.workSpecId, that.workSpecId)) return false;
        return this.systemId == that.systemId;
    }

    @Override
    public int hashCode() {
        int result = workSpecId.hashCode();
        // Mixes the id hash with 31 and the system id: an id hash of 2 and system id 5 give 31*2+5
        // = 67.
        result = (31 * result) + systemId;
        return result;
    }

    @Override
    public String toString() {
        return "SystemIdInfo(workSpecId=" + workSpecId + ", systemId=" + systemId + ')';
    }
}
