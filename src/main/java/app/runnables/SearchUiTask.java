/*
 * Applies search results and failures to the SM search activity, reaching it through the
 * dispatcher's target field. Step 0 handles a finished request: it creates the grid adapter on
 * first use or refreshes it, then counts completions. When the last completion leaves no results,
 * step 0 posts step 4 to show the empty-state text. Steps 1 to 3 hide the animation and show a
 * long toast, each with its own message.
 */
package app.runnables;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SM.Activity.SearchActivity_SM;

import app.listeners.ResultDispatcher;
import app.adapters.ItemAdapter;

public final class SearchUiTask implements Runnable {
    public final int step;
    public final ResultDispatcher host;

    public SearchUiTask(ResultDispatcher dispatcher, int step) {
        this.step = step;
        this.host = dispatcher;
    }

    @Override
    public final void run() {
        int i = this.step;
        switch (i) {
            case 0:
                RecyclerView.Adapter<?> adapter = ((SearchActivity_SM) this.host.target).searchAdapter;
                // The adapter is created lazily over the shared results list, so later completions
                // only need notifyDataSetChanged to show added items.
                if (adapter == null) {
                    ((SearchActivity_SM) this.host.target).searchAdapter = new ItemAdapter(1, (SearchActivity_SM) this.host.target, ((SearchActivity_SM) this.host.target).results);
                    ((SearchActivity_SM) this.host.target).recyclerView.setLayoutManager(((SearchActivity_SM) this.host.target).gridLayoutManager);
                    ((SearchActivity_SM) this.host.target).recyclerView.setAdapter(((SearchActivity_SM) this.host.target).searchAdapter);
                } else {
                    // With pageSize 3, only the third completion through this step can post step
                    // 4, and only if results is still empty then.
                    adapter.notifyDataSetChanged();
                }
                // Once every request has finished without results, show the empty message.
                if (((SearchActivity_SM) this.host.target).pageCount.incrementAndGet() == ((SearchActivity_SM) this.host.target).pageSize && ((SearchActivity_SM) this.host.target).results.isEmpty()) {
                    ((SearchActivity_SM) this.host.target).runOnUiThread(new SearchUiTask(this.host, 4));
                }
                ((SearchActivity_SM) this.host.target).progressBar.setVisibility(8);
                ((SearchActivity_SM) this.host.target).lottieView.setVisibility(8);
                return;
            // Steps 1 to 3 differ only in their toast text; none of them hides progressBar.
            case 1:
                ((SearchActivity_SM) this.host.target).lottieView.setVisibility(8);
                Toast.makeText((SearchActivity_SM) this.host.target, "لقد حدث خطأ, يرجى إعادة المحاولة", Toast.LENGTH_LONG).show();
                return;
            case 2:
                ((SearchActivity_SM) this.host.target).lottieView.setVisibility(8);
                Toast.makeText((SearchActivity_SM) this.host.target, "حدث استثناء داخلي", Toast.LENGTH_LONG).show();
                return;
            case 3:
                ((SearchActivity_SM) this.host.target).lottieView.setVisibility(8);
                Toast.makeText((SearchActivity_SM) this.host.target, "لقد حدث خطأ, يرجى اعادة المحاولة", Toast.LENGTH_LONG).show();
                return;
            // Step 4, and any other value, shows the empty-result text taken from R.string.fav.
            default:
                ((SearchActivity_SM) this.host.target).errorText.setText(((SearchActivity_SM) this.host.target).getResources().getString(R.string.fav));
                ((SearchActivity_SM) this.host.target).errorText.setVisibility(0);
                return;
        }
    }
}
