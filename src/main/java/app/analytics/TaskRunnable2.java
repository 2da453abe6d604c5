/*
 * Runs one of many unrelated jobs picked by taskType: installing a measurement event interceptor
 * (0), driving task continuations and listener callbacks (1 to 7), and updating screens after
 * scrapes or network calls (8 onward and default). The owner and payload fields have no fixed
 * type; each case casts them to what it needs, so the number given to the constructor must match
 * the objects passed or run() fails with ClassCastException. Nothing is kept between runs, and
 * every case returns after its single job.
 */
package app.analytics;

import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.List_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.SearchActivity_BN;
import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.List_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.SearchActivity_BO;
import com.lanrivex.see.Server_MO.MyApplication;

import app.actions.UiTaskRunnable;
import app.adapter.MediaListAdapter;
import app.core.PageData;
import app.dialog.ClickDispatcher;
import app.extractor.TaskHandler;
import app.fragments2.HomeFragment;
import app.fragments2.MediaFetchCallback;
import app.fragments2.MediaLoadCallback;
import app.fragments2.SearchDialogFragment;
import app.media.sources.ServerTaskHandler;
import app.scrape4.ScrapeTask;
import app.scraper.SourceCallback;
import net.jalvovia.SourceFetcher;
import tasks.CanceledListener;
import tasks.CompletableTask;
import tasks.CompleteListener;
import tasks.ContinuationListener;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskResult;
import threads.TaskExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class TaskRunnable2 implements Runnable {

    /**
     * Selects the case in run(); the Callable constructor always sets 7, values 0 to 28 have their
     * own cases and any other value falls to the default search-error handling.
     */
    public final int taskType;
    /**
     * Receiver of the job: a service, continuation, listener entry, Callable, callback or screen,
     * depending on taskType.
     */
    public final Object owner;
    /**
     * Input for the job: a task, interceptor, exception, string or item list depending on
     * taskType; case 0 is the one that explicitly accepts null.
     */
    public final Object payload;

    /**
     * Takes owner, type, payload in that order, unlike the Callable constructor below, which takes
     * the task first.
     */
    public TaskRunnable2(Object obj, int i, Object obj2) {
        this.taskType = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * Delivers a failed task's exception to the FailureListener held by the ListenerEntry owner; a
     * null listener is skipped. checkNotNull throws NullPointerException when the task has no
     * exception, so this is meant for failed tasks.
     */
    private final void notifyFailure() {
        synchronized (((ListenerEntry) this.owner).delegate) {
            Object obj = ((ListenerEntry) this.owner).listener;
            if (((FailureListener) obj) != null) {
                ((FailureListener) obj).onFailure(Preconditions.checkNotNull(((TaskResult) payload).getException()));
            }
        }
    }

    /**
     * Same pattern as notifyFailure, handing the payload task's getResult() to a SuccessListener
     * while holding the lock on the entry's delegate.
     */
    private final void notifySuccess() {
        synchronized (((ListenerEntry) this.owner).delegate) {
            Object obj = ((ListenerEntry) this.owner).listener;
            if (((SuccessListener) obj) != null) {
                ((SuccessListener) obj).onSuccess(((TaskResult) payload).getResult());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Takes the registry from the owning service and runs ensureInitialized,
                // checkThread and checkInitialized on it before the interceptor slot is changed.
                InterceptorRegistry registry = ((AppMeasurementDynamiteService) this.owner).A.interceptorRegistry;
                ToolbarMenuHolder.ensureInitialized(registry);
                HostFetchCallback interceptor = (HostFetchCallback) this.payload;
                registry.checkThread();
                registry.checkInitialized();
                // A non-null interceptor may only replace itself or fill an empty slot; a
                // different one already set makes checkState throw IllegalStateException. A null
                // payload skips the check and clears the slot.
                if (interceptor != null) {
                    HostFetchCallback current = registry.eventInterceptor;
                    Preconditions.checkState(interceptor == current || current == null, "EventInterceptor already set.");
                }
                registry.eventInterceptor = interceptor;
                return;
            case 1:
                // When the antecedent task was canceled, the result task is canceled too and the
                // continuation is never called.
                if (((CompletableTask) this.payload).canceled) {
                    ((ContinuationListener) this.owner).resultTask.cancel();
                    return;
                }
                Object result;
                try {
                    result = ((ContinuationListener) this.owner).continuation.then((TaskResult) this.payload);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException is unwrapped: an Exception cause is reported
                    // directly, while a non-Exception or missing cause reports the wrapper itself.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationListener) this.owner).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationListener) this.owner).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((ContinuationListener) this.owner).resultTask.setException(e2);
                    return;
                }
                ((ContinuationListener) this.owner).resultTask.setResult(result);
                return;
            // Like case 1, but the continuation returns another task, and the owner is then
            // attached to that task instead of completing the result task directly.
            case 2:
                Object listenerOwner = this.owner;
                TaskResult next;
                try {
                    next = (TaskResult) ((ContinuationListener) listenerOwner).continuation.then((TaskResult) this.payload);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationListener) this.owner).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationListener) this.owner).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((ContinuationListener) listenerOwner).resultTask.setException(e2);
                    return;
                }
                // A null task cannot be listened to, so it becomes a failure of the owner with a
                // NullPointerException.
                if (next == null) {
                    ((ContinuationListener) this.owner).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The owner is registered for success, failure and cancellation on the returned
                // task through the default executor, so however that task ends is passed on to the
                // owner.
                TaskExecutor executor = TaskExecutors.defaultExecutor;
                next.addSuccessListener(executor, (ContinuationListener) this.owner);
                next.addFailureListener(executor, (ContinuationListener) this.owner);
                // register the cancellation listener and deliver pending callbacks
                ((CompletableTask) next).listenerQueue.enqueue(new ListenerEntry(executor, (CanceledListener) this.owner));
                ((CompletableTask) next).flushListeners();
                return;
            case 3:
                // Hands the finished task to a CompleteListener whatever its outcome; a null
                // listener is skipped, and the read and call happen while holding the lock on the
                // entry's delegate.
                synchronized (((ListenerEntry) this.owner).delegate) {
                    Object completeListener = ((ListenerEntry) this.owner).listener;
                    if (((CompleteListener) completeListener) != null) {
                        ((CompleteListener) completeListener).onComplete((TaskResult) this.payload);
                    }
                }
                return;
            case 4:
                notifyFailure();
                return;
            case 5:
                notifySuccess();
                return;
            // Applies the SuccessContinuation kept in the entry's delegate field to the payload
            // task's result, then chains the owner onto the task it returns.
            case 6:
                Object entryOwner = this.owner;
                TaskResult continued;
                try {
                    continued = ((SuccessContinuation) ((ListenerEntry) entryOwner).delegate).then(((TaskResult) this.payload).getResult());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ListenerEntry) this.owner).onFailure((Exception) e.getCause());
                        return;
                    } else {
                        ((ListenerEntry) this.owner).onFailure(e);
                        return;
                    }
                } catch (CancellationException cancelled) {
                    ((ListenerEntry) this.owner).onCanceled();
                    return;
                } catch (Exception e2) {
                    ((ListenerEntry) entryOwner).onFailure(e2);
                    return;
                }
                // A continuation returning a pending task leaves the owner waiting on it through
                // the three listeners; returning null fails the owner at once with a
                // NullPointerException.
                if (continued != null) {
                    TaskExecutor executor2 = TaskExecutors.defaultExecutor;
                    continued.addSuccessListener(executor2, (ListenerEntry) this.owner);
                    continued.addFailureListener(executor2, (ListenerEntry) this.owner);
                    // register the cancellation listener and deliver pending callbacks
                    ((CompletableTask) continued).listenerQueue.enqueue(new ListenerEntry(executor2, (CanceledListener) this.owner));
                    ((CompletableTask) continued).flushListeners();
                    return;
                } else {
                    ((ListenerEntry) this.owner).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
            // Runs the Callable and stores its value in the task; an Exception becomes the task's
            // exception, and any other Throwable, such as an Error, is wrapped in a
            // RuntimeException so the task still completes instead of the Throwable escaping
            // run().
            case 7:
                Object task = this.payload;
                try {
                    ((CompletableTask) task).setResult(((Callable) this.owner).call());
                    return;
                } catch (Exception e) {
                    ((CompletableTask) task).setException(e);
                    return;
                } catch (Throwable th) {
                    ((CompletableTask) task).setException(new RuntimeException(th));
                    return;
                }
            // Cases 8 and 9 differ only in payload type, an IOException or any Exception; both
            // print the message, which prints as null when absent, and show the error screen of
            // the Info_Activity_BN held as the callback's target.
            case 8:
                System.out.println(((IOException) this.payload).getMessage());
                Info_Activity_BN.showError((Info_Activity_BN) ((SourceCallback) this.owner).target);
                return;
            case 9:
                System.out.println(((Exception) this.payload).getMessage());
                Info_Activity_BN.showError((Info_Activity_BN) ((SourceCallback) this.owner).target);
                return;
            // Looks for a fixed marker substring in the payload string: if found, the error layout
            // replaces the screen, otherwise a follow-up task built from this runnable is posted
            // to the UI thread. A null payload throws NullPointerException.
            case 10:
                if (((String) this.payload).contains("arabictoons")) {
                    ((Info_Activity_BN) this.owner).setContentView(R.layout.error_info);
                    return;
                } else {
                    ((Info_Activity_BN) this.owner).runOnUiThread(new androidx.activity.InfoScreenTask(this, 29));
                    return;
                }
            // Hides the progress and loading views (8 is View.GONE), shows the error layout (0 is
            // View.VISIBLE) and wires the retry button to a ClickDispatcher for the same activity.
            case 11:
                System.out.println(((IOException) this.payload).getMessage());
                ((List_Activity_BN) ((SourceCallback) this.owner).target).progressView.setVisibility(8);
                ((List_Activity_BN) ((SourceCallback) this.owner).target).loadingView.setVisibility(8);
                ((List_Activity_BN) ((SourceCallback) this.owner).target).errorLayout.setVisibility(0);
                ((List_Activity_BN) ((SourceCallback) this.owner).target).retryButton.setOnClickListener(new ClickDispatcher((List_Activity_BN) ((SourceCallback) this.owner).target, 8));
                return;
            // Hides the search progress view and shows a long toast with a fixed message; the
            // default case does the same for SearchActivity_BO.
            case 12:
                System.out.println(((IOException) this.payload).getMessage());
                ((SearchActivity_BN) ((ServerTaskHandler) this.owner).fourth).progressView.setVisibility(8);
                Toast.makeText((SearchActivity_BN) ((ServerTaskHandler) this.owner).fourth, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            // Cases 13 and 19 are identical: print the message and hide the loading animation of
            // the fragment held by the MediaLoadCallback, without any offline message.
            case 13:
                System.out.println(((IOException) this.payload).getMessage());
                ((MediaLoadCallback) this.owner).owner.loadingAnimation.setVisibility(8);
                return;
            case 14:
                // When the marker substring is found, the fragment shows its offline layout with a
                // fixed text and error icon, and hides both the loading animation and the retry
                // button.
                if (((String) this.payload).contains("arabictoons")) {
                    ((HomeFragment) this.owner).offlineLayout.setVisibility(0);
                    ((HomeFragment) this.owner).offlineText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    ((HomeFragment) this.owner).loadingAnimation.setVisibility(8);
                    ((HomeFragment) this.owner).offlineIcon.setImageResource(R.drawable.error_image);
                    ((HomeFragment) this.owner).retryButton.setVisibility(8);
                    return;
                }
                int defaultMode = HomeFragment.DEFAULT_MODE;
                // Otherwise home data already held by the application object is applied directly;
                // a new SourceFetcher is started, reporting to a MediaFetchCallback built with
                // argument 1, only when that data is null.
                PageData homeData = ((MyApplication) ((HomeFragment) this.owner).getActivity().getApplication()).interstitialListener;
                if (homeData != null) {
                    ((HomeFragment) this.owner).applyHomeData(homeData);
                    return;
                } else {
                    new SourceFetcher(null).connectWhenReady(new MediaFetchCallback((HomeFragment) this.owner, 1));
                    return;
                }
            // Cases 15 to 18 share one shape: print the message, hide the loading animation and
            // show the fragment's offline message; 15 and 16 reach the fragment through a
            // MediaLoadCallback, 17 and 18 through a MediaFetchCallback, and the odd cases expect
            // an IOException while the even ones take any Exception.
            case 15:
                System.out.println(((IOException) this.payload).getMessage());
                ((MediaLoadCallback) this.owner).owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineMessage(((MediaLoadCallback) this.owner).owner);
                return;
            case 16:
                System.out.println(((Exception) this.payload).getMessage());
                ((MediaLoadCallback) this.owner).owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineMessage(((MediaLoadCallback) this.owner).owner);
                return;
            case 17:
                System.out.println(((IOException) this.payload).getMessage());
                ((MediaFetchCallback) this.owner).owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineMessage(((MediaFetchCallback) this.owner).owner);
                return;
            case 18:
                System.out.println(((Exception) this.payload).getMessage());
                ((MediaFetchCallback) this.owner).owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineMessage(((MediaFetchCallback) this.owner).owner);
                return;
            case 19:
                System.out.println(((IOException) this.payload).getMessage());
                ((MediaLoadCallback) this.owner).owner.loadingAnimation.setVisibility(8);
                return;
            // Hides only the loading animation of the SearchDialogFragment held by the
            // TaskHandler.
            case 20:
                System.out.println(((IOException) this.payload).getMessage());
                ((SearchDialogFragment) ((TaskHandler) this.owner).owner).loadingAnimation.setVisibility(8);
                return;
            // Cases 21 to 23 hide the episode screen's back button and show its error view; 21 and
            // 22 reach the activity through a ServerTaskHandler, while 23 uses a SourceCallback
            // and expects a JSONException payload.
            case 21:
                System.out.println(((IOException) this.payload).getMessage());
                ((Episeod_Activity_BO) ((ServerTaskHandler) this.owner).fourth).backButton.setVisibility(8);
                Episeod_Activity_BO.showError((Episeod_Activity_BO) ((ServerTaskHandler) this.owner).fourth);
                return;
            case 22:
                System.out.println(((Exception) this.payload).getMessage());
                ((Episeod_Activity_BO) ((ServerTaskHandler) this.owner).fourth).backButton.setVisibility(8);
                Episeod_Activity_BO.showError((Episeod_Activity_BO) ((ServerTaskHandler) this.owner).fourth);
                return;
            case 23:
                System.out.println(((JSONException) this.payload).getMessage());
                ((Episeod_Activity_BO) ((SourceCallback) this.owner).target).backButton.setVisibility(8);
                Episeod_Activity_BO.showError((Episeod_Activity_BO) ((SourceCallback) this.owner).target);
                return;
            // Cases 24 and 25 show the error view of the Info_Activity_BO held by the ScrapeTask,
            // for an IOException or any Exception respectively.
            case 24:
                System.out.println(((IOException) this.payload).getMessage());
                Info_Activity_BO.showError((Info_Activity_BO) ((ScrapeTask) this.owner).owner);
                return;
            case 25:
                System.out.println(((Exception) this.payload).getMessage());
                Info_Activity_BO.showError((Info_Activity_BO) ((ScrapeTask) this.owner).owner);
                return;
            // Same check as case 10 for Info_Activity_BO, with its own marker substring and a
            // UiTaskRunnable as the UI-thread follow-up.
            case 26:
                if (((String) this.payload).contains("moviewitcher")) {
                    ((Info_Activity_BO) this.owner).setContentView(R.layout.error_info);
                    return;
                } else {
                    ((Info_Activity_BO) this.owner).runOnUiThread(new UiTaskRunnable(this, 8));
                    return;
                }
            // Hides the progress view and back button before showing the list screen's error view.
            case 27:
                System.out.println(((IOException) this.payload).getMessage());
                ((List_Activity_BO) ((TaskHandler) this.owner).owner).progressView.setVisibility(8);
                ((List_Activity_BO) ((TaskHandler) this.owner).owner).backButton.setVisibility(8);
                List_Activity_BO.showError((List_Activity_BO) ((TaskHandler) this.owner).owner);
                return;
            // Delivers a page of scraped items to List_Activity_BO; the payload must be an
            // ArrayList.
            case 28:
                Object items = this.payload;
                ((List_Activity_BO) ((TaskHandler) this.owner).owner).progressView.setVisibility(8);
                ((List_Activity_BO) ((TaskHandler) this.owner).owner).backButton.setVisibility(8);
                // When showTitle is 1, a new adapter is built for the items and attached along
                // with the episodeNumber layout manager; otherwise the items are appended to the
                // existing adapter, which must already exist or addItems throws
                // NullPointerException.
                if (((List_Activity_BO) ((TaskHandler) this.owner).owner).showTitle == 1) {
                    ((List_Activity_BO) ((TaskHandler) this.owner).owner).listAdapter = new MediaListAdapter(2, (List_Activity_BO) ((TaskHandler) this.owner).owner, (ArrayList) items);
                    ((List_Activity_BO) ((TaskHandler) this.owner).owner).recyclerView.setLayoutManager(((List_Activity_BO) ((TaskHandler) this.owner).owner).episodeNumber);
                    ((List_Activity_BO) ((TaskHandler) this.owner).owner).recyclerView.setAdapter(((List_Activity_BO) ((TaskHandler) this.owner).owner).listAdapter);
                } else {
                    ((List_Activity_BO) ((TaskHandler) this.owner).owner).listAdapter.addItems((ArrayList) items);
                }
                ((List_Activity_BO) ((TaskHandler) this.owner).owner).dnsButton = false;
                // A page shorter than 24 items sets detailUrl to true: 10 items sets it, while
                // exactly 24 leaves it as it was. dnsButton has already been reset to false for
                // every page.
                if (((ArrayList) items).size() < 24) {
                    ((List_Activity_BO) ((TaskHandler) this.owner).owner).detailUrl = true;
                    return;
                }
                return;
            // Any taskType without its own case, including negatives and values above 28, lands
            // here and expects an IOException payload and a ServerTaskHandler holding a
            // SearchActivity_BO.
            default:
                System.out.println(((IOException) this.payload).getMessage());
                ((SearchActivity_BO) ((ServerTaskHandler) this.owner).fourth).progressView.setVisibility(8);
                Toast.makeText((SearchActivity_BO) ((ServerTaskHandler) this.owner).fourth, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Builds a case-7 runnable that runs the Callable and completes the given task with its value
     * or exception.
     */
    public TaskRunnable2(CompletableTask task, Callable callable) {
        this.taskType = 7;
        this.payload = task;
        this.owner = callable;
    }
}
