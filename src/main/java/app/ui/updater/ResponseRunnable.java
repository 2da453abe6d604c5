/*
 * Holds a kind, a target object and an int, and when run applies the int to whatever object that
 * kind expects. Most kinds cast target to a handler, reach its owner screen, and update that
 * screen's views and paging fields. Kinds 0, 1, 2, 25 and 26, and any kind outside 0 to 26,
 * instead hand the int to a notification manager, a scrolling list, a navigation item, a consumer
 * or a delegate. The list and search kinds share one paging protocol. A value of 0 ends the
 * results and hides the loaders; a nonzero value builds and attaches a fresh adapter on the first
 * page; later pages append the owner's newest items, update end-of-list flags and advance the
 * owner's page counter. The detail kinds fill text views from owner fields with fixed fallbacks,
 * then reveal the hidden layout; because this sets view state, an instance has to run on the
 * thread that owns those views.
 */
package app.ui.updater;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.SearchActivity_FH;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.List_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.SearchActivity_FO;
import com.lanrivex.see.Server_FS.Activity.SearchActivity_FS;
import com.lanrivex.see.Server_HB.Activity.List_Activity_HB;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.List_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.SearchActivity_SA;
import com.lanrivex.see.Server_SV.Activity.SearchActivity_SV;
import com.lanrivex.see.Server_ZO.Activity.List_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.SearchActivity_ZO;

import app.callback.ResponseHandler2;

import app.adapter.MediaListAdapter;

import app.adapters.ItemAdapter;

import app.scraper2.ResponseHandler;

import app.media.sources.ServerTaskHandler;

import app.extractor.TaskHandler;

import app.scrape.ResponseRouter;

import app.ui.handlers.NetworkResponseCallback;

import app.rpc.internal.ErrorListener;
import app.rpc.internal.ToolbarMenuHolder;
import app.rpc.internal.ForwardingTask;

import app.navigation.NavigationItemView;


import app.calendar.MaterialCalendar;

/**
 * Applies a finished response to the screen held by {@code target}; {@code kind} selects the screen.
 */
public final class ResponseRunnable implements Runnable {

    /**
     * Selects the branch taken in run. Each number from 0 to 26 has its own case, and any other
     * number falls to the default forwarding case. The pairing of kind and target type is not
     * checked anywhere, so a kind sent with the wrong target fails with ClassCastException at the
     * first cast.
     */
    public final int kind ;

    /**
     * The object the chosen branch casts and reads. Its required type depends on kind: a
     * SystemForegroundService for kind 0, a MaterialCalendar for kind 1, a NavigationItemView for
     * kind 2, a ResponseHandler2 for kind 25, an ErrorListener for kind 26, a ForwardingTask for
     * the default case, and one of several handler types exposing an owner field for the screen
     * kinds.
     */
    public final Object target ;

    /**
     * Its meaning depends on kind. It is a notification id for kind 0 and an adapter position for
     * kind 1. For the paging kinds it is a result size, where 0 means nothing came back. For the
     * detail kinds it is an episode or season count, and for kinds 25, 26 and the default it is
     * the payload handed on.
     */
    public final int value ;

    /**
     * Takes value first and kind second, the reverse of the field order above. Swapping the two
     * ints at a call site still compiles but runs the wrong branch, or sends the payload as a
     * kind.
     */
    public ResponseRunnable(int value, int kind, Object target) {
        // All three fields are final, so an instance is fixed once built and can be posted to run
        // later without its own inputs changing. The objects reached through target can still
        // change between construction and run.
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Fills the detail screen of an Info_Activity_FO owner reached through a ServerTaskHandler
     * target, then reveals its views; kind 9 uses it. Unlike the RO version, value is only tested
     * for zero here and is never printed.
     */
    private void updateFoInfo() {
        // The whole update sits in one try block. Any exception, such as a null type reaching
        // contains, is printed and ends the method there. The reveal steps after the failing line
        // do not run, so the progress bar and hidden views stay as they were.
        try {
            // Uses storyText only when it is non-null and non-empty. Otherwise the story view gets
            // a fixed Arabic placeholder, so a missing story still produces visible text.
            if (((Info_Activity_FO) ((ServerTaskHandler) target).owner).storyText!= null  && !((Info_Activity_FO) ((ServerTaskHandler) target).owner).storyText.isEmpty()){
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).story.setText(((Info_Activity_FO) ((ServerTaskHandler) target).owner).storyText);
            }else{
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).story.setText("غير متوفر");
            }
            // Same fallback rule for genres: a missing or empty value puts a fixed Arabic genre
            // label into category instead of the owner's text.
            if (((Info_Activity_FO) ((ServerTaskHandler) target).owner).genres!= null  && !((Info_Activity_FO) ((ServerTaskHandler) target).owner).genres.isEmpty()){
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).category.setText(((Info_Activity_FO) ((ServerTaskHandler) target).owner).genres);
            }else{
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).category.setText("ترفيهي");}

            // Chooses the kind label from substrings of type, tested in order. Because movies
            // contains movie, the movie test alone already decides films. A type holding both
            // words, such as movie-serie, gets the film label because that test comes first.
            // Anything matching neither gets N/A.
            if (((Info_Activity_FO) ((ServerTaskHandler) target).owner).type.contains("movies") || ((Info_Activity_FO) ((ServerTaskHandler) target).owner).type.contains("movie") ) {
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieRate.setText("فيلم");
            }else if (((Info_Activity_FO) ((ServerTaskHandler) target).owner).type.contains("tvshows") || ((Info_Activity_FO) ((ServerTaskHandler) target).owner).type.contains("series") || ((Info_Activity_FO) ((ServerTaskHandler) target).owner).type.contains("serie")){
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieRate.setText("مسلسل");
            }else{
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieRate.setText("N/A");
            }
            // year falls back to N/A when it is null or empty. The test is on emptiness only, so a
            // blank string of spaces is shown as it is.
            if (((Info_Activity_FO) ((ServerTaskHandler) target).owner).year!= null  && !((Info_Activity_FO) ((ServerTaskHandler) target).owner).year.isEmpty()){
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieDate.setText(((Info_Activity_FO) ((ServerTaskHandler) target).owner).year);
            }else{
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieDate.setText("N/A");}

            // A film shows a fixed episode count of one. Otherwise a nonzero value shows the
            // owner's prepared episodesText, and zero shows N/A. value itself is not printed here:
            // value 7 and value 1 both show the same episodesText.
            if (((Info_Activity_FO) ((ServerTaskHandler) target).owner).type.contains("movies") || ((Info_Activity_FO) ((ServerTaskHandler) target).owner).type.contains("movie") ) {
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieTime.setText("عدد الحلقات : 1");
            }else if (value != 0){
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieTime.setText(((Info_Activity_FO) ((ServerTaskHandler) target).owner).episodesText);
            }else{
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieTime.setText("عدد الحلقات : N/A");
            }
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).storyCard.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).episodesLayout.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).poster.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieName.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).storyName.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).episodesButton.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieRate.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieDate.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).movieTime.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).backImage.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).favImage.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).story.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).category.setVisibility(View.VISIBLE);
            ((Info_Activity_FO) ((ServerTaskHandler) target).owner).menuButton.setVisibility(View.VISIBLE);
            // Reads the text the story view actually holds after the setText calls above, rather
            // than storyText, to decide between showing the noStory notice and hiding it.
            if (((Info_Activity_FO) ((ServerTaskHandler) target).owner).story.getText().toString().isEmpty()){
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).noStory.setVisibility(View.VISIBLE);
            }else{
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).noStory.setVisibility(View.GONE);
            }
            // If category still reads empty after the steps above, it is made visible again and
            // given the same fixed genre label used as the earlier fallback.
            if (((Info_Activity_FO) ((ServerTaskHandler) target).owner).category.getText().toString().isEmpty()){
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).category.setVisibility(View.VISIBLE);
                ((Info_Activity_FO) ((ServerTaskHandler) target).owner).category.setText("ترفيهي");
            }


        } catch (Exception e) {
            // Failures go only to the stack trace, and nothing on the screen reports them. The
            // screen keeps whatever partial state was reached before the exception.
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 13 for a SearchActivity_FS owner reached through a ServerTaskHandler: one
     * result batch of the search paging protocol, with value as the batch size.
     */
    private void applySearchFsResponse() {
        // A size of 0 means the source returned nothing. Paging stops through isLastPage and both
        // loaders hide, but currentPage is left as it is, unlike the nonzero branch.
        if (value == 0) {
            // Logs the size to standard output. On this path it is always 0, so the line printed
            // is SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((SearchActivity_FS) ((ServerTaskHandler) target).owner).isLastPage = true;
            ((SearchActivity_FS) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((SearchActivity_FS) ((ServerTaskHandler) target).owner).loadingView.setVisibility(View.GONE);
            // The fav string resource is shown as a message only when nothing has been loaded at
            // all. If earlier pages filled items, the list stays on screen and no message appears.
            if (((SearchActivity_FS) ((ServerTaskHandler) target).owner).items.isEmpty()) {
                ((SearchActivity_FS) ((ServerTaskHandler) target).owner).messageText.setText(((SearchActivity_FS) ((ServerTaskHandler) target).owner).getResources().getString(R.string.fav));
                ((SearchActivity_FS) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.VISIBLE);
            }
        } else {

            ((SearchActivity_FS) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((SearchActivity_FS) ((ServerTaskHandler) target).owner).loadingView.setVisibility(View.GONE);
            // A currentPage of 1 marks the first batch, and any later batch goes to the append
            // branch. For example, the first nonzero response with currentPage 1 builds the
            // adapter and leaves currentPage at 2; the next nonzero response appends and leaves it
            // at 3.
            if (((SearchActivity_FS) ((ServerTaskHandler) target).owner).currentPage == 1) {
                // Non-empty items get a new MediaListAdapter with code 12 over the owner's items,
                // attached with the owner's layout manager. A nonzero size with empty items shows
                // the fav message instead, and adapter stays as it was.
                if (!((SearchActivity_FS) ((ServerTaskHandler) target).owner).items.isEmpty()) {
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).adapter = new MediaListAdapter(12, ((SearchActivity_FS) ((ServerTaskHandler) target).owner), ((SearchActivity_FS) ((ServerTaskHandler) target).owner).items);
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.GONE);
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).recyclerView.setLayoutManager(((SearchActivity_FS) ((ServerTaskHandler) target).owner).layoutManager);
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).recyclerView.setAdapter(((SearchActivity_FS) ((ServerTaskHandler) target).owner).adapter);
                } else {
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).messageText.setText(((SearchActivity_FS) ((ServerTaskHandler) target).owner).getResources().getString(R.string.fav));
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                }
            } else {
                // Appends newItems to the existing adapter unless page is 1. This branch relies on
                // adapter having been built by an earlier first-page response on the same owner.
                if (((SearchActivity_FS) ((ServerTaskHandler) target).owner).page != 1) {
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).adapter.addItems(((SearchActivity_FS) ((ServerTaskHandler) target).owner).newItems);
                }
                // Marks the end once page reaches totalPages: page 5 with totalPages 5 sets
                // isLastPage, and page 4 does not. isLoading is then cleared so the owner may
                // request another page.
                if (((SearchActivity_FS) ((ServerTaskHandler) target).owner).page >= ((SearchActivity_FS) ((ServerTaskHandler) target).owner).totalPages) {
                    ((SearchActivity_FS) ((ServerTaskHandler) target).owner).isLastPage = true;
                }
                ((SearchActivity_FS) ((ServerTaskHandler) target).owner).isLoading = false;
            }
            ((SearchActivity_FS) ((ServerTaskHandler) target).owner).currentPage++;
        }
    }

    /**
     * Handles kind 14 for an app.fragments.SearchDialogFragment owner reached through a
     * TaskHandler target. It follows the same steps as the activity search, but the owner is a
     * fragment, so getActivity() supplies the adapter context and the field names differ.
     */
    private void applyFsFragmentResponse() {
        // An empty batch sets isLoading to true rather than clearing it, hides loadingBar and
        // loadingAnimation, and leaves currentPage unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0, since value is 0 on this path.
            System.out.println("SizeResponse : " + value);
            ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).isLoading = true;
            ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).loadingBar.setVisibility(View.GONE);
            ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
            // Shows the fav message only when pageItems, the list the first page is built from, is
            // still empty.
            if (((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).pageItems.isEmpty()) {
                ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setText(((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).getResources().getString(R.string.fav));
                ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setVisibility(View.VISIBLE);
            }
        } else {

            ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).loadingBar.setVisibility(View.GONE);
            ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
            // The first batch builds a MediaListAdapter with code 12 over pageItems. getActivity()
            // is the context here, and it returns null once the fragment is detached from its
            // activity.
            if (((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).currentPage == 1) {
                // Non-empty pageItems get the gridManager layout and the new adapter. Empty ones
                // show the fav message and keep the recycler as it was.
                if (!((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).pageItems.isEmpty()) {
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).resultsAdapter = new MediaListAdapter(12,
                            ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).getActivity(), ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).pageItems);
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setVisibility(View.GONE);
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).resultsRecycler.setLayoutManager(((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).gridManager);
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).resultsRecycler.setAdapter(((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).resultsAdapter);
                } else {
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setText(((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).getResources().getString(R.string.fav));
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setVisibility(View.VISIBLE);
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                }
            } else {
                // Later batches append loadedItems to resultsAdapter unless startPage is 1.
                if (((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).startPage != 1) {
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).resultsAdapter.addItems(((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).loadedItems);
                }
                // Compares startPage with timeoutMillis as the end test; reaching it sets
                // isLoading to true. hasMorePages is cleared after each appended batch, whether or
                // not the end was reached.
                if (((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).startPage >= ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).timeoutMillis) {
                    ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).isLoading = true;
                }
                ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).hasMorePages = false;
            }
            ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner).currentPage++;
        }

    }
    /**
     * Handles kind 15 for a List_Activity_HB owner through a ResponseHandler target. As a plain
     * list it has no empty-result message; when nothing comes back the loaders simply disappear.
     */
    private void applyListHbResponse() {
        // A zero size sets loading to true and hides both loaders. currentPage stays unchanged, so
        // only nonzero batches move the counter.
        if (value == 0) {
            // Prints SizeResponse : 0 to standard output.
            System.out.println("SizeResponse : " + value);
            ((List_Activity_HB) ((ResponseHandler) target).owner).loading = true;
            ((List_Activity_HB) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((List_Activity_HB) ((ResponseHandler) target).owner).loadingView.setVisibility(View.GONE);
        } else {
            ((List_Activity_HB) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((List_Activity_HB) ((ResponseHandler) target).owner).loadingView.setVisibility(View.GONE);
            // The first batch builds a MediaListAdapter with code 14 over items even when items is
            // empty, since this branch has no emptiness check, then attaches it with the layout
            // manager.
            if (((List_Activity_HB) ((ResponseHandler) target).owner).currentPage == 1) {
                ((List_Activity_HB) ((ResponseHandler) target).owner).adapter = new MediaListAdapter(14, ((List_Activity_HB) ((ResponseHandler) target).owner), ((List_Activity_HB) ((ResponseHandler) target).owner).items);
                ((List_Activity_HB) ((ResponseHandler) target).owner).recyclerView.setLayoutManager(((List_Activity_HB) ((ResponseHandler) target).owner).layoutManager);
                ((List_Activity_HB) ((ResponseHandler) target).owner).recyclerView.setAdapter(((List_Activity_HB) ((ResponseHandler) target).owner).adapter);

            } else {
                // Later batches append newItems unless page is 1.
                if (((List_Activity_HB) ((ResponseHandler) target).owner).page != 1) {
                    ((List_Activity_HB) ((ResponseHandler) target).owner).adapter.addItems(((List_Activity_HB) ((ResponseHandler) target).owner).newItems);
                }
                // A page at or past totalPages sets loading to true; page 2 with totalPages 3
                // leaves it untouched. hasMore is cleared after each appended batch.
                if (((List_Activity_HB) ((ResponseHandler) target).owner).page >= ((List_Activity_HB) ((ResponseHandler) target).owner).totalPages) {
                    ((List_Activity_HB) ((ResponseHandler) target).owner).loading = true;
                }
                ((List_Activity_HB) ((ResponseHandler) target).owner).hasMore = false;
            }
            ((List_Activity_HB) ((ResponseHandler) target).owner).currentPage++;
        }
    }
    /**
     * Fills the detail screen of an Info_Activity_RO owner for kind 16. Unlike the FO version, it
     * has no try block, checks type for null before each substring test, and prints value as a
     * season count.
     */
    private void updateRoInfo() {
        // A non-empty description is shown after a chain of replacements, each swapping one fixed
        // Arabic or English phrase for another. String.replace is case-sensitive, which is why two
        // capitalisations of one phrase each need their own call. A missing description shows a
        // fixed Arabic placeholder.
        if (((Info_Activity_RO) ((ResponseHandler) target).owner).description != null && !((Info_Activity_RO) ((ResponseHandler) target).owner).description.isEmpty()) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).story.setText(((Info_Activity_RO) ((ResponseHandler) target).owner).description
                    .replace("وي سيما", "سيما كلاود")
                    .replace("see drama", "cima cloud")
                    .replace("See Drama", "Cima Cloud")
                    .replace("عالم دراما","سيما كلاود")
                    .replace("drama world","cima cloud")
            );
        } else {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).story.setText("غير متوفر");
        }

        // Tests serie before movie, the reverse of the FO order, so a type holding both words gets
        // the series label here. A null or empty type skips both tests and shows N/A.
        if (((Info_Activity_RO) ((ResponseHandler) target).owner).type != null && !((Info_Activity_RO) ((ResponseHandler) target).owner).type.isEmpty() && ((Info_Activity_RO) ((ResponseHandler) target).owner).type.contains("serie")) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).movieRate.setText("مسلسل");

        } else if (((Info_Activity_RO) ((ResponseHandler) target).owner).type != null && !((Info_Activity_RO) ((ResponseHandler) target).owner).type.isEmpty() && ((Info_Activity_RO) ((ResponseHandler) target).owner).type.contains("movie")) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).movieRate.setText("فيلم");

        } else {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).movieRate.setText("N/A");
        }
        // Null or empty genres fall back to the same fixed Arabic genre label the FO screen uses.
        if (((Info_Activity_RO) ((ResponseHandler) target).owner).genres != null && !((Info_Activity_RO) ((ResponseHandler) target).owner).genres.isEmpty()) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).category.setText(((Info_Activity_RO) ((ResponseHandler) target).owner).genres);
        } else {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).category.setText("ترفيهي");
        }
        // year falls back to N/A when null or empty.
        if (((Info_Activity_RO) ((ResponseHandler) target).owner).year != null && !((Info_Activity_RO) ((ResponseHandler) target).owner).year.isEmpty()) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).movieDate.setText(((Info_Activity_RO) ((ResponseHandler) target).owner).year);
        } else {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).movieDate.setText("N/A");
        }
        // A film gets an episode count of one. Otherwise a positive value is printed as the season
        // count: value 3 gives the label followed by 3, while zero or a negative value gives N/A.
        if (((Info_Activity_RO) ((ResponseHandler) target).owner).type != null && !((Info_Activity_RO) ((ResponseHandler) target).owner).type.isEmpty() && ((Info_Activity_RO) ((ResponseHandler) target).owner).type.contains("movie")) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).movieTime.setText("عدد الحلقات : 1");
        } else if (value > 0) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).movieTime.setText("عدد المواسم : " + value);
        } else {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).movieTime.setText("عدد المواسم : N/A");
        }
        ((Info_Activity_RO) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).storyCard.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).episodesLayout.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).poster.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).movieName.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).storyName.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).episodesButton.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).movieRate.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).movieDate.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).movieTime.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).backImage.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).favImage.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).story.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).category.setVisibility(View.VISIBLE);
        ((Info_Activity_RO) ((ResponseHandler) target).owner).menuButton.setVisibility(View.VISIBLE);
        // Decides the noStory notice from what the story view holds after the text chosen above,
        // not from description.
        if (((Info_Activity_RO) ((ResponseHandler) target).owner).story.getText().toString().isEmpty()) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).noStory.setVisibility(View.VISIBLE);
        } else {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).noStory.setVisibility(View.GONE);
        }
        // Restores the fallback genre and keeps category visible if it reads empty after the steps
        // above.
        if (((Info_Activity_RO) ((ResponseHandler) target).owner).category.getText().toString().isEmpty()) {
            ((Info_Activity_RO) ((ResponseHandler) target).owner).category.setVisibility(View.VISIBLE);
            ((Info_Activity_RO) ((ResponseHandler) target).owner).category.setText("ترفيهي");
        }
    }
    /**
     * Handles kind 17 for a List_Activity_SA owner through a ResponseRouter target. It follows the
     * same steps as the HB list, using adapter code 29.
     */
    private void applyListSaResponse() {
        // A zero size sets loading to true and hides both loaders, leaving currentPage unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((List_Activity_SA) ((ResponseRouter) target).owner).loading = true;
            ((List_Activity_SA) ((ResponseRouter) target).owner).progressBar.setVisibility(View.GONE);
            ((List_Activity_SA) ((ResponseRouter) target).owner).loadingView.setVisibility(View.GONE);
        } else {
            ((List_Activity_SA) ((ResponseRouter) target).owner).progressBar.setVisibility(View.GONE);
            ((List_Activity_SA) ((ResponseRouter) target).owner).loadingView.setVisibility(View.GONE);
            // The first batch builds and attaches a MediaListAdapter with code 29 over items, with
            // no emptiness check.
            if (((List_Activity_SA) ((ResponseRouter) target).owner).currentPage == 1) {
                ((List_Activity_SA) ((ResponseRouter) target).owner).adapter = new MediaListAdapter(29, ((List_Activity_SA) ((ResponseRouter) target).owner), ((List_Activity_SA) ((ResponseRouter) target).owner).items);
                ((List_Activity_SA) ((ResponseRouter) target).owner).recyclerView.setLayoutManager(((List_Activity_SA) ((ResponseRouter) target).owner).layoutManager);
                ((List_Activity_SA) ((ResponseRouter) target).owner).recyclerView.setAdapter(((List_Activity_SA) ((ResponseRouter) target).owner).adapter);

            } else {
                // Later batches append newItems unless page is 1.
                if (((List_Activity_SA) ((ResponseRouter) target).owner).page != 1) {
                    ((List_Activity_SA) ((ResponseRouter) target).owner).adapter.addItems(((List_Activity_SA) ((ResponseRouter) target).owner).newItems);
                }
                // The end test page >= totalPages sets loading to true, and hasMore is cleared
                // after each append; page 3 of 3 sets loading.
                if (((List_Activity_SA) ((ResponseRouter) target).owner).page >= ((List_Activity_SA) ((ResponseRouter) target).owner).totalPages) {
                    ((List_Activity_SA) ((ResponseRouter) target).owner).loading = true;
                }
                ((List_Activity_SA) ((ResponseRouter) target).owner).hasMore = false;
            }
            ((List_Activity_SA) ((ResponseRouter) target).owner).currentPage++;
        }

    }

    /**
     * Handles kind 18 for a SearchActivity_SA owner through a ResponseHandler target, following
     * the search form of the protocol with adapter code 29.
     */
    private void applySearchSaResponse() {
        // A zero size sets loading to true, hides both loaders and leaves currentPage unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((SearchActivity_SA) ((ResponseHandler) target).owner).loading = true;
            ((SearchActivity_SA) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((SearchActivity_SA) ((ResponseHandler) target).owner).loadingView.setVisibility(View.GONE);
            // Only a search that has loaded nothing at all shows the fav message. A later empty
            // page keeps the results already on screen.
            if (((SearchActivity_SA) ((ResponseHandler) target).owner).items.isEmpty()) {

                ((SearchActivity_SA) ((ResponseHandler) target).owner).messageText.setText (((SearchActivity_SA) ((ResponseHandler) target).owner).getResources().getString(R.string.fav));
                ((SearchActivity_SA) ((ResponseHandler) target).owner).messageText.setVisibility(View.VISIBLE);
            }

        } else {
            ((SearchActivity_SA) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((SearchActivity_SA) ((ResponseHandler) target).owner).loadingView.setVisibility(View.GONE);
            // The first batch builds an adapter with code 29 over items when items is non-empty,
            // and shows the fav message otherwise.
            if (((SearchActivity_SA) ((ResponseHandler) target).owner).currentPage == 1) {
                if (!((SearchActivity_SA) ((ResponseHandler) target).owner).items.isEmpty()) {

                    ((SearchActivity_SA) ((ResponseHandler) target).owner).adapter = new MediaListAdapter(29, ((SearchActivity_SA) ((ResponseHandler) target).owner), ((SearchActivity_SA) ((ResponseHandler) target).owner).items);
                    ((SearchActivity_SA) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_SA) ((ResponseHandler) target).owner).messageText.setVisibility(View.GONE);
                    ((SearchActivity_SA) ((ResponseHandler) target).owner).recyclerView.setLayoutManager(((SearchActivity_SA) ((ResponseHandler) target).owner).layoutManager);
                    ((SearchActivity_SA) ((ResponseHandler) target).owner).recyclerView.setAdapter(((SearchActivity_SA) ((ResponseHandler) target).owner).adapter);
                } else {
                    ((SearchActivity_SA) ((ResponseHandler) target).owner).messageText.setText(((SearchActivity_SA) ((ResponseHandler) target).owner).getResources().getString(R.string.fav));
                    ((SearchActivity_SA) ((ResponseHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                    ((SearchActivity_SA) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
                }

            } else {
                // The append is skipped only when pageNumber is 0, while the end test below reads
                // page instead. The two fields are separate, so which batches get appended depends
                // on pageNumber alone.
                if (((SearchActivity_SA) ((ResponseHandler) target).owner).pageNumber != 0) {

                    ((SearchActivity_SA) ((ResponseHandler) target).owner).adapter.addItems(((SearchActivity_SA) ((ResponseHandler) target).owner).newItems);
                }
                // page >= totalPages sets loading to true, and hasMore is cleared after each
                // appended batch.
                if (((SearchActivity_SA) ((ResponseHandler) target).owner).page >= ((SearchActivity_SA) ((ResponseHandler) target).owner).totalPages) {
                    ((SearchActivity_SA) ((ResponseHandler) target).owner).loading = true;
                }
                ((SearchActivity_SA) ((ResponseHandler) target).owner).hasMore = false;

            }
            ((SearchActivity_SA) ((ResponseHandler) target).owner).currentPage++;
        }
    }
    /**
     * Handles kind 19 for an app.home2.SearchDialogFragment owner through a ResponseHandler
     * target. Here a false hasMore is the end marker and isLoading is the busy flag.
     */
    private void applySaFragmentResponse() {
        // A zero size clears hasMore, hides loadingBar and loadingAnimation, and leaves
        // currentPage unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).hasMore = false;
            ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).loadingBar.setVisibility(View.GONE);
            ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
            // The fav message appears only when items is empty.
            if (((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).items.isEmpty()) {

                ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).errorText.setText(((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).getResources().getString(R.string.fav));
                ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).errorText.setVisibility(View.VISIBLE);
            }

        } else {
            ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).loadingBar.setVisibility(View.GONE);
            ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
            // The first batch builds a MediaListAdapter with code 29 over items, with
            // getActivity() as the context, and attaches it with gridLayout.
            if (((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).currentPage == 1) {
                if (!((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).items.isEmpty()) {

                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).resultAdapter = new MediaListAdapter(29, ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).getActivity(), ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).items);
                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).errorText.setVisibility(View.GONE);
                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).resultRecycler.setLayoutManager(((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).gridLayout);
                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).resultRecycler.setAdapter(((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).resultAdapter);
                } else {
                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).errorText.setText(((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).getResources().getString(R.string.fav));
                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).errorText.setVisibility(View.VISIBLE);
                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                }

            } else {
                // Later batches append loadedItems unless page is 1.
                if (((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).page != 1) {

                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).resultAdapter.addItems(((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).loadedItems);
                }
                // The end test compares page with pageSize: page 4 with pageSize 4 clears hasMore,
                // and page 3 does not. isLoading is cleared afterwards so the next batch can
                // start.
                if (((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).page >= ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).pageSize) {
                    ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).hasMore = false;
                }

                ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).isLoading = false;

            }
            ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).currentPage++;
        }
    }
    /**
     * Handles kind 20 for a SearchActivity_SV owner through a ResponseHandler. It uses ItemAdapter
     * with code 5 instead of MediaListAdapter, and a lottieView as the second loader.
     */
    private void applySearchSvResponse() {

        // A zero size sets loading to true and hides progressBar and lottieView, leaving
        // currentPage unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((SearchActivity_SV) ((ResponseHandler) target).owner).loading = true;
            ((SearchActivity_SV) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((SearchActivity_SV) ((ResponseHandler) target).owner).lottieView.setVisibility(View.GONE);
            // The fav message shows only when searchResults is empty.
            if (((SearchActivity_SV) ((ResponseHandler) target).owner).searchResults.isEmpty()) {
                ((SearchActivity_SV) ((ResponseHandler) target).owner).messageText.setText(((SearchActivity_SV) ((ResponseHandler) target).owner).getResources().getString(R.string.fav));
                ((SearchActivity_SV) ((ResponseHandler) target).owner).messageText.setVisibility(View.VISIBLE);
            }
        } else {
            ((SearchActivity_SV) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
            ((SearchActivity_SV) ((ResponseHandler) target).owner).lottieView.setVisibility(View.GONE);
            // The first batch builds an ItemAdapter with code 5 over searchResults and attaches
            // gridLayoutManager. Empty results show the fav message instead.
            if (((SearchActivity_SV) ((ResponseHandler) target).owner).currentPage == 1) {
                if (!((SearchActivity_SV) ((ResponseHandler) target).owner).searchResults.isEmpty()) {

                    ((SearchActivity_SV) ((ResponseHandler) target).owner).searchAdapter = new ItemAdapter(5, ((SearchActivity_SV) ((ResponseHandler) target).owner), ((SearchActivity_SV) ((ResponseHandler) target).owner).searchResults);

                    ((SearchActivity_SV) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_SV) ((ResponseHandler) target).owner).messageText.setVisibility(View.GONE);
                    ((SearchActivity_SV) ((ResponseHandler) target).owner).recyclerView.setLayoutManager(((SearchActivity_SV) ((ResponseHandler) target).owner).gridLayoutManager);
                    ((SearchActivity_SV) ((ResponseHandler) target).owner).recyclerView.setAdapter(((SearchActivity_SV) ((ResponseHandler) target).owner).searchAdapter);


                } else {
                    ((SearchActivity_SV) ((ResponseHandler) target).owner).messageText.setText(((SearchActivity_SV) ((ResponseHandler) target).owner).getResources().getString(R.string.fav));
                    ((SearchActivity_SV) ((ResponseHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                    ((SearchActivity_SV) ((ResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
                }

            } else {
                // Later batches append pageItems unless firstPage is 1.
                if (((SearchActivity_SV) ((ResponseHandler) target).owner).firstPage != 1) {

                    ((SearchActivity_SV) ((ResponseHandler) target).owner).searchAdapter.addItems(((SearchActivity_SV) ((ResponseHandler) target).owner).pageItems);
                }
                // The end test compares firstPage with maxItemWidth and sets loading to true when
                // reached. isLoadingMore is cleared after each appended batch.
                if (((SearchActivity_SV) ((ResponseHandler) target).owner).firstPage >= ((SearchActivity_SV) ((ResponseHandler) target).owner).maxItemWidth) {
                    ((SearchActivity_SV) ((ResponseHandler) target).owner).loading = true;
                }
                ((SearchActivity_SV) ((ResponseHandler) target).owner).isLoadingMore = false;

            }
            ((SearchActivity_SV) ((ResponseHandler) target).owner).currentPage++;
        }
    }
    /**
     * Handles kind 21 for an app.search2.SearchDialog owner through a ResponseRouter target, using
     * ItemAdapter code 5 with getActivity() as the context.
     */
    private void applySvFragmentResponse() {
        // A zero size clears hasMore and hides progressBar and loadingAnimation, leaving
        // currentPage unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((app.search2.SearchDialog) ((ResponseRouter) target).owner).hasMore = false;
            ((app.search2.SearchDialog) ((ResponseRouter) target).owner).progressBar.setVisibility(View.GONE);
            ((app.search2.SearchDialog) ((ResponseRouter) target).owner).loadingAnimation.setVisibility(View.GONE);
            // The fav message shows only when items is empty.
            if (((app.search2.SearchDialog) ((ResponseRouter) target).owner).items.isEmpty()) {

                ((app.search2.SearchDialog) ((ResponseRouter) target).owner).errorText.setText(((app.search2.SearchDialog) ((ResponseRouter) target).owner).getResources().getString(R.string.fav));
                ((app.search2.SearchDialog) ((ResponseRouter) target).owner).errorText.setVisibility(View.VISIBLE);
            }

        } else {
            ((app.search2.SearchDialog) ((ResponseRouter) target).owner).progressBar.setVisibility(View.GONE);
            ((app.search2.SearchDialog) ((ResponseRouter) target).owner).loadingAnimation.setVisibility(View.GONE);
            // The first batch builds an ItemAdapter over items and attaches it with layoutManager
            // when items is non-empty.
            if (((app.search2.SearchDialog) ((ResponseRouter) target).owner).currentPage == 1) {
                if (!((app.search2.SearchDialog) ((ResponseRouter) target).owner).items.isEmpty()) {

                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).adapter = new ItemAdapter(5, ((app.search2.SearchDialog) ((ResponseRouter) target).owner).getActivity(), ((app.search2.SearchDialog) ((ResponseRouter) target).owner).items);
                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).loadingAnimation.setVisibility(View.GONE);
                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).errorText.setVisibility(View.GONE);
                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).recyclerView.setLayoutManager(((app.search2.SearchDialog) ((ResponseRouter) target).owner).layoutManager);
                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).recyclerView.setAdapter(((app.search2.SearchDialog) ((ResponseRouter) target).owner).adapter);
                } else {
                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).errorText.setText(((app.search2.SearchDialog) ((ResponseRouter) target).owner).getResources().getString(R.string.fav));
                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).errorText.setVisibility(View.VISIBLE);
                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).loadingAnimation.setVisibility(View.GONE);
                }

            } else {
                // Later batches append cache unless pageNumber is 1.
                if (((app.search2.SearchDialog) ((ResponseRouter) target).owner).pageNumber != 1) {

                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).adapter.addItems(((app.search2.SearchDialog) ((ResponseRouter) target).owner).cache);
                }
                // pageNumber >= totalPages clears hasMore, for example pageNumber 6 with
                // totalPages 6. loading is cleared afterwards.
                if (((app.search2.SearchDialog) ((ResponseRouter) target).owner).pageNumber >= ((app.search2.SearchDialog) ((ResponseRouter) target).owner).totalPages) {
                    ((app.search2.SearchDialog) ((ResponseRouter) target).owner).hasMore = false;
                }

                ((app.search2.SearchDialog) ((ResponseRouter) target).owner).loading = false;

            }
            ((app.search2.SearchDialog) ((ResponseRouter) target).owner).currentPage++;
        }
    }
    /**
     * Handles kind 22 for a List_Activity_ZO owner through a NetworkResponseCallback target, using
     * ItemAdapter code 9.
     */
    private void applyListZoResponse() {
        // A zero size sets isLastPage and hides both loaders, leaving currentPage unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).isLastPage = true;
            ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).progressBar.setVisibility(View.GONE);
            ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).loadingView.setVisibility(View.GONE);
        } else {
            ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).progressBar.setVisibility(View.GONE);
            ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).loadingView.setVisibility(View.GONE);
            // The first batch builds and attaches the adapter over items, with no emptiness check.
            if (((List_Activity_ZO) ((NetworkResponseCallback) target).owner).currentPage == 1) {
                ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).adapter = new ItemAdapter(9, ((List_Activity_ZO) ((NetworkResponseCallback) target).owner), ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).items);
                ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).recyclerView.setLayoutManager(((List_Activity_ZO) ((NetworkResponseCallback) target).owner).layoutManager);
                ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).recyclerView.setAdapter(((List_Activity_ZO) ((NetworkResponseCallback) target).owner).adapter);

            } else {
                // Later batches append newItems unless page is 1.
                if (((List_Activity_ZO) ((NetworkResponseCallback) target).owner).page != 1) {
                    ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).adapter.addItems(((List_Activity_ZO) ((NetworkResponseCallback) target).owner).newItems);
                }
                // page >= totalPages sets isLastPage, and isLoading is cleared so scrolling can
                // request more.
                if (((List_Activity_ZO) ((NetworkResponseCallback) target).owner).page >= ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).totalPages) {
                    ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).isLastPage = true;
                }
                ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).isLoading = false;
            }
            ((List_Activity_ZO) ((NetworkResponseCallback) target).owner).currentPage++;
        }
    }
    /**
     * Handles kind 23 for a SearchActivity_ZO owner through a ResponseRouter target, using
     * ItemAdapter code 9.
     */
    private void applySearchZoResponse() {
        // A zero size sets isLastPage and hides both loaders, leaving currentPage unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((SearchActivity_ZO) ((ResponseRouter) target).owner).isLastPage = true;
            ((SearchActivity_ZO) ((ResponseRouter) target).owner).progressBar.setVisibility(View.GONE);
            ((SearchActivity_ZO) ((ResponseRouter) target).owner).loadingView.setVisibility(View.GONE);
            // The fav message appears only when items is empty.
            if (((SearchActivity_ZO) ((ResponseRouter) target).owner).items.isEmpty()) {

                ((SearchActivity_ZO) ((ResponseRouter) target).owner).messageText.setText(((SearchActivity_ZO) ((ResponseRouter) target).owner).getResources().getString(R.string.fav));
                ((SearchActivity_ZO) ((ResponseRouter) target).owner).messageText.setVisibility(View.VISIBLE);
            }

        } else {
            ((SearchActivity_ZO) ((ResponseRouter) target).owner).progressBar.setVisibility(View.GONE);
            ((SearchActivity_ZO) ((ResponseRouter) target).owner).loadingView.setVisibility(View.GONE);
            // The first batch builds the ItemAdapter when items is non-empty, and shows the fav
            // message otherwise.
            if (((SearchActivity_ZO) ((ResponseRouter) target).owner).currentPage == 1) {
                if (!((SearchActivity_ZO) ((ResponseRouter) target).owner).items.isEmpty()) {

                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).adapter = new ItemAdapter(9, ((SearchActivity_ZO) ((ResponseRouter) target).owner), ((SearchActivity_ZO) ((ResponseRouter) target).owner).items);
                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).messageText.setVisibility(View.GONE);
                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).recyclerView.setLayoutManager(((SearchActivity_ZO) ((ResponseRouter) target).owner).layoutManager);
                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).recyclerView.setAdapter(((SearchActivity_ZO) ((ResponseRouter) target).owner).adapter);
                } else {
                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).messageText.setText(((SearchActivity_ZO) ((ResponseRouter) target).owner).getResources().getString(R.string.fav));
                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).messageText.setVisibility(View.VISIBLE);
                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).progressBar.setVisibility(View.GONE);
                }

            } else {
                // Later batches append newItems unless page is 1.
                if (((SearchActivity_ZO) ((ResponseRouter) target).owner).page != 1) {

                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).adapter.addItems(((SearchActivity_ZO) ((ResponseRouter) target).owner).newItems);
                }
                // page >= totalPages sets isLastPage, and isLoading is cleared after each appended
                // batch.
                if (((SearchActivity_ZO) ((ResponseRouter) target).owner).page >= ((SearchActivity_ZO) ((ResponseRouter) target).owner).totalPages) {
                    ((SearchActivity_ZO) ((ResponseRouter) target).owner).isLastPage = true;
                }
                ((SearchActivity_ZO) ((ResponseRouter) target).owner).isLoading = false;

            }
            ((SearchActivity_ZO) ((ResponseRouter) target).owner).currentPage++;
        }
    }

    /**
     * Handles kind 24 for an app.home.SearchDialogFragment owner through a NetworkResponseCallback
     * target. This owner counts batches in page rather than currentPage.
     */
    private void applyZoFragmentResponse() {
        // A zero size sets isLoading to true, hides progressBar and loadingAnimation, and leaves
        // page unchanged.
        if (value == 0) {
            // Prints SizeResponse : 0.
            System.out.println("SizeResponse : " + value);
            ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).isLoading = true;
            ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).progressBar.setVisibility(View.GONE);
            ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).loadingAnimation.setVisibility(View.GONE);
            // The fav message appears only when loadedItems is empty.
            if (((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).loadedItems.isEmpty()) {
                ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).errorText.setText(((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).getResources().getString(R.string.fav));
                ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).errorText.setVisibility(View.VISIBLE);
            }
        } else {

            ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).progressBar.setVisibility(View.GONE);
            ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).loadingAnimation.setVisibility( View.GONE);
            // A page of 1 is the first batch, built as ItemAdapter code 9 over loadedItems. The
            // page++ at the end of the nonzero branch then sends later batches to the append path:
            // page 1 becomes 2 after building, then 3 after the first append.
            if (((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).page == 1) {
                // Non-empty loadedItems get gridLayoutManager and the new adapter. Empty ones show
                // the fav message.
                if (!((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).loadedItems.isEmpty()) {
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).resultsAdapter = new ItemAdapter(9,
                            ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).getActivity(), ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).loadedItems);
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).loadingAnimation.setVisibility(View.GONE);
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).errorText.setVisibility(View.GONE);
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).resultsRecycler.setLayoutManager(((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).gridLayoutManager);
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).resultsRecycler.setAdapter(((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).resultsAdapter);
                } else {
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).errorText.setText(((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).getResources().getString(R.string.fav));
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).errorText.setVisibility(View.VISIBLE);
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).loadingAnimation.setVisibility(View.GONE);
                }
            } else {
                // Later batches append results unless firstPage is 1.
                if (((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).firstPage != 1) {
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).resultsAdapter.addItems(((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).results);
                }
                // firstPage >= itemWidth sets isLoading to true. isBusy is cleared after each
                // appended batch.
                if (((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).firstPage >= ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).itemWidth) {
                    ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).isLoading = true;
                }
                ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).isBusy = false;
            }
            ((app.home.SearchDialogFragment) ((NetworkResponseCallback) target).owner).page++;
        }
    }


    /**
     * Dispatches on kind. Each case ends in break or return, so no case runs into the next. Kinds
     * 13 to 24 are one-line calls into the helper methods above, and kind 9 calls updateFoInfo.
     */
    @Override
    public final void run() {
        // The case labels are not in numeric order, but together they cover every number from 0 to
        // 26; any other kind reaches default.
        switch (kind) {
            // Kind 0 cancels the notification whose id is value, through the target service's
            // notification manager.
            case 0:
                ((SystemForegroundService) target).mNotificationManager.cancel(value);
                // Without this break, kind 0 would go on into the scroll case and cast the service
                // to MaterialCalendar.
                break;

            // Kind 1 smooth-scrolls the calendar's RecyclerView to adapter position value. It
            // repeats the guards that RecyclerView.smoothScrollToPosition applies before
            // delegating to the layout manager.
            case 1:
                RecyclerView recyclerView = ((MaterialCalendar) target).recyclerView;
                // A suppressed layout must not be scrolled, so run returns and leaves the list
                // where it is.
                if (recyclerView.isLayoutSuppressed()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Without a layout manager there is nothing to perform the scroll, so the error is
                // logged and run returns.
                if (layoutManager == null) {
                    Log.e("RecyclerView",
                            "Cannot smooth scroll without a LayoutManager set. "
                                    + "Call setLayoutManager with a non-null argument.");
                    // return ends run; since nothing follows the switch, it has the same effect as
                    // break.
                    return;
                }
                // Passes null for the state argument and value as the target position.
                layoutManager.smoothScrollToPosition(recyclerView, null, value);
                break;

            // Kind 2 passes value to the navigation item's update method.
            case 2:
                ((NavigationItemView) target).update(value);
                break;
            // Kind 3 fills the detail screen of an Info_Activity_DS owner. Only the episode line
            // is computed here; the other texts are left as the owner set them, and the listed
            // views are made visible.
            case 3:
                String episodesText;
                // type may be null, so the null check comes before contains.
                String type = ((Info_Activity_DS) ((ServerTaskHandler) target).owner).type;
                // The match is case-sensitive on a capital M, so a lower-case movie does not count
                // as a film here, unlike in the FO and RO screens.
                if (type != null && type.contains("Movie")) {
                    episodesText = "عدد الحلقات : 1";
                } else {
                    // Builds the label followed by the count. The ternary yields either the N/A
                    // string or a boxed Integer, and append(Object) turns either into text: value
                    // 0 gives the label plus N/A, and value 12 gives the label plus 12.
                    StringBuilder sb = new StringBuilder();
                    sb.append("عدد الحلقات : ");
                    sb.append(value == 0 ? "N/A" : Integer.valueOf(value));
                    // Negative values are printed as they are, since only 0 is treated specially
                    // here.
                    episodesText = sb.toString();
                }
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).movieTime.setText(episodesText);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).storyCard.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).episodesLayout.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).poster.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).movieName.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).storyName.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).episodesButton.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).movieRate.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).movieDate.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).movieTime.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).backImage.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).favImage.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).story.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).category.setVisibility(View.VISIBLE);
                ((Info_Activity_DS) ((ServerTaskHandler) target).owner).menuButton.setVisibility(View.VISIBLE);
                break;
            // Kind 4 runs the list paging protocol for a List_Activity_FH owner reached through a
            // ServerTaskHandler target. Kind 5 does the same through a TaskHandler.
            case 4:
                // A zero size sets isLastPage and hides both loaders without advancing
                // currentPage.
                if (value == 0) {
                    // Prints SizeResponse : 0.
                    System.out.println("SizeResponse : "+ value);;
                    ((List_Activity_FH) ((ServerTaskHandler) target).owner).isLastPage = true;
                    ((List_Activity_FH) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((List_Activity_FH) ((ServerTaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                } else {
                    ((List_Activity_FH) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((List_Activity_FH) ((ServerTaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    // The first batch builds a MediaListAdapter with code 8 over items and
                    // attaches it with layoutManager, with no emptiness check.
                    if (((List_Activity_FH) ((ServerTaskHandler) target).owner).currentPage == 1) {
                        ((List_Activity_FH) ((ServerTaskHandler) target).owner).adapter = new MediaListAdapter(8,(List_Activity_FH) ((ServerTaskHandler) target).owner, ((List_Activity_FH) ((ServerTaskHandler) target).owner).items);
                        ((List_Activity_FH) ((ServerTaskHandler) target).owner).recyclerView.setLayoutManager(((List_Activity_FH) ((ServerTaskHandler) target).owner).layoutManager);
                        ((List_Activity_FH) ((ServerTaskHandler) target).owner).recyclerView.setAdapter(((List_Activity_FH) ((ServerTaskHandler) target).owner).adapter);

                    } else {
                        // Later batches append newItems unless page is 1.
                        if (((List_Activity_FH) ((ServerTaskHandler) target).owner).page != 1) {
                            ((List_Activity_FH) ((ServerTaskHandler) target).owner).adapter.addItems(((List_Activity_FH) ((ServerTaskHandler) target).owner).newItems);
                        }
                        // page >= totalPages sets isLastPage, for example page 7 with totalPages
                        // 7. isLoading is cleared so scrolling may ask for more.
                        if (((List_Activity_FH) ((ServerTaskHandler) target).owner).page >= ((List_Activity_FH) ((ServerTaskHandler) target).owner).totalPages) {
                            ((List_Activity_FH) ((ServerTaskHandler) target).owner).isLastPage = true;
                        }
                        ((List_Activity_FH) ((ServerTaskHandler) target).owner).isLoading = false;
                    }
                    ((List_Activity_FH) ((ServerTaskHandler) target).owner).currentPage++;
                }

                break;

            // Kind 6 runs search paging for a SearchActivity_FH owner through a ServerTaskHandler.
            // Kind 7 repeats it through a TaskHandler.
            case 6:
                // A zero size sets isLastPage and hides loaders, and shows the fav message only if
                // items is empty.
                if (value == 0) {
                    // Prints SizeResponse : 0.
                    System.out.println("SizeResponse : "+ value);
                    ((SearchActivity_FH) ((ServerTaskHandler) target).owner).isLastPage = true;
                    ((SearchActivity_FH) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_FH) ((ServerTaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    // Earlier results stay on screen when a later page is empty; the message needs
                    // an empty items list.
                    if (((SearchActivity_FH) ((ServerTaskHandler) target).owner).items.isEmpty()) {
                        ((SearchActivity_FH) ((ServerTaskHandler) target).owner).messageText.setText(((SearchActivity_FH) ((ServerTaskHandler) target).owner).getResources().getString(R.string.fav));
                        ((SearchActivity_FH) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                    }

                } else {
                    ((SearchActivity_FH) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_FH) ((ServerTaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    // A currentPage of 1 is the first batch, built as MediaListAdapter code 8 over
                    // items when non-empty.
                    if (((SearchActivity_FH) ((ServerTaskHandler) target).owner).currentPage == 1) {
                        // Empty first-page items show the fav message and attach no adapter.
                        if (!((SearchActivity_FH) ((ServerTaskHandler) target).owner).items.isEmpty()) {
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).adapter = new MediaListAdapter(8, (SearchActivity_FH) ((ServerTaskHandler) target).owner, ((SearchActivity_FH) ((ServerTaskHandler) target).owner).items);
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.GONE);
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).recyclerView.setLayoutManager(((SearchActivity_FH) ((ServerTaskHandler) target).owner).layoutManager);
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).recyclerView.setAdapter(((SearchActivity_FH) ((ServerTaskHandler) target).owner).adapter);
                        } else {
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).messageText.setText(((SearchActivity_FH) ((ServerTaskHandler) target).owner).getResources().getString(R.string.fav));
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                        }

                    } else {
                        // Later batches append newItems unless page is 1.
                        if (((SearchActivity_FH) ((ServerTaskHandler) target).owner).page != 1) {
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).adapter.addItems(((SearchActivity_FH) ((ServerTaskHandler) target).owner).newItems);
                        }
                        // page >= totalPages sets isLastPage, and isLoading is cleared afterwards.
                        if (((SearchActivity_FH) ((ServerTaskHandler) target).owner).page >= ((SearchActivity_FH) ((ServerTaskHandler) target).owner).totalPages) {
                            ((SearchActivity_FH) ((ServerTaskHandler) target).owner).isLastPage = true;
                        }
                        ((SearchActivity_FH) ((ServerTaskHandler) target).owner).isLoading = false;

                    }
                    ((SearchActivity_FH) ((ServerTaskHandler) target).owner).currentPage++;
                }

                break;

            // Kind 8 runs search paging for an app.home4.SearchDialogFragment owner through a
            // ServerTaskHandler, with adapter code 8 and getActivity() as the context. The zero
            // and end cases set loading to true, and each append clears hasMore.
            case 8:
                // A zero size sets loading to true and hides both loaders, leaving currentPage
                // unchanged.
                if (value == 0) {
                    // Prints SizeResponse : 0.
                    System.out.println("SizeResponse : "+ value);
                    ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).loading = true;
                    ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                    // The fav message appears only when results is empty.
                    if (((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).results.isEmpty()) {
                        ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).errorText.setText(((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).getResources().getString(R.string.fav));
                        ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).errorText.setVisibility(View.VISIBLE);
                    }
                } else {

                    ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                    // A currentPage of 1 is the first batch, built over results and attached with
                    // gridLayoutManager.
                    if (((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).currentPage == 1) {
                        // Empty results show the fav message instead of an adapter.
                        if (!((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).results.isEmpty()) {
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).adapter = new MediaListAdapter(8,
                                    ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).getActivity(), ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).results);
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).errorText.setVisibility(View.GONE);
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).recyclerView.setLayoutManager(((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).gridLayoutManager);
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).recyclerView.setAdapter(((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).adapter);
                        } else {
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).errorText.setText(((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).getResources().getString(R.string.fav));
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).errorText.setVisibility(View.VISIBLE);
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                        }
                    } else {
                        // pageNumber plays the part of page here.
                        if (((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).pageNumber != 1) {
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).adapter.addItems(((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).items);
                        }
                        // pageNumber >= columnWidth sets loading to true; hasMore is cleared after
                        // each appended batch.
                        if (((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).pageNumber >= ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).columnWidth) {
                            ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).loading = true;
                        }
                        ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).hasMore = false;
                    }
                    ((app.home4.SearchDialogFragment) ((ServerTaskHandler) target).owner).currentPage++;
                }

                break;

            // Kind 9 fills the FO detail screen through updateFoInfo, which guards its own work
            // with a try block.
            case 9:
                    updateFoInfo();
                    break;

            // Kind 12 runs search paging for an app.click.SearchDialogFragment owner through a
            // TaskHandler. pageNumber is the batch counter, currentSection gates both the append
            // and the end test, and loaded is the end flag.
            case 12:
                // A zero size sets loaded, hides both loaders and leaves pageNumber unchanged.
                if (value == 0) {
                    // Prints SizeResponse : 0.
                    System.out.println("SizeResponse : "+ value);
                    ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).loaded = true;
                    ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                    // The fav message appears only when searchItems is empty.
                    if (((app.click.SearchDialogFragment) ((TaskHandler) target).owner).searchItems.isEmpty()) {
                        ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setText(((app.click.SearchDialogFragment) ((TaskHandler) target).owner).getResources().getString(R.string.fav));
                        ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setVisibility(View.VISIBLE);
                    }
                } else {

                    ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                    // A pageNumber of 1 is the first batch, built as MediaListAdapter code 10 over
                    // searchItems with getActivity() as the context. pageNumber++ below moves
                    // later batches to the append path.
                    if (((app.click.SearchDialogFragment) ((TaskHandler) target).owner).pageNumber == 1) {
                        // Empty searchItems show the fav message instead of attaching resultsList.
                        if (!((app.click.SearchDialogFragment) ((TaskHandler) target).owner).searchItems.isEmpty()) {
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).adapter = new MediaListAdapter(10,
                                    ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).getActivity(), ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).searchItems);
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setVisibility(View.GONE);
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).resultsList.setLayoutManager(((app.click.SearchDialogFragment) ((TaskHandler) target).owner).gridLayoutManager);
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).resultsList.setAdapter(((app.click.SearchDialogFragment) ((TaskHandler) target).owner).adapter);
                        } else {
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setText(((app.click.SearchDialogFragment) ((TaskHandler) target).owner).getResources().getString(R.string.fav));
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).errorText.setVisibility(View.VISIBLE);
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).loadingAnimation.setVisibility(View.GONE);
                        }
                    } else {
                        // Later batches append pageItems unless currentSection is 1.
                        if (((app.click.SearchDialogFragment) ((TaskHandler) target).owner).currentSection != 1) {
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).adapter.addItems(((app.click.SearchDialogFragment) ((TaskHandler) target).owner).pageItems);
                        }
                        // currentSection >= timeout sets loaded, and isLoading is cleared after
                        // each appended batch.
                        if (((app.click.SearchDialogFragment) ((TaskHandler) target).owner).currentSection >= ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).timeout) {
                            ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).loaded = true;
                        }
                        ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).isLoading = false;
                    }
                    ((app.click.SearchDialogFragment) ((TaskHandler) target).owner).pageNumber++;
                }

                    break;
            // Kind 5 does the same as kind 4, but target is a TaskHandler; the owner class is the
            // same List_Activity_FH.
            case 5:
                    // A zero size sets isLastPage and hides both loaders, leaving currentPage
                    // unchanged.
                    if (value == 0) {
                        System.out.println("SizeResponse : "+ value);;
                        ((List_Activity_FH) ((TaskHandler) target).owner).isLastPage = true;
                        ((List_Activity_FH) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                        ((List_Activity_FH) ((TaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    } else {
                        ((List_Activity_FH) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                        ((List_Activity_FH) ((TaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                        // The first batch builds a MediaListAdapter with code 8 over items and
                        // attaches it, with no emptiness check.
                        if (((List_Activity_FH) ((TaskHandler) target).owner).currentPage == 1) {
                            ((List_Activity_FH) ((TaskHandler) target).owner).adapter = new MediaListAdapter(8,((List_Activity_FH) ((TaskHandler) target).owner), ((List_Activity_FH) ((TaskHandler) target).owner).items);
                            ((List_Activity_FH) ((TaskHandler) target).owner).recyclerView.setLayoutManager(((List_Activity_FH) ((TaskHandler) target).owner).layoutManager);
                            ((List_Activity_FH) ((TaskHandler) target).owner).recyclerView.setAdapter(((List_Activity_FH) ((TaskHandler) target).owner).adapter);

                        } else {
                            // Later batches append newItems unless page is 1.
                            if (((List_Activity_FH) ((TaskHandler) target).owner).page != 1) {
                                ((List_Activity_FH) ((TaskHandler) target).owner).adapter.addItems(((List_Activity_FH) ((TaskHandler) target).owner).newItems);
                            }
                            // page >= totalPages sets isLastPage, and isLoading is cleared
                            // afterwards.
                            if (((List_Activity_FH) ((TaskHandler) target).owner).page >= ((List_Activity_FH) ((TaskHandler) target).owner).totalPages) {
                                ((List_Activity_FH) ((TaskHandler) target).owner).isLastPage = true;
                            }
                            ((List_Activity_FH) ((TaskHandler) target).owner).isLoading = false;
                        }
                        ((List_Activity_FH) ((TaskHandler) target).owner).currentPage++;
                    }

                    break;

            // Kind 7 does the same as kind 6, but target is a TaskHandler.
            case 7:
                // A zero size sets isLastPage, hides loaders, and shows the message only when
                // items is empty.
                if (value == 0) {
                    System.out.println("SizeResponse : "+ value);;
                    ((SearchActivity_FH) ((TaskHandler) target).owner).isLastPage = true;
                    ((SearchActivity_FH) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_FH) ((TaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    if (((SearchActivity_FH) ((TaskHandler) target).owner).items.isEmpty()) {
                        ((SearchActivity_FH) ((TaskHandler) target).owner).messageText.setText(((SearchActivity_FH) ((TaskHandler) target).owner).getResources().getString(R.string.fav));
                        ((SearchActivity_FH) ((TaskHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                    }

                } else {
                    ((SearchActivity_FH) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_FH) ((TaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    // A currentPage of 1 is the first batch, with adapter code 8 over items when
                    // non-empty.
                    if (((SearchActivity_FH) ((TaskHandler) target).owner).currentPage == 1) {
                        if (!((SearchActivity_FH) ((TaskHandler) target).owner).items.isEmpty()) {
                            ((SearchActivity_FH) ((TaskHandler) target).owner).adapter = new MediaListAdapter(8, ((SearchActivity_FH) ((TaskHandler) target).owner), ((SearchActivity_FH) ((TaskHandler) target).owner).items);
                            ((SearchActivity_FH) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                            ((SearchActivity_FH) ((TaskHandler) target).owner).messageText.setVisibility(View.GONE);
                            ((SearchActivity_FH) ((TaskHandler) target).owner).recyclerView.setLayoutManager(((SearchActivity_FH) ((TaskHandler) target).owner).layoutManager);
                            ((SearchActivity_FH) ((TaskHandler) target).owner).recyclerView.setAdapter(((SearchActivity_FH) ((TaskHandler) target).owner).adapter);
                        } else {
                            ((SearchActivity_FH) ((TaskHandler) target).owner).messageText.setText(((SearchActivity_FH) ((TaskHandler) target).owner).getResources().getString(R.string.fav));
                            ((SearchActivity_FH) ((TaskHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                            ((SearchActivity_FH) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                        }

                    } else {
                        // Later batches append newItems unless page is 1.
                        if (((SearchActivity_FH) ((TaskHandler) target).owner).page != 1) {
                            ((SearchActivity_FH) ((TaskHandler) target).owner).adapter.addItems(((SearchActivity_FH) ((TaskHandler) target).owner).newItems);
                        }
                        // page >= totalPages sets isLastPage, and isLoading is cleared afterwards.
                        if (((SearchActivity_FH) ((TaskHandler) target).owner).page >= ((SearchActivity_FH) ((TaskHandler) target).owner).totalPages) {
                            ((SearchActivity_FH) ((TaskHandler) target).owner).isLastPage = true;
                        }
                        ((SearchActivity_FH) ((TaskHandler) target).owner).isLoading = false;

                    }
                    ((SearchActivity_FH) ((TaskHandler) target).owner).currentPage++;
                }

                    break;
            // Kind 10 runs list paging for a List_Activity_FO owner through a TaskHandler, with
            // adapter code 10.
            case 10:
                // A zero size sets isLastPage and hides both loaders, leaving currentPage
                // unchanged.
                if (value == 0) {
                    System.out.println("SizeResponse : "+ value);;
                    ((List_Activity_FO) ((TaskHandler) target).owner).isLastPage = true;
                    ((List_Activity_FO) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((List_Activity_FO) ((TaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                } else {
                    ((List_Activity_FO) ((TaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((List_Activity_FO) ((TaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    // The first batch builds the adapter over items and attaches it, with no
                    // emptiness check.
                    if (((List_Activity_FO) ((TaskHandler) target).owner).currentPage == 1) {
                        ((List_Activity_FO) ((TaskHandler) target).owner).adapter = new MediaListAdapter(10,((List_Activity_FO) ((TaskHandler) target).owner), ((List_Activity_FO) ((TaskHandler) target).owner).items);
                        ((List_Activity_FO) ((TaskHandler) target).owner).recyclerView.setLayoutManager(((List_Activity_FO) ((TaskHandler) target).owner).layoutManager);
                        ((List_Activity_FO) ((TaskHandler) target).owner).recyclerView.setAdapter(((List_Activity_FO) ((TaskHandler) target).owner).adapter);

                    } else {
                        // Later batches append newItems unless page is 1.
                        if (((List_Activity_FO) ((TaskHandler) target).owner).page != 1) {
                            ((List_Activity_FO) ((TaskHandler) target).owner).adapter.addItems(((List_Activity_FO) ((TaskHandler) target).owner).newItems);
                        }
                        // page >= totalPages sets isLastPage, and isLoading is cleared so another
                        // page may load.
                        if (((List_Activity_FO) ((TaskHandler) target).owner).page >= ((List_Activity_FO) ((TaskHandler) target).owner).totalPages) {
                            ((List_Activity_FO) ((TaskHandler) target).owner).isLastPage = true;
                        }
                        ((List_Activity_FO) ((TaskHandler) target).owner).isLoading = false;
                    }
                    ((List_Activity_FO) ((TaskHandler) target).owner).currentPage++;
                }

                break;
            // Kind 11 runs search paging for a SearchActivity_FO owner through a
            // ServerTaskHandler, with adapter code 10.
            case 11:
                // A zero size sets isLastPage, hides loaders, and shows the fav message only if
                // items is empty.
                if (value == 0) {
                    System.out.println("SizeResponse : "+ value);;
                    ((SearchActivity_FO) ((ServerTaskHandler) target).owner).isLastPage = true;
                    ((SearchActivity_FO) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_FO) ((ServerTaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    if (((SearchActivity_FO) ((ServerTaskHandler) target).owner).items.isEmpty()) {
                        ((SearchActivity_FO) ((ServerTaskHandler) target).owner).messageText.setText(((SearchActivity_FO) ((ServerTaskHandler) target).owner).getResources().getString(R.string.fav));
                        ((SearchActivity_FO) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                    }

                } else {
                    ((SearchActivity_FO) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchActivity_FO) ((ServerTaskHandler) target).owner).loadingView.setVisibility(View.GONE);
                    // A currentPage of 1 is the first batch, built over items when non-empty;
                    // otherwise the fav message is shown.
                    if (((SearchActivity_FO) ((ServerTaskHandler) target).owner).currentPage == 1) {
                        if (!((SearchActivity_FO) ((ServerTaskHandler) target).owner).items.isEmpty()) {
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).adapter = new MediaListAdapter(10, (SearchActivity_FO) ((ServerTaskHandler) target).owner, ((SearchActivity_FO) ((ServerTaskHandler) target).owner).items);
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.GONE);
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).recyclerView.setLayoutManager(((SearchActivity_FO) ((ServerTaskHandler) target).owner).layoutManager);
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).recyclerView.setAdapter(((SearchActivity_FO) ((ServerTaskHandler) target).owner).adapter);
                        } else {
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).messageText.setText(((SearchActivity_FO) ((ServerTaskHandler) target).owner).getResources().getString(R.string.fav));
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).messageText.setVisibility(View.VISIBLE);
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).progressBar.setVisibility(View.GONE);
                        }

                    } else {
                        // Later batches append newItems unless page is 1.
                        if (((SearchActivity_FO) ((ServerTaskHandler) target).owner).page != 1) {
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).adapter.addItems(((SearchActivity_FO) ((ServerTaskHandler) target).owner).newItems);
                        }
                        // page >= totalPages sets isLastPage, and isLoading is cleared afterwards.
                        if (((SearchActivity_FO) ((ServerTaskHandler) target).owner).page >= ((SearchActivity_FO) ((ServerTaskHandler) target).owner).totalPages) {
                            ((SearchActivity_FO) ((ServerTaskHandler) target).owner).isLastPage = true;
                        }
                        ((SearchActivity_FO) ((ServerTaskHandler) target).owner).isLoading = false;

                    }
                    ((SearchActivity_FO) ((ServerTaskHandler) target).owner).currentPage++;
                }
                break;
                    // Kinds 13 to 24 each call one helper method, which reads value the same way
                    // as the inline paging and detail cases above.
                    case 13: applySearchFsResponse();break;
                    case 14: applyFsFragmentResponse();break;
                    case 15: applyListHbResponse();break;
                    case 16: updateRoInfo();break;
                    case 17: applyListSaResponse();break;
                    case 18: applySearchSaResponse();break;
                    case 19: applySaFragmentResponse();break;
                    case 20: applySearchSvResponse();break;
                    case 21: applySvFragmentResponse();break;
                    case 22: applyListZoResponse();break;
                    case 23: applySearchZoResponse();break;
                    case 24: applyZoFragmentResponse();break;

             // Kind 25 hands value to the menu holder unless the holder is already closed.
             case 25: {
                 // In this kind, target is a ResponseHandler2. Its client is the menu holder
                 // and its emptyQuoteWarning is the error listener.
                 ToolbarMenuHolder holder = (ToolbarMenuHolder)(((ResponseHandler2)this.target).client);
            // A closed holder drops value with no report.
            if (!holder.isClosed())
            {
                // Any Throwable from consume, including errors as well as exceptions, is passed to
                // the error listener. The holder is then closed, so later kind 25 runs against the
                // same holder skip consume.
                try
                {
                    ((ToolbarMenuHolder) ((ResponseHandler2) target).client).consume(this.value);
                } 
                catch (Throwable e)
                {
                    ((ErrorListener) ((ResponseHandler2)this.target).emptyQuoteWarning).onError(e);
                    // onError runs before close, so the listener is called while isClosed still
                    // reports the state it had before the failure.
                    holder.close();
                }
            }
        // This break sits inside the braces that scope holder to kind 25.
        break;
    }
                    // Kind 26 treats target as an ErrorListener and passes value to its delegate's
                    // deliver method.
                    case 26: ((ErrorListener) target).delegate.deliver(value);break;

                    // Any kind below 0 or above 26 lands here, so target must be a ForwardingTask;
                    // value goes to its delegate's forward method.
                    default: ((ForwardingTask) target).delegate.forward(value); break;
                }
    }
}
