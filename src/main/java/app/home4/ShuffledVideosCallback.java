/*
 * Handles the reply for a listing page much like LatestVideosCallback, but the modes fill
 * different lists. Modes 0 and 2 fill the fragment's movieItems with ServerEntry objects and
 * shuffle that list, while mode 1 and default fill genreItems with FhImageEntry objects. Failures
 * re-send the same request with this callback until the shared counter reaches 3, then report
 * through ResultRunnable. After a successful parse each mode posts its own follow-up Runnable to
 * the UI thread, and mode 0's VideoLoadTask goes on to start the next page request.
 */
package app.home4;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;
import java.util.Collections;

import app.callback3.UiTaskRunnable;
import app.scrape3.ResultRunnable;
import app.source.FhImageEntry;
import app.source.ServerEntry;
import calls.HttpCall;
import nodes.HtmlElement;
import parsing.HtmlParser;
import selection.HtmlElements;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

public final   class ShuffledVideosCallback  implements HttpCallback{

		public final int mode;
		/**
		 * onFailure raises this shared one-element counter on each re-send and stops re-sending
		 * once it holds 3, so a caller that passes an array already at 3 gets no retry.
		 */
		public final int[] retryCounter;
		public final HomeFragment fragment;
		public final HttpClient2 client;
		public final BaseRequest request;


		public ShuffledVideosCallback(HomeFragment fragment,
									  int[] retry,
									  HttpClient2 client,
									  BaseRequest request,
									  int mode) {
			this.mode = mode;
			this.fragment = fragment;
			this.retryCounter = retry;
			this.client = client;
			this.request = request;
		}

		@Override
		public void onFailure(IOException e) {
			// Each mode retries up to three times before reporting the error on the UI thread
			switch (mode) {
				case 0: {
					e.printStackTrace();
					// Counter values 0, 1 and 2 each trigger a re-send with this callback and the
					// same request. The failure that finds 3 reports instead, for four attempts in
					// all.
					if (retryCounter[0] < 3) {
						retryCounter[0]++;
						client.newCall(request).enqueue(this);
					} else {
						// When getActivity() returns null the exception is only printed. The
						// reported integers differ per mode: 10, 14, 17 and 21.
						if (fragment.getActivity() != null) {
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 10));

						}
					}
				} break;
				case 1: {
					e.printStackTrace();
					if (retryCounter[0] < 3) {
						retryCounter[0]++;
						client.newCall(request).enqueue(this);
					} else {
						if (fragment.getActivity() != null) {
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 14));

						}
					}
				}break;
				case 2: {
					e.printStackTrace();
					if (retryCounter[0] < 3) {
						retryCounter[0]++;
						client.newCall(request).enqueue(this);
					} else {
						if (fragment.getActivity() != null) {
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 17));

						}
					}
				} break;
				default: {
					e.printStackTrace();
					if (retryCounter[0] < 3) {
						retryCounter[0]++;
						client.newCall(request).enqueue(this);
					} else {
						if (fragment.getActivity() != null) {
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 21));

						}
					}
				} break;
			}
		}

		@Override
		public void onResponse(HttpCall call, HttpResponse response) {
			ResponseBody responseBody = response.body;
			boolean  isSuccessful = response.successful;
			// A failed reply's body is closed here and never read. Modes 0 and 2 then post their
			// task with 1, while mode 1 and default do nothing further.
			if (!isSuccessful) {
				try {
					responseBody.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			switch (mode) {
				case 0: {
					try {
						if (isSuccessful) {
							String responseData = responseBody.string();
							HtmlElement doc = HtmlParser.parse(responseData);
							HtmlElements imageElements = doc.select("ul.latest-data li.video-grid div.thumb a img");
							HtmlElements contentElements = doc.select("ul.latest-data li.video-grid div.thumb a");
							HtmlElements titleElements = doc.select("ul.latest-data li.video-grid div.data div.col-2 h2.title a");
							// At most 24 entries, counted from thumbnails. The link and title
							// selections are read at the same index j, so they must list the items
							// in the same order.
							int minSize = Math.min(imageElements.size(), 24);
							for (int j = 0; j < minSize; j++) {
								String image = HomeFragment.stripResolution(imageElements.elementAt(j).attr("data-src"));
								String content = contentElements.elementAt(j).attr("href");
								// Same title cleanup as in LatestVideosCallback: listed words are
								// removed as whole words regardless of case, whitespace is
								// collapsed and the ends are trimmed.
								String title = titleElements.elementAt(j).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
								// ServerEntry receives title, image and link in that order,
								// whereas FhImageEntry receives the image first.
								fragment.movieItems.add(new ServerEntry(title, image, content));
								// Shuffling inside the loop reorders the whole list after every
								// add, including entries already there before this reply. Only the
								// order after the last add survives; with 24 entries the list is
								// shuffled 24 times.
								Collections.shuffle(fragment.movieItems);
							}if (fragment.getActivity() != null) {
								// VideoLoadTask mode 0 fills the preview pager from movieItems and
								// then requests the next page; mode 1 shows the offline state.
								fragment.getActivity().runOnUiThread(new VideoLoadTask(this,0));

							}
						}else {
							if (fragment.getActivity() != null) {
								fragment.getActivity().runOnUiThread(new VideoLoadTask(this,1));
							}
						}
					} catch (Exception e) {
						// Parse errors in mode 0 are reported with 11 (18 in mode 2); mode 1 and
						// default only print them.
						e.printStackTrace();
						if (fragment.getActivity() != null) {
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 11));

						}
					}
				}break;

				case 1:{
					try {
						if (isSuccessful) {
							String responseData = responseBody.string();
							HtmlElement doc = HtmlParser.parse(responseData);
							HtmlElements imageElements = doc.select("ul.latest-data li.video-grid div.thumb a img");
							HtmlElements contentElements = doc.select("ul.latest-data li.video-grid div.thumb a");
							HtmlElements titleElements = doc.select("ul.latest-data li.video-grid div.data div.col-2 h2.title a");
							int minSize = Math.min(imageElements.size(), 24);
							for (int j = 0; j < minSize; j++) {
								String image = HomeFragment.stripResolution(imageElements.elementAt(j).attr("data-src"));
								String content = contentElements.elementAt(j).attr("href");
								String title = titleElements.elementAt(j).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
								// Genre entries here use the plain title link text; default uses
								// span.limiter instead.
								fragment.genreItems.add(new FhImageEntry(image, title, content));
							}if (fragment.getActivity() != null) {
								fragment.getActivity().runOnUiThread(new UiTaskRunnable(this,29));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;

				case 2:{
					try {
						if (isSuccessful) {
							String responseData = responseBody.string();
							HtmlElement doc = HtmlParser.parse(responseData);
							HtmlElements imageElements = doc.select("ul.latest-data li.video-grid div.thumb a img");
							HtmlElements contentElements = doc.select("ul.latest-data li.video-grid div.thumb a");
							HtmlElements titleElements = doc.select("ul.latest-data li.video-grid div.data div.col-2 h2.title a span.limiter");
							int minSize = Math.min(imageElements.size(), 24);
							for (int j = 0; j < minSize; j++) {
								String image = HomeFragment.stripResolution(imageElements.elementAt(j).attr("data-src"));
								String content = contentElements.elementAt(j).attr("href");
								String title = titleElements.elementAt(j).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
								fragment.movieItems.add(new ServerEntry(title, image, content));
								Collections.shuffle(fragment.movieItems);
							}if (fragment.getActivity() != null) {
								// LoadHomeDataTask gets 0 after a successful parse and 1 when the
								// reply was unsuccessful.
								fragment.getActivity().runOnUiThread(new LoadHomeDataTask(this,0));

							}
						}else {
							if (fragment.getActivity() != null) {

								fragment.getActivity().runOnUiThread(new LoadHomeDataTask(this,1));

							}
						}
					}catch (Exception e) {
						e.printStackTrace();
						if (fragment.getActivity() != null) {

							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 18));
						}
					}
				} break;

				default: {
					try {
						if (isSuccessful) {
							String responseData = responseBody.string();
							HtmlElement doc = HtmlParser.parse(responseData);
							HtmlElements imageElements = doc.select("ul.latest-data li.video-grid div.thumb a img");
							HtmlElements contentElements = doc.select("ul.latest-data li.video-grid div.thumb a");
							HtmlElements titleElements = doc.select("ul.latest-data li.video-grid div.data div.col-2 h2.title a span.limiter");
							int minSize = Math.min(imageElements.size(), 24);
							for (int j = 0; j < minSize; j++) {
								String image = HomeFragment.stripResolution(imageElements.elementAt(j).attr("data-src"));
								String content = contentElements.elementAt(j).attr("href");
								String title = titleElements.elementAt(j).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
								fragment.genreItems.add(new FhImageEntry(image, title, content));
							}if (fragment.getActivity() != null) {
								// Default hands off to ScreenLoadTask with 2, while
								// LatestVideosCallback mode 2 uses 0.
								fragment.getActivity().runOnUiThread(new ScreenLoadTask(this,2));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} break;
			}

		}

	}
