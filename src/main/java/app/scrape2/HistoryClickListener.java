package app.scrape2;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lanrivex.see.R;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.ui.history.SearchSuggestionAdapter;

/**
 * Handles the search screen's buttons. Index 0 runs a search, index 1 asks before clearing
 * history, and any other index resets the screen to the history list.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int index;
    public final SearchFragment fragment;

    public HistoryClickListener(SearchFragment searchFragment, int i) {
        this.index = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            case 0:
                // Searches with the text currently in the field, which may be empty.
                SearchFragment.startSearch(searchFragment, searchFragment.searchQueryEditText.getText().toString());
                return;
            case 1:
                // A confirmation dialog. The actual clearing happens only in
                // ClearHistoryDialogListener index 1, attached to the positive button; index 0 on
                // the negative button does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(searchFragment.getActivity(), R.style.MyDialogTheme);
                int a = ContextCompat.getColor(searchFragment.getActivity(), R.color.white_black);
                SpannableString spannableString = new SpannableString("هل أنت متأكد من حذف السجل نهائيا؟");
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The colour covers the whole string, from 0
                // to length, so the text follows the theme's white_black colour.
                spannableString.setSpan(new ForegroundColorSpan(a), 0, spannableString.length(), 33);
                SpannableString spannableString2 = new SpannableString("حذف");
                spannableString2.setSpan(new ForegroundColorSpan(a), 0, spannableString2.length(), 33);
                SpannableString spannableString3 = new SpannableString("إلغاء");
                spannableString3.setSpan(new ForegroundColorSpan(a), 0, spannableString3.length(), 33);
                builder.setMessage(spannableString);
                ClearHistoryDialogListener clearHistoryDialogListener = new ClearHistoryDialogListener(this, 1);
                builder.setPositiveButton(spannableString2, clearHistoryDialogListener);
                ClearHistoryDialogListener clearHistoryDialogListener2 = new ClearHistoryDialogListener(this, 0);
                builder.setNegativeButton(spannableString3, clearHistoryDialogListener2);
                builder.create().show();
                return;
            default:
                // Clears the field, then reloads the saved history into the adapter before
                // refreshing, so the list shows stored entries and not the last results.
                searchFragment.searchQueryEditText.getText().clear();
                SearchSuggestionAdapter searchSuggestionAdapter = searchFragment.searchAdapter;
                searchSuggestionAdapter.items = searchFragment.loadHistory();
                searchSuggestionAdapter.notifyDataSetChanged();
                // Setting the adapter again puts the history list back in the view that may have
                // been showing results.
                searchFragment.topSearchesList.setAdapter(searchFragment.searchAdapter);
                // 0 is VISIBLE and 8 is GONE. Every source result view and the progress bar are
                // hidden, so only the history list remains. A new source view must be added here
                // too, or its results stay visible after a reset.
                searchFragment.topSearchesList.setVisibility(0);
                searchFragment.moResultList.setVisibility(8);
                searchFragment.pmResultList.setVisibility(8);
                searchFragment.cmResultList.setVisibility(8);
                searchFragment.dsResultList.setVisibility(8);
                searchFragment.soResultList.setVisibility(8);
                searchFragment.yoResultList.setVisibility(8);
                searchFragment.roResultList.setVisibility(8);
                searchFragment.fsResultList.setVisibility(8);
                searchFragment.svResultList.setVisibility(8);
                searchFragment.boResultList.setVisibility(8);
                searchFragment.hbResultList.setVisibility(8);
                searchFragment.foResultList.setVisibility(8);
                searchFragment.mpResultList.setVisibility(8);
                searchFragment.poResultList.setVisibility(8);
                searchFragment.smResultList.setVisibility(8);
                searchFragment.zoResultList.setVisibility(8);
                searchFragment.fhResultList.setVisibility(8);
                searchFragment.saResultList.setVisibility(8);
                searchFragment.joResultList.setVisibility(8);
                searchFragment.bnResultList.setVisibility(8);
                searchFragment.moTextLayout.setVisibility(8);
                searchFragment.pmTextLayout.setVisibility(8);
                searchFragment.cmTextLayout.setVisibility(8);
                searchFragment.dsTextLayout.setVisibility(8);
                searchFragment.soTextLayout.setVisibility(8);
                searchFragment.yoTextLayout.setVisibility(8);
                searchFragment.roTextLayout.setVisibility(8);
                searchFragment.fsTextLayout.setVisibility(8);
                searchFragment.svTextLayout.setVisibility(8);
                searchFragment.boTextLayout.setVisibility(8);
                searchFragment.hbTextLayout.setVisibility(8);
                searchFragment.foTextLayout.setVisibility(8);
                searchFragment.mpTextLayout.setVisibility(8);
                searchFragment.poTextLayout.setVisibility(8);
                searchFragment.smTextLayout.setVisibility(8);
                searchFragment.zoTextLayout.setVisibility(8);
                searchFragment.fhTextLayout.setVisibility(8);
                searchFragment.saTextLayout.setVisibility(8);
                searchFragment.joTextLayout.setVisibility(8);
                searchFragment.bnTextLayout.setVisibility(8);
                searchFragment.searchProgressBar.setVisibility(8);
                searchFragment.searchAdapter.notifyDataSetChanged();
                searchFragment.clearHistoryButton.setVisibility(0);
                return;
        }
    }
}
