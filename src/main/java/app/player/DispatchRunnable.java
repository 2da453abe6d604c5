/*
 * Executes one task per instance, picked by the integer mode given to the constructor, against a
 * single target object that run() casts to the type that mode expects. Many modes act on UI that a
 * callback or activity owns: hiding a progress view, marking loading done, or building a
 * horizontal list from items a fragment already holds. Other modes start requests: modes 5 and 19
 * fire five catalog requests for a home fragment, 8 and 24 fetch a detail page, 15 posts up to two
 * forms, and 22 fetches a source through an HTTP proxy. Each started request is handed to a
 * callback that carries the owner and its own number, so results come back through those callbacks
 * rather than through this class. Callers must pair mode and target correctly, since a mismatch
 * only fails with ClassCastException when run() executes.
 */
package app.player;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.callback.ResponseHandler2;
import app.callback.VideoSourceHandler;
import app.callback2.CatalogCallback;
import app.callback2.CategoryClickListener;
import app.callback2.ErrorHandlerTask;
import app.callback2.SeriesFragment;
import app.callback2.ResponseCallback;
import app.callback2.SearchDialogFragment;
import app.extractor2.DecryptedResponseHandler;
import app.extractor2.EmbedResponseHandler;
import app.extractor2.HostStreamCallback;
import app.home2.HomeFetchCallback;
import app.home2.ListFetchCallback;
import app.core.PageData;
import app.adapters.ItemAdapter;
import app.model.ServerItem;
import app.runnables.RequestInterceptor;
import app.runnables.ProxyAuthenticator;
import app.runnables.ServerSourceCallback;
import app.runnables.TaggedCallback;
import app.runnables.VideoHostCallback;
import app.scrape.ResponseRouter;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import app.scraper2.ResponseHandler;
import util.RegexUtils;
import app.urls.UrlEncoding;

import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.List_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.SearchActivity_SA;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.List_Activity_SM;

import net.jalvovia.FormBody;
import net.jalvovia.FormBuilder;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;

import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several UI or network tasks on the given target, chosen by mode.
 */
public final class DispatchRunnable implements Runnable {
	
	/**
	 * Selects the branch of run(); values 0 to 28 each have a case, and any other value takes the
	 * default, which treats target as a ServerSourceCallback.
	 */
	public final int mode;
	
	/**
	 * The object run() works on; its required runtime type depends on mode, for example a
	 * LinkFetchCallback for 0, a SeriesFragment for 5 and an Info_Activity_SM for 24.
	 */
	public final Object target;
	
	/**
	 * Stores the pair without checking it; a target that does not match mode is only detected when
	 * run() casts it.
	 */
	public DispatchRunnable(Object target,int mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override
	public final void run() {
		// Shared scratch string, empty on entry; mode 15 fills it with the "f=" value and mode 24
		// with the URL path, and both read it back to build a request.
		String text = "";
		Object item = this.target;
		// Each case casts target to one fixed type, so a mismatch throws ClassCastException. The
		// setVisibility(8) calls used throughout pass View.GONE, which hides the view and frees
		// its layout space.
		switch (mode) {
			case 0:
				LinkFetchCallback linkCallback = (LinkFetchCallback)item;
				// Hides the activity's progress indicator once this callback is done; modes 1, 13,
				// 16, 27, 28 and the default do the same for their own callback types.
				linkCallback.activity.progressView.setVisibility(8);
				break;
			case 1:
				SourceFetchCallback sourceCallback = (SourceFetchCallback)item;
				sourceCallback.activity.progressView.setVisibility(8);
				break;
			case 2:
				ResponseCallback thirdRowCallback = (ResponseCallback)item;
				ArrayList thirdItems = thirdRowCallback.fragment.allItems;
				// Binds the fragment's allItems to thirdRowList through a new MediaListAdapter
				// built with 28; each run replaces whatever adapter thirdAdapter held before.
				Context thirdContext = thirdRowCallback.fragment.getContext();
				// Rows 2 to 4, 6, 17, 18 and 20 all follow the same order: create the adapter,
				// attach it, set the layout manager, call notifyDataSetChanged(), then mark the size fixed.
				thirdRowCallback.fragment.thirdAdapter = new MediaListAdapter(28, thirdContext, thirdItems);
				thirdRowCallback.fragment.thirdRowList.setAdapter(thirdRowCallback.fragment.thirdAdapter);
				thirdRowCallback.fragment.thirdRowList.setLayoutManager(new LinearLayoutManager(thirdRowCallback.fragment.thirdRowList.getContext(), LinearLayoutManager.HORIZONTAL, false));
				thirdRowCallback.fragment.thirdAdapter.notifyDataSetChanged();
				thirdRowCallback.fragment.thirdRowList.setHasFixedSize(true);
				break;
			case 3:
				CatalogCallback fourthRowCallback = (CatalogCallback)item;
				// Same row setup as mode 2, but featuredItems go into fourthRowList, and the
				// target is a CatalogCallback instead of a ResponseCallback.
				ArrayList fourthItems = fourthRowCallback.fragment.featuredItems;
				Context fourthContext = fourthRowCallback.fragment.getContext();
				fourthRowCallback.fragment.fourthAdapter = new MediaListAdapter(28, fourthContext, fourthItems);
				fourthRowCallback.fragment.fourthRowList.setAdapter(fourthRowCallback.fragment.fourthAdapter);
				fourthRowCallback.fragment.fourthRowList.setLayoutManager(new LinearLayoutManager(fourthRowCallback.fragment.fourthRowList.getContext(), LinearLayoutManager.HORIZONTAL, false));
				fourthRowCallback.fragment.fourthAdapter.notifyDataSetChanged();
				fourthRowCallback.fragment.fourthRowList.setHasFixedSize(true);
				break;
			case 4:
				ResponseCallback fifthRowCallback = (ResponseCallback)item;
				// Row setup for recentItems into fifthRowList, reached from a ResponseCallback
				// like mode 2.
				ArrayList fifthItems = fifthRowCallback.fragment.recentItems;
				Context fifthContext = fifthRowCallback.fragment.getContext();
				fifthRowCallback.fragment.fifthAdapter = new MediaListAdapter(28, fifthContext, fifthItems);
				fifthRowCallback.fragment.fifthRowList.setAdapter(fifthRowCallback.fragment.fifthAdapter);
				fifthRowCallback.fragment.fifthRowList.setLayoutManager(new LinearLayoutManager(fifthRowCallback.fragment.fifthRowList.getContext(), LinearLayoutManager.HORIZONTAL, false));
				fifthRowCallback.fragment.fifthAdapter.notifyDataSetChanged();
				fifthRowCallback.fragment.fifthRowList.setHasFixedSize(true);
				break;
			case 5:
				SeriesFragment homeFragment = (SeriesFragment)item;
				int initialFlag = SeriesFragment.INITIAL_FLAG;
				// Each of the five requests below gets its own HttpClient and HttpClient2 pair and
				// its own retry array, so the calls share no client object.
				HttpClient homeBuilder = new HttpClient();
				HttpClient2 homeClient = new HttpClient2(homeBuilder);
				StringBuilder homeUrlBuilder;
				// The index from randomIndex(5) picks which path follows siteUrl for this first
				// request: 0 backdropUrl, 1 releaseYear, 2 rating, 3 trailerUrl, 4 genre, and any
				// other value also takes genre. Only this request can reach backdropUrl; the other
				// picks repeat a path that one of the four fixed requests below also loads.
				switch (com.google.android.material.datepicker.LogRequestDialogUtils.randomIndex(5)) {
					case 0:
						homeUrlBuilder = new StringBuilder();
						homeUrlBuilder.append(homeFragment.siteUrl);
						homeUrlBuilder.append(homeFragment.backdropUrl);
						break;
					case 1:
						homeUrlBuilder = new StringBuilder();
						homeUrlBuilder.append(homeFragment.siteUrl);
						homeUrlBuilder.append(homeFragment.releaseYear);
						break;
					case 2:
						homeUrlBuilder = new StringBuilder();
						homeUrlBuilder.append(homeFragment.siteUrl);
						homeUrlBuilder.append(homeFragment.rating);
						break;
					case 3:
						homeUrlBuilder = new StringBuilder();
						homeUrlBuilder.append(homeFragment.siteUrl);
						homeUrlBuilder.append(homeFragment.trailerUrl);
						break;
					case 4:
						homeUrlBuilder = new StringBuilder();
						homeUrlBuilder.append(homeFragment.siteUrl);
						homeUrlBuilder.append(homeFragment.genre);
						break;
					default:
						homeUrlBuilder = new StringBuilder();
						homeUrlBuilder.append(homeFragment.siteUrl);
						homeUrlBuilder.append(homeFragment.genre);
				}
				// Every catalog URL here has the form siteUrl + path + "0" + browseEndpoint; with
				// siteUrl "S", path "P" and browseEndpoint "E" the result is "SP0E".
				String homeUrl = homeUrlBuilder.append("0").append(homeFragment.browseEndpoint).toString();
				// Each of the five requests carries the same fixed User-Agent value, set through
				// requestWithHeader.
				HttpRequest homeRequest = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(homeUrl,"User-Agent","okhttp/4.12.0");
				androidx.appcompat.widget.BaseRequest homeCall = new androidx.appcompat.widget.BaseRequest(homeRequest);
				// A fresh one-element array per request, so each call has its own counter that the
				// callback can update through the array reference it receives.
				int[] homeRetries = new int[]{0};
				// The trailing number goes to the callback; across the five requests the type and
				// number pairs are CatalogCallback 1, 2 and 0 and ResponseCallback 0 and 1, so no
				// two requests share a pair.
				homeClient.newCall(homeCall).enqueue(new CatalogCallback(homeFragment, homeRetries, homeClient, homeCall, 1));
				HttpClient trailerBuilder = new HttpClient();
				HttpClient2 trailerClient = new HttpClient2(trailerBuilder);
				HttpRequest trailerRequest = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(homeFragment.siteUrl + homeFragment.trailerUrl + "0" + homeFragment.browseEndpoint,"User-Agent","okhttp/4.12.0");
				androidx.appcompat.widget.BaseRequest trailerCall = new androidx.appcompat.widget.BaseRequest(trailerRequest);
				int[] trailerRetries = new int[]{0};
				trailerClient.newCall(trailerCall).enqueue(new CatalogCallback(homeFragment, trailerRetries, trailerClient, trailerCall, 2));
				HttpClient ratingBuilder = new HttpClient();
				HttpClient2 ratingClient = new HttpClient2(ratingBuilder);
				HttpRequest ratingRequest = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(homeFragment.siteUrl + homeFragment.rating + "0" + homeFragment.browseEndpoint,"User-Agent","okhttp/4.12.0");
				androidx.appcompat.widget.BaseRequest ratingCall = new androidx.appcompat.widget.BaseRequest(ratingRequest);
				int[] ratingRetries = new int[]{0};
				ratingClient.newCall(ratingCall).enqueue(new ResponseCallback(homeFragment, ratingRetries, ratingClient, ratingCall, 0));
				HttpClient yearBuilder = new HttpClient();
				HttpClient2 yearClient = new HttpClient2(yearBuilder);
				HttpRequest yearRequest = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(homeFragment.siteUrl + homeFragment.releaseYear + "0" + homeFragment.browseEndpoint,"User-Agent","okhttp/4.12.0");
				androidx.appcompat.widget.BaseRequest yearCall = new androidx.appcompat.widget.BaseRequest(yearRequest);
				int[] yearRetries = new int[]{0};
				yearClient.newCall(yearCall).enqueue(new CatalogCallback(homeFragment, yearRetries, yearClient, yearCall, 0));
				HttpClient genreBuilder = new HttpClient();
				HttpClient2 genreClient = new HttpClient2(genreBuilder);
				HttpRequest genreRequest = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(homeFragment.siteUrl + homeFragment.genre + "0" + homeFragment.browseEndpoint,"User-Agent","okhttp/4.12.0");
				androidx.appcompat.widget.BaseRequest genreCall = new androidx.appcompat.widget.BaseRequest(genreRequest);
				int[] genreRetries = new int[]{0};
				genreClient.newCall(genreCall).enqueue(new ResponseCallback(homeFragment, genreRetries, genreClient, genreCall, 1));
				// Labels and click handlers are set right after the requests are enqueued, without
				// waiting for any response. The four listeners receive this runnable, not the
				// fragment, with numbers 0 to 3 for the series text, movie text, all label and
				// search icon.
				homeFragment.allText.setText("الكرتون");
				homeFragment.categoryLabel5.setText("احدث الأعمال العربية");
				homeFragment.seriesText.setOnClickListener(new CategoryClickListener(this, 0));
				homeFragment.movieText.setOnClickListener(new CategoryClickListener(this, 1));
				homeFragment.allText.setOnClickListener(new CategoryClickListener(this, 2));
				homeFragment.searchIcon.setOnClickListener(new CategoryClickListener(this, 3));
				break;
			case 6:
				CatalogCallback secondRowCallback = (CatalogCallback)item;
				ArrayList secondItems = secondRowCallback.fragment.seriesItems;
				Context secondContext = secondRowCallback.fragment.getContext();
				secondRowCallback.fragment.secondAdapter = new MediaListAdapter(28, secondContext, secondItems);
				secondRowCallback.fragment.secondRowList.setAdapter(secondRowCallback.fragment.secondAdapter);
				secondRowCallback.fragment.secondRowList.setLayoutManager(new LinearLayoutManager(secondRowCallback.fragment.secondRowList.getContext(), LinearLayoutManager.HORIZONTAL, false));
				secondRowCallback.fragment.secondAdapter.notifyDataSetChanged();
				secondRowCallback.fragment.secondRowList.setHasFixedSize(true);
				break;
			case 7:
				// Delegates the whole fetch to the static SearchDialogFragment.fetchResults for
				// this fragment.
				SearchDialogFragment.fetchResults((SearchDialogFragment)item);
				break;
			case 8:
				Info_Activity_SA infoActivity = (Info_Activity_SA)item;
				int infoState = Info_Activity_SA.DEFAULT_STATE;
				// The detail path comes from the launching intent's "detailUrl" extra and is
				// joined after baseUrl and apiPath.
				String infoDetailUrl = infoActivity.getIntent().getStringExtra("detailUrl");
				String infoUrl = android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder().append(infoActivity.baseUrl), infoActivity.apiPath, infoDetailUrl);
				HttpClient2 infoClient = new HttpClient2();
				HttpRequest infoRequest = new HttpRequest();
				infoRequest.url(infoUrl);
				// Two Accept values are added one after the other, then Client-Secret from the
				// activity; addHeaderAndBuild adds Client-Id and returns the built call.
				infoRequest.addHeader("Accept","application/json");
				infoRequest.addHeader("Accept","application/*+json");
				infoRequest.addHeader("Client-Secret",infoActivity.clientSecret);
				androidx.appcompat.widget.BaseRequest infoCall = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(infoRequest, "Client-Id", infoActivity.clientId, infoRequest);
				int[] infoRetries = new int[]{0};
				// ResponseHandler number 20 receives the detail response for this activity.
				infoClient.newCall(infoCall).enqueue(new ResponseHandler(infoActivity, infoRetries, infoClient, infoCall, 20));
				break;
			case 9:
				// Passes the owner of the ResponseHandler, cast to Info_Activity_SA, to the static
				// applyResult.
				Info_Activity_SA.applyResult((Info_Activity_SA)((ResponseHandler)item).owner);
				break;
			case 10:
				Info_Activity_SA adActivity = (Info_Activity_SA)((ErrorHandlerTask)item).target;
				int adState = Info_Activity_SA.DEFAULT_STATE;
				// Reads the interstitial listener held on MyApplication; when one exists it is
				// bound straight to the activity, otherwise a new SourceFetcher built with null
				// calls connectWhenReady with ResultDispatcher number 25.
				PageData adListener = ((MyApplication)adActivity.getApplication()).interstitialListener;
				if (adListener != null) {
					adActivity.bindInterstitial(adListener);
				} else {
					new SourceFetcher(null).connectWhenReady(new ResultDispatcher(adActivity, 25));
				}
				break;
			case 11:
				ResponseRouter listRouter = (ResponseRouter)item;
				List_Activity_SA listActivity = (List_Activity_SA)listRouter.owner;
				// Sets loadingDone before hiding showTitle and detailUrl, both reached through the
				// router's owner.
				listActivity.loadingDone = true;
				listActivity.showTitle.setVisibility(8);
				((List_Activity_SA)listRouter.owner).detailUrl.setVisibility(8);
				break;
			case 12:
				ResponseHandler searchHandler = (ResponseHandler)item;
				SearchActivity_SA searchActivity = (SearchActivity_SA)searchHandler.owner;
				// Sets loadingDone, then hides both the loading overlay and the progress view of
				// the owning search activity.
				searchActivity.loadingDone = true;
				searchActivity.loadingOverlay.setVisibility(8);
				((SearchActivity_SA)searchHandler.owner).progressView.setVisibility(8);
				break;
			case 13:
				HostStreamCallback hostCallback = (HostStreamCallback)item;
				hostCallback.activity.progressView.setVisibility(8);
				break;
			case 14:
				ResponseHandler2 serverHandler = (ResponseHandler2)item;
				Server_Activity_SA serverActivity = (Server_Activity_SA)serverHandler.client;
				// Appends one server entry built from the handler's data and emptyQuoteWarning
				// plus the activity's episode number and title under a fixed server label;
				// runOnMainThread is called only after the add.
				serverActivity.items.add(new ServerItem((String)serverHandler.data, "سيرفر :  QW", serverActivity.episodeNumber, serverActivity.title, (String)serverHandler.emptyQuoteWarning));
				((Server_Activity_SA)serverHandler.client).runOnMainThread();
				break;
			case 15:
				Server_Activity_SA embedActivity = ((EmbedResponseHandler)item).activity;
				// The two branches below are independent: a non-empty url2 sends the embed form
				// and a non-empty url1 sends the decrypt form, so zero, one or both requests may
				// start.
				String embedLink = embedActivity.url2;
				if (embedLink != null && !embedLink.isEmpty()) {
					// The form value is whatever follows "?n=" in the link
					String[] linkParts = embedActivity.url2.split("\\?n=");
					String formValue;
					// split takes a regex, hence the escaped '?'. For "x?n=ab" the parts are "x"
					// and "ab", so the value is "ab"; with no "?n=" there is one part and the
					// value is empty; for "x?n=a?n=b" only "a" is kept.
					if (linkParts.length > 1) {
						formValue = linkParts[1];
					} else {
						formValue = "";
					}
					System.out.println("parts : " + formValue);
					HttpClient2 embedClient = new HttpClient2();
					String embedUrl = embedActivity.sessionKey + embedActivity.pathlinkSa;
					ArrayList fieldNames = new ArrayList<>();
					ArrayList fieldValues = new ArrayList<>();
					String fieldName = embedActivity.bodyserverNSa;
					// Name and value both pass through UrlEncoding.canonicalize with the same set
					// of characters to encode, then FormBody pairs them by position, so the two
					// lists must stay the same length.
					fieldNames.add(UrlEncoding.canonicalize(fieldName, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
					fieldValues.add(UrlEncoding.canonicalize(formValue, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
					FormBody embedBody = new FormBody(fieldNames, fieldValues);
					HttpRequest embedRequest = new HttpRequest();
					embedRequest.url(embedUrl);
					embedRequest.method("POST", embedBody);
					// The form goes by POST to sessionKey followed by pathlinkSa, and
					// EmbedResponseHandler number 2 handles the reply.
					android.support.v4.media.session.RequestTextViewUtils.newCall(embedRequest, embedClient).enqueue(new EmbedResponseHandler(embedActivity, 2));
				}
				String decryptLink = embedActivity.url1;
				if (decryptLink != null && !decryptLink.isEmpty()) {
					// Anything after '|' is a suffix that gets appended to the "e" value
					String linkQuery = embedActivity.url1;
					// For "f=1&e=2|xyz" the query part becomes "f=1&e=2" and the suffix "xyz";
					// without '|' the whole url1 is the query and the suffix is empty.
					int pipeIndex = linkQuery.indexOf("|");
					String linkSuffix;
					if (pipeIndex != -1) {
						linkQuery = embedActivity.url1.substring(0, pipeIndex);
						linkSuffix = embedActivity.url1.substring(pipeIndex + 1);
					} else {
						linkSuffix = "";
					}
					// Each value runs from just after its key to the next '&' or the end of the
					// query; for "f=1&e=2", e gives "2" and f gives "1". A missing key leaves e
					// empty and leaves text at its initial empty value.
					int eIndex = linkQuery.indexOf("e=");
					String eValue;
					if (eIndex != -1) {
						int eEnd = linkQuery.indexOf("&", eIndex);
						eValue = linkQuery.substring(eIndex + 2, eEnd == -1 ? linkQuery.length() : eEnd);
					} else {
						eValue = "";
					}
					// A suffix is attached only when non-empty, through RegexUtils.join with "|"
					// as the middle argument, so in the example above e is built from "2", "|" and
					// "xyz".
					if (!linkSuffix.isEmpty()) {
						eValue = RegexUtils.join(eValue, "|", linkSuffix);
					}
					int fIndex = linkQuery.indexOf("f=");
					if (fIndex != -1) {
						int fEnd = linkQuery.indexOf("&", fIndex);
						text = linkQuery.substring(fIndex + 2, fEnd == -1 ? linkQuery.length() : fEnd);
					}
					android.support.v4.media.session.RequestTextViewUtils.printConcat("e : ", eValue, System.out);
					System.out.println("f : " + text);
					HttpClient2 decryptClient = new HttpClient2();
					String decryptUrl = embedActivity.sessionKey + embedActivity.pathserverAnimeslayer;
					// The "inf" field carries a JSON object with keys a and b taken from the
					// activity; if put throws, the trace is printed and the object is sent with
					// whatever keys were already added.
					JSONObject info = new JSONObject();
					try {
						info.put("a", embedActivity.aPut);
						info.put("b", embedActivity.bPut);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					FormBuilder formBuilder = new FormBuilder();
					// The field names for f and e come from the activity while "inf" is fixed; the
					// body goes by POST to sessionKey followed by pathserverAnimeslayer, and
					// DecryptedResponseHandler gets the reply.
					formBuilder.add(embedActivity.pathserverDirectf, text);
					formBuilder.add(embedActivity.pathserverDirecte, eValue);
					formBuilder.add("inf", info.toString());
					FormBody decryptBody = formBuilder.build();
					HttpRequest decryptRequest = new HttpRequest();
					decryptRequest.url(decryptUrl);
					decryptRequest.method("POST", decryptBody);
					android.support.v4.media.session.RequestTextViewUtils.newCall(decryptRequest, decryptClient).enqueue(new DecryptedResponseHandler(embedActivity));
				}
				break;
			case 16:
				EmbedResponseHandler embedHandler = (EmbedResponseHandler)item;
				embedHandler.activity.progressView.setVisibility(8);
				break;
			case 17:
				ListFetchCallback movieCallback = (ListFetchCallback)item;
				ArrayList movieItems = movieCallback.fragment.historyItems;
				Context movieContext = movieCallback.fragment.getContext();
				// Same row setup as mode 2 but with an ItemAdapter built with 0: historyItems go
				// into recyclerMovies, reached from a ListFetchCallback.
				movieCallback.fragment.movieAdapter = new ItemAdapter(0, movieContext, movieItems);
				movieCallback.fragment.recyclerMovies.setAdapter(movieCallback.fragment.movieAdapter);
				movieCallback.fragment.recyclerMovies.setLayoutManager(new LinearLayoutManager(movieCallback.fragment.recyclerMovies.getContext(), LinearLayoutManager.HORIZONTAL, false));
				movieCallback.fragment.movieAdapter.notifyDataSetChanged();
				movieCallback.fragment.recyclerMovies.setHasFixedSize(true);
				break;
			case 18:
				HomeFetchCallback ovaCallback = (HomeFetchCallback)item;
				// watchItems go into recyclerOva through an ItemAdapter, reached from a
				// HomeFetchCallback.
				ArrayList ovaItems = ovaCallback.fragment.watchItems;
				Context ovaContext = ovaCallback.fragment.getContext();
				ovaCallback.fragment.ovaAdapter = new ItemAdapter(0, ovaContext, ovaItems);
				ovaCallback.fragment.recyclerOva.setAdapter(ovaCallback.fragment.ovaAdapter);
				ovaCallback.fragment.recyclerOva.setLayoutManager(new LinearLayoutManager(ovaCallback.fragment.recyclerOva.getContext(), LinearLayoutManager.HORIZONTAL, false));
				ovaCallback.fragment.ovaAdapter.notifyDataSetChanged();
				ovaCallback.fragment.recyclerOva.setHasFixedSize(true);
				break;
			case 19:
				app.home2.HomeFragment animeFragment = (app.home2.HomeFragment)item;
				int animeState = app.home2.HomeFragment.DEFAULT_STATE;
				HttpClient animeBuilder = new HttpClient();
				HttpClient2 animeClient = new HttpClient2(animeBuilder);
				StringBuilder animeUrlBuilder;
				// randomIndex(4) picks the path for the first request: 0 animePath, 1 onaPath, 2
				// ovaPath, 3 moviePath, anything else animePath. Only this request can load
				// animePath; the other picks repeat one of the three fixed requests below. Unlike
				// mode 5, these URLs are just domain plus path with nothing appended.
				switch (com.google.android.material.datepicker.LogRequestDialogUtils.randomIndex(4)) {
					case 0:
						animeUrlBuilder = new StringBuilder();
						animeUrlBuilder.append(animeFragment.domain);
						animeUrlBuilder.append(animeFragment.animePath);
						break;
					case 1:
						animeUrlBuilder = new StringBuilder();
						animeUrlBuilder.append(animeFragment.domain);
						animeUrlBuilder.append(animeFragment.onaPath);
						break;
					case 2:
						animeUrlBuilder = new StringBuilder();
						animeUrlBuilder.append(animeFragment.domain);
						animeUrlBuilder.append(animeFragment.ovaPath);
						break;
					case 3:
						animeUrlBuilder = new StringBuilder();
						animeUrlBuilder.append(animeFragment.domain);
						animeUrlBuilder.append(animeFragment.moviePath);
						break;
					default:
						animeUrlBuilder = new StringBuilder();
						animeUrlBuilder.append(animeFragment.domain);
						animeUrlBuilder.append(animeFragment.animePath);
				}
				String animeUrl = animeUrlBuilder.toString();
				HttpRequest animeRequest = new HttpRequest();
				animeRequest.url(animeUrl);
				// All four requests carry the same header set: two Accept values, Client-Secret,
				// then Client-Id added by addHeaderAndBuild.
				animeRequest.addHeader("Accept","application/json");
				animeRequest.addHeader("Accept","application/*+json");
				animeRequest.addHeader("Client-Secret",animeFragment.clientSecret);
				androidx.appcompat.widget.BaseRequest animeCall = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(animeRequest, "Client-Id", animeFragment.clientId, animeRequest);
				int[] animeRetries = new int[]{0};
				// Callbacks are ListFetchCallback 1 for the picked path, 2 for movies and 0 for
				// ova, and HomeFetchCallback 0 for ona.
				animeClient.newCall(animeCall).enqueue(new ListFetchCallback(animeFragment, animeRetries, animeClient, animeCall, 1));
				HttpClient moviesBuilder = new HttpClient();
				HttpClient2 moviesClient = new HttpClient2(moviesBuilder);
				String moviesUrl = animeFragment.domain + animeFragment.moviePath;
				HttpRequest moviesRequest = new HttpRequest();
				moviesRequest.url(moviesUrl);
				moviesRequest.addHeader("Accept","application/json");
				moviesRequest.addHeader("Accept","application/*+json");
				moviesRequest.addHeader("Client-Secret",animeFragment.clientSecret);
				androidx.appcompat.widget.BaseRequest moviesCall = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(moviesRequest, "Client-Id", animeFragment.clientId, moviesRequest);
				int[] moviesRetries = new int[]{0};
				moviesClient.newCall(moviesCall).enqueue(new ListFetchCallback(animeFragment, moviesRetries, moviesClient, moviesCall, 2));
				HttpClient ovaBuilder = new HttpClient();
				HttpClient2 ovaClient = new HttpClient2(ovaBuilder);
				String ovaUrl = animeFragment.domain + animeFragment.ovaPath;
				HttpRequest ovaRequest = new HttpRequest();
				ovaRequest.url(ovaUrl);
				ovaRequest.addHeader("Accept","application/json");
				ovaRequest.addHeader("Accept","application/*+json");
				ovaRequest.addHeader("Client-Secret",animeFragment.clientSecret);
				androidx.appcompat.widget.BaseRequest ovaCall = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(ovaRequest, "Client-Id", animeFragment.clientId, ovaRequest);
				int[] ovaRetries = new int[]{0};
				ovaClient.newCall(ovaCall).enqueue(new ListFetchCallback(animeFragment, ovaRetries, ovaClient, ovaCall, 0));
				HttpClient onaBuilder = new HttpClient();
				HttpClient2 onaClient = new HttpClient2(onaBuilder);
				String onaUrl = animeFragment.domain + animeFragment.onaPath;
				HttpRequest onaRequest = new HttpRequest();
				onaRequest.url(onaUrl);
				onaRequest.addHeader("Accept","application/json");
				onaRequest.addHeader("Accept","application/*+json");
				onaRequest.addHeader("Client-Secret",animeFragment.clientSecret);
				androidx.appcompat.widget.BaseRequest onaCall = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(onaRequest, "Client-Id", animeFragment.clientId, onaRequest);
				int[] onaRetries = new int[]{0};
				onaClient.newCall(onaCall).enqueue(new HomeFetchCallback(animeFragment, onaRetries, onaClient, onaCall, 0));
				// Labels are set and the four click listeners bound right after enqueueing; they
				// use the app.home2 CategoryClickListener, not the one mode 5 uses, again with
				// this runnable and numbers 0 to 3.
				animeFragment.allText.setText("الأوفا");
				animeFragment.label4.setText("احدث الأوفا");
				animeFragment.label5.setText("احدث الأونا");
				animeFragment.seriesText.setOnClickListener(new app.home2.CategoryClickListener(this, 0));
				animeFragment.movieText.setOnClickListener(new app.home2.CategoryClickListener(this, 1));
				animeFragment.allText.setOnClickListener(new app.home2.CategoryClickListener(this, 2));
				animeFragment.searchIcon.setOnClickListener(new app.home2.CategoryClickListener(this, 3));
				break;
			case 20:
				ListFetchCallback seriesCallback = (ListFetchCallback)item;
				// favoriteItems go into recyclerSeries through an ItemAdapter, reached from a
				// ListFetchCallback like mode 17.
				ArrayList seriesItems = seriesCallback.fragment.favoriteItems;
				Context seriesContext = seriesCallback.fragment.getContext();
				seriesCallback.fragment.seriesAdapter = new ItemAdapter(0, seriesContext, seriesItems);
				seriesCallback.fragment.recyclerSeries.setAdapter(seriesCallback.fragment.seriesAdapter);
				seriesCallback.fragment.recyclerSeries.setLayoutManager(new LinearLayoutManager(seriesCallback.fragment.recyclerSeries.getContext(), LinearLayoutManager.HORIZONTAL, false));
				seriesCallback.fragment.seriesAdapter.notifyDataSetChanged();
				seriesCallback.fragment.recyclerSeries.setHasFixedSize(true);
				break;
			case 21:
				// Delegates to the static fetchPage of the app.home2 search fragment, a different
				// class from the SearchDialogFragment of mode 7.
				app.home2.SearchDialogFragment.fetchPage((app.home2.SearchDialogFragment)item);
				break;
			case 22:
				VideoSourceHandler sourceHandler = (VideoSourceHandler)item;
				Episeod_Activity_SM episodeActivity = (Episeod_Activity_SM)sourceHandler.target;
				// The URL to fetch is the handler's payload cast to String, and the owning
				// activity is its target.
				String sourceUrl = (String)sourceHandler.payload;
				int episodeState = Episeod_Activity_SM.DEFAULT_STATE;
				// Requests go through the HTTP proxy configured on the activity
				Proxy.Type episodeProxyType = Proxy.Type.HTTP;
				String episodeProxyHost = episodeActivity.cacheUrl;
				// The port is parsed from networkUrl, so a non-numeric value throws
				// NumberFormatException out of run(), and InetSocketAddress rejects ports outside
				// 0 to 65535 with IllegalArgumentException; the host comes from cacheUrl.
				int episodeProxyPort = Integer.parseInt(episodeActivity.networkUrl);
				InetSocketAddress episodeProxyAddress = new InetSocketAddress(episodeProxyHost, episodeProxyPort);
				// The proxied builder gets ProxyAuthenticator for this activity and
				// RequestInterceptor 0 before the client is built from it, so both apply to this
				// call.
				HttpClient episodeBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(episodeProxyType, episodeProxyAddress));
				episodeBuilder.proxyAuthenticator(new ProxyAuthenticator(episodeActivity, 0));
				episodeBuilder.interceptors.add(new RequestInterceptor(0));
				HttpClient2 episodeClient = new HttpClient2(episodeBuilder);
				// A plain request for the source URL goes through the proxied client, and
				// app.listeners.ResultDispatcher number 18 receives the result.
				android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(sourceUrl), episodeClient).enqueue(new app.listeners.ResultDispatcher(episodeActivity, 18));
				break;
			case 23:
				Info_Activity_SM smAdActivity = (Info_Activity_SM)((ErrorHandlerTask)item).target;
				int smAdState = Info_Activity_SM.DEFAULT_STATE;
				PageData smAdListener = ((MyApplication)smAdActivity.getApplication()).interstitialListener;
				// Same pattern as mode 10 for the SM info screen, except the fallback callback is
				// TaggedCallback 0.
				if (smAdListener != null) {
					smAdActivity.bindInterstitial(smAdListener);
				} else {
					new SourceFetcher(null).connectWhenReady(new TaggedCallback(smAdActivity, 0));
				}
				break;
			case 24:
				Info_Activity_SM pageActivity = (Info_Activity_SM)item;
				int pageState = Info_Activity_SM.DEFAULT_STATE;
				Proxy.Type pageProxyType = Proxy.Type.HTTP;
				String pageProxyHost = pageActivity.pageLabel;
				// Host is pageLabel and port is parsed from proxyPort, with the same
				// NumberFormatException and port range limits as mode 22; SourceCallback 13
				// authenticates and ProxyInterceptor 13 is added before the client is built.
				int pageProxyPort = Integer.parseInt(pageActivity.proxyPort);
				InetSocketAddress pageProxyAddress = new InetSocketAddress(pageProxyHost, pageProxyPort);
				HttpClient pageBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(pageProxyType, pageProxyAddress));
				pageBuilder.proxyAuthenticator(new SourceCallback(pageActivity, 13));
				pageBuilder.interceptors.add(new ProxyInterceptor(pageActivity, 13));
				HttpClient2 pageClient = new HttpClient2(pageBuilder);
				String pageUrl = pageActivity.getIntent().getStringExtra("detailUrl");
				// Keep only the path and query of the detail link
				try {
					// For a link whose path is "/a/b" and query "x=1", pageUrl becomes "/a/b?x=1";
					// with no query only the path is kept. If the link cannot be parsed, the trace
					// is printed and the raw extra is used unchanged.
					URL pageLink = new URL(pageUrl);
					pageLink.getHost();
					String pagePath = pageLink.getPath();
					String pageQuery = pageLink.getQuery();
					if (pagePath != null) {
						text = pagePath;
					}
					if (pageQuery != null) {
						pageUrl = text + "?" + pageQuery;
					} else {
						pageUrl = text;
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				// The kept path is appended to siteUrl, so the page is fetched from that site
				// whatever host the extra named; the full URL is logged under tag "pageurl".
				String fullPageUrl = pageActivity.siteUrl + pageUrl;
				Log.d("pageurl", fullPageUrl);
				HttpRequest pageRequest = android.support.v4.media.session.RequestTextViewUtils.newRequest(fullPageUrl);
				androidx.appcompat.widget.BaseRequest pageCall = new androidx.appcompat.widget.BaseRequest(pageRequest);
				int[] pageRetries = new int[]{0};
				// ResponseRouter number 17 gets the reply for this activity.
				pageClient.newCall(pageCall).enqueue(new ResponseRouter(pageActivity, pageRetries, pageClient, pageCall, 17));
				break;
			case 25:
				// Passes the owner of the ResponseRouter, cast to Info_Activity_SM, to the static
				// applyResult.
				Info_Activity_SM.applyResult((Info_Activity_SM)((ResponseRouter)item).owner);
				break;
			case 26:
				ResponseHandler smListHandler = (ResponseHandler)item;
				((List_Activity_SM)smListHandler.owner).showTitle.setVisibility(8);
				((List_Activity_SM)smListHandler.owner).detailUrl.setVisibility(8);
				// Both views are hidden before refreshList runs on the owning List_Activity_SM.
				List_Activity_SM.refreshList((List_Activity_SM)smListHandler.owner);
				break;
			case 27:
				ServerSourceCallback serverSourceCallback = (ServerSourceCallback)item;
				serverSourceCallback.activity.progressView.setVisibility(8);
				break;
			case 28:
				VideoHostCallback videoHostCallback = (VideoHostCallback)item;
				videoHostCallback.activity.progressView.setVisibility(8);
				break;
			default:
				// Any mode outside 0 to 28 ends here and, like mode 27, needs a
				// ServerSourceCallback target.
				ServerSourceCallback defaultCallback = (ServerSourceCallback)item;
				defaultCallback.activity.progressView.setVisibility(8);
		}
	}
}
