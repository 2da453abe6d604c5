package app.extractor;

import checks.NullChecks;

/**
 * Pairs a work spec id with its progress; neither may be null.
 */
public final class WorkProgress {
    public final String workSpecId;
    public final androidx.work.WorkData progress;

    public WorkProgress(String workSpecId, androidx.work.WorkData progress) {
        NullChecks.checkNotNull(workSpecId, "workSpecId");
        NullChecks.checkNotNull(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
