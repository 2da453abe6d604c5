/*
 * Posted to the UI thread by ShuffledVideosCallback mode 0. On success it binds the shuffled
 * movieItems to the preview pager and then chains the next page request; otherwise it hides the
 * loading view and switches the fragment to its offline state.
 */
package app.home4;

import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;

import app.adapter.HomePagerAdapter;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.Request;

public  final class VideoLoadTask implements Runnable {
	public final int mode;
	public final ShuffledVideosCallback target;

	public VideoLoadTask(
			ShuffledVideosCallback target,
			int mode
	) {
		this.mode = mode;
		this.target = target;
	}

	public final void run() {
		switch (mode) {
			case 0: {
				if(target.fragment.getActivity()!=null) {
					HomeFragment fragment = target.fragment;
					// The pager is built over the fragment's own movieItems list, with 4 as the
					// first argument.
					HomePagerAdapter pagerAdapter1 = new HomePagerAdapter(4, fragment.getContext(), fragment.movieItems);
					fragment.previewPager.setAdapter(pagerAdapter1);
					pagerAdapter1.notifyDataSetChanged();

					HttpClient okHttpClient = new HttpClient();
					HttpClient2 wrappedClient = new HttpClient2(okHttpClient);
					// The page URL is mainUrl plus moviesUrl, sent with a desktop browser
					// User-Agent header.
					Request rawRequest = LogRequestDialogUtils.requestWithHeader(fragment.mainUrl + fragment.moviesUrl, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");

					androidx.appcompat.widget.BaseRequest FsRequest = new androidx.appcompat.widget.BaseRequest(rawRequest);

					// A fresh counter gives this request its own retries. LatestVideosCallback
					// mode 1 fills contentItems and posts HomeLayoutTask.
					int[] retryCount = {0};

					// Load the latest videos page once the slider is shown
					wrappedClient.newCall(FsRequest).enqueue(new LatestVideosCallback(
							fragment, retryCount, wrappedClient, FsRequest, 1
					));

				}
			}
			break;
			default: {
				// Loading failed: hide the progress view and show the offline state
				target.fragment.loadingAnimation.setVisibility(View.GONE);
				HomeFragment.showOfflineState(target.fragment);
			} break;
		}
	}
}
