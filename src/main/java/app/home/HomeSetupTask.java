/*
 * Multi-purpose UI-thread Runnable whose action code decides both the type of its target and what
 * runs. Code 1 takes a HomeFragment and starts five requests, each built from the domain plus a
 * config path and each with its own client, request and callback. It then sets the label texts and
 * wires CategoryClickListeners that point back at this task. Codes 0 and 2 bind a horizontal
 * ItemAdapter to a recycler for PosterListCallback or GenreListCallback, and code 3 calls
 * SearchDialogFragment.fetchPage. Any other code does nothing.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.LogRequestDialogUtils;


import app.adapters.ItemAdapter;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class HomeSetupTask implements Runnable {
    /**
     * Selects the branch in run and also fixes the runtime type that target must have:
     * PosterListCallback for 0, HomeFragment for 1, GenreListCallback for 2 and
     * SearchDialogFragment for 3. A mismatch throws ClassCastException.
     */
    public final int action;
    /**
     * Held as Object because the branches cast it to different types; CategoryClickListener later
     * reads it back as a HomeFragment.
     */
    public final Object target;

    public HomeSetupTask(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Case 0 binds sixthList to seventhRecycler through fifthAdapter, and the numbers
                // in these names do not line up, so follow the fields themselves.
                PosterListCallback posterListCallback = (PosterListCallback) this.target;
                posterListCallback.fragment.fifthAdapter = new ItemAdapter(10, posterListCallback.fragment.getContext(), posterListCallback.fragment.sixthList);
                posterListCallback.fragment.seventhRecycler.setAdapter(posterListCallback.fragment.fifthAdapter);
                // The layout manager takes the recycler's own context and lays items out
                // horizontally without reversing them; setHasFixedSize is called after refresh.
                posterListCallback.fragment.seventhRecycler.setLayoutManager(new LinearLayoutManager(posterListCallback.fragment.seventhRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
                posterListCallback.fragment.fifthAdapter.refresh();
                posterListCallback.fragment.seventhRecycler.setHasFixedSize(true);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int i = HomeFragment.DEFAULT_STATE;
                homeFragment.getClass();
                // Each of the five requests gets its own HttpClient wrapped in its own
                // HttpClient2, so no client object is shared between them.
                HttpClient linkedHttpClient = new HttpClient();
                HttpClient2 pendingLinkedHttpClient = new HttpClient2(linkedHttpClient);
                HttpRequest linkRequest;
                // Picks one of five paths from the result of LogRequestDialogUtils.randomIndex(4). Results 0 to 3 map to
                // configValue2, 5, 4 and 3, and any other result falls to configValue6. This
                // request's callback is GenreListCallback with action 1.
                switch (LogRequestDialogUtils.randomIndex(4)) {
                    case 0:
                        linkRequest = LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue2, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        break;
                    case 1:
                        linkRequest = LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue5, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        break;
                    case 2:
                        linkRequest = LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue4, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        break;
                    case 3:
                        linkRequest = LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue3, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        break;
                    default:
                        linkRequest = LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue6, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        break;
                }
                // The same wrapped BaseRequest is passed to a(...) and also stored in the
                // callback, together with the HttpClient2 it went through.
                androidx.appcompat.widget.BaseRequest linkedRequest = new androidx.appcompat.widget.BaseRequest(linkRequest);
                // A one-element array starting at 0 goes to the callback. A new array is made
                // before each later request, so each callback gets its own counter and none is
                // shared.
                int[] attemptCount = new int[]{0};
                pendingLinkedHttpClient.a(linkedRequest).e(new GenreListCallback(homeFragment, attemptCount, pendingLinkedHttpClient, linkedRequest, 1));
                HttpClient linkedHttpClient1 = new HttpClient();
                HttpClient2 pendingLinkedHttpClient1 = new HttpClient2(linkedHttpClient1);
                // The second request always uses configValue2, so when the random pick above
                // returns 0, the same path is requested twice, once with GenreListCallback code 1
                // and once with code 2.
                androidx.appcompat.widget.BaseRequest linkedRequest1 = new androidx.appcompat.widget.BaseRequest(LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue2, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36"));
                attemptCount = new int[]{0};
                pendingLinkedHttpClient1.a(linkedRequest1).e(new GenreListCallback(homeFragment, attemptCount, pendingLinkedHttpClient1, linkedRequest1, 2));
                HttpClient linkedHttpClient2 = new HttpClient();
                HttpClient2 pendingLinkedHttpClient2 = new HttpClient2(linkedHttpClient2);
                HttpRequest linkRequest1 = LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue4, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                androidx.appcompat.widget.BaseRequest AppHttpRequest = new androidx.appcompat.widget.BaseRequest(linkRequest1);
                attemptCount = new int[]{0};
                // The third and fifth requests use PosterListCallback with codes 0 and 1, while
                // the fourth uses GenreListCallback code 0 on configValue5.
                pendingLinkedHttpClient2.a(AppHttpRequest).e(new PosterListCallback(homeFragment, attemptCount, pendingLinkedHttpClient2, AppHttpRequest, 0));
                HttpClient linkedHttpClient3 = new HttpClient();
                HttpClient2 pendingLinkedHttpClient3 = new HttpClient2(linkedHttpClient3);
                HttpRequest getRequest = LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue5, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                androidx.appcompat.widget.BaseRequest PendingHttpRequest = new androidx.appcompat.widget.BaseRequest(getRequest);
                attemptCount = new int[]{0};
                pendingLinkedHttpClient3.a(PendingHttpRequest).e(new GenreListCallback(homeFragment, attemptCount, pendingLinkedHttpClient3, PendingHttpRequest, 0));
                HttpClient linkedHttpClient4 = new HttpClient();
                HttpClient2 pendingLinkedHttpClient4 = new HttpClient2(linkedHttpClient4);
                HttpRequest linkRequest2 = LogRequestDialogUtils.requestWithHeader(homeFragment.domain + homeFragment.configValue6, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                androidx.appcompat.widget.BaseRequest AppHttpRequest1 = new androidx.appcompat.widget.BaseRequest(linkRequest2);
                attemptCount = new int[]{0};
                pendingLinkedHttpClient4.a(AppHttpRequest1).e(new PosterListCallback(homeFragment, attemptCount, pendingLinkedHttpClient4, AppHttpRequest1, 1));
                // The label texts are set right after the requests are issued. The texts on
                // seriesLabel and allLabel match the titles CategoryClickListener sends for codes
                // 0 and 2, while movieLabel's text is not set here.
                homeFragment.allLabel.setText("الكرتون");
                homeFragment.seriesLabel.setText("هندي");
                homeFragment.labelOne.setText("احدث الأفلام");
                homeFragment.labelTwo.setText("احدث الأعمال الهندية");
                homeFragment.labelFive.setText("احدث الأعمال التركية");
                // The listeners receive this task rather than the fragment, and
                // CategoryClickListener reaches the fragment through target, which is the
                // HomeFragment in this branch.
                homeFragment.seriesLabel.setOnClickListener(new CategoryClickListener(this, 0));
                homeFragment.movieLabel.setOnClickListener(new CategoryClickListener(this, 1));
                homeFragment.allLabel.setOnClickListener(new CategoryClickListener(this, 2));
                homeFragment.searchIcon.setOnClickListener(new CategoryClickListener(this, 3));
                return;
            case 2:
                // Case 2 mirrors case 0 for GenreListCallback, binding thirdList to secondRecycler
                // through secondAdapter.
                GenreListCallback genreListCallback = (GenreListCallback) this.target;
                genreListCallback.fragment.secondAdapter = new ItemAdapter(10, genreListCallback.fragment.getContext(), genreListCallback.fragment.thirdList);
                genreListCallback.fragment.secondRecycler.setAdapter(genreListCallback.fragment.secondAdapter);
                genreListCallback.fragment.secondRecycler.setLayoutManager(new LinearLayoutManager(genreListCallback.fragment.secondRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
                genreListCallback.fragment.secondAdapter.refresh();
                genreListCallback.fragment.secondRecycler.setHasFixedSize(true);
                return;
            case 3:
                SearchDialogFragment.fetchPage((SearchDialogFragment) this.target);
                return;
            // case 4 and default (gRPC OkHttp transport sink/session internals) merged here by R8: no first-commit call selects them.
        }
    }
}
