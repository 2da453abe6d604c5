/*
 * Handles the HTTP reply for a listing page and turns it into entries on the HomeFragment. The int
 * mode picks which fragment list receives the entries, which title selector is used, and which
 * Runnable is posted to the UI thread afterwards; onFailure and onResponse switch on the same
 * mode. On an IOException the same request is re-enqueued with this same callback, so the mode and
 * the shared retry counter carry over between attempts. Parsing runs in the callback itself; only
 * the follow-up work is handed to runOnUiThread.
 */
package app.home4;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;

import app.callback3.UiTaskRunnable;
import app.scrape3.ResultRunnable;
import app.source.FhImageEntry;
import calls.HttpCall;
import nodes.HtmlElement;
import parsing.HtmlParser;
import selection.HtmlElements;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

public final   class LatestVideosCallback  implements HttpCallback{

		public final int mode;
		/**
		 * One-element array, so the count survives re-enqueueing and is shared with the caller;
		 * only onFailure reads and raises it.
		 */
		public final int[] retryCounter;
		public final HomeFragment fragment;
		public final HttpClient2 client;
		public final BaseRequest request;


		public LatestVideosCallback(HomeFragment fragment,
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
					// The check comes before the increment. From 0 the counter goes to 1, 2 and 3
					// across three re-sends, and the fourth failure finds 3 and reports instead,
					// so a request is tried at most four times. enqueue(this) means the next
					// outcome is handled in the same mode.
					if (retryCounter[0] < 3) {
						retryCounter[0]++;
						client.newCall(request).enqueue(this);
					} else {
						// Nothing is posted when getActivity() returns null; the error is then
						// only printed. Each mode passes its own integer to ResultRunnable: 9
						// here, then 12, 15 and 19.
						if (fragment.getActivity() != null) {
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 9));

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
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 12));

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
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 15));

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
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 19));

						}
					}
				} break;
			}
		}

		@Override
		public void onResponse(HttpCall call, HttpResponse response) {
			ResponseBody responseBody = response.body;
			boolean  isSuccessful = response.successful;
			// The body of a failed reply is closed at once, because only successful replies read
			// it below. Mode 1 and default then post their failure task, while modes 0 and 2 do
			// nothing more.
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
							// The three selections are matched by the index j, so thumbnail, link
							// and title must appear in the same order in the page. Mode 0 and
							// default take the title from span.limiter; modes 1 and 2 take the
							// whole title link text.
							HtmlElements imageElements = doc.select("ul.latest-data li.video-grid div.thumb a img");
							HtmlElements contentElements = doc.select("ul.latest-data li.video-grid div.thumb a");
							HtmlElements titleElements = doc.select("ul.latest-data li.video-grid div.data div.col-2 h2.title a span.limiter");
							// Caps the list at 24 entries and counts by thumbnails: 30 thumbnails
							// give 24 entries, 10 give 10, and none gives an empty loop.
							int minSize = Math.min(imageElements.size(), 24);
							for (int j = 0; j < minSize; j++) {
								// The thumbnail URL comes from data-src rather than src and passes
								// through HomeFragment.stripResolution before it is stored.
								String image = HomeFragment.stripResolution(imageElements.elementAt(j).attr("data-src"));
								String content = contentElements.elementAt(j).attr("href");
								// Removes a fixed word list as whole words regardless of case,
								// turns runs of whitespace into one space and trims the ends. A
								// title made of a listed word between two other words ends up as
								// those two words with a single space between them.
								String title = titleElements.elementAt(j).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
								// Entries are appended to what the list already holds; nothing is
								// cleared first.
								fragment.favoriteItems.add(new FhImageEntry(image, title, content));
							}if (fragment.getActivity() != null) {
								fragment.getActivity().runOnUiThread(new UiTaskRunnable(this,28));

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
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
							System.out.println("size : " + minSize);
							for (int j = 0; j < minSize; j++) {
								String image = HomeFragment.stripResolution(imageElements.elementAt(j).attr("data-src"));
								String content = contentElements.elementAt(j).attr("href");
								String title = titleElements.elementAt(j).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
								fragment.contentItems.add(new FhImageEntry(image, title, content));
							}if (fragment.getActivity() != null) {
								// Success and an unsuccessful reply both go through
								// HomeLayoutTask, told apart by 0 and 1.
								fragment.getActivity().runOnUiThread(new HomeLayoutTask(this,0));
							}
						}else {
							if (fragment.getActivity() != null) {
								fragment.getActivity().runOnUiThread(new HomeLayoutTask(this,1));
							}
						}
					}catch (Exception e) {
						e.printStackTrace();
						if (fragment.getActivity() != null) {
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 13));
						}
					}
				} break;

				case 2:{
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
								fragment.favoriteItems.add(new FhImageEntry(image, title, content));
							}if (fragment.getActivity() != null) {
								fragment.getActivity().runOnUiThread(new ScreenLoadTask(this,0));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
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
							System.out.println("size : " + minSize);
							for (int j = 0; j < minSize; j++) {
								String image = HomeFragment.stripResolution(imageElements.elementAt(j).attr("data-src"));
								String content = contentElements.elementAt(j).attr("href");
								String title = titleElements.elementAt(j).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
								fragment.contentItems.add(new FhImageEntry(image, title, content));
							}if (fragment.getActivity() != null) {
								fragment.getActivity().runOnUiThread(new HomeLayoutRefreshTask(this,0));

							}
						}else {
							if (fragment.getActivity() != null) {
								fragment.getActivity().runOnUiThread(new HomeLayoutRefreshTask(this,1));

							}
						}
					}catch (Exception e) {
						e.printStackTrace();
						if (fragment.getActivity() != null) {
							fragment.getActivity().runOnUiThread(new ResultRunnable(this, e, 20));
						}
					}
				} break;
			}

		}

	}
