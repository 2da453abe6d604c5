/*
 * Handles three click actions with one listener type, and the index picks the action. Index 0 runs
 * SearchFragment.startSearch on the query field's text. Index 1 asks for confirmation in an
 * AlertDialog whose buttons get ClearHistoryDialogListener instances. Any other index clears the
 * query and switches the screen back to history mode.
 */
package app.scrape2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lanrivex.see.R;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.ui.history.SearchSuggestionAdapter;

public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Index 0 searches, 1 confirms clearing, and anything else shows history;
     * ClearHistoryDialogListener reaches the fragment through this object.
     */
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
                // The text is read at click time and passed as is, even when empty; startSearch is
                // static, so the fragment is passed explicitly.
                SearchFragment.startSearch(searchFragment, searchFragment.searchQueryEditText.getText().toString());
                return;
            case 1:
                // The fragment must be attached here, because getActivity() serves as the context
                // for both the builder and the colour lookup.
                AlertDialog.Builder builder = new AlertDialog.Builder(searchFragment.getActivity(), R.style.MyDialogTheme);
                int a = ContextCompat.getColor(searchFragment.getActivity(), R.color.white_black);
                SpannableString spannableString = new SpannableString("هل أنت متأكد من حذف السجل نهائيا؟");
                // The colour covers the whole string, from 0
                // to length, so the text follows the theme's white_black colour.
                spannableString.setSpan(new ForegroundColorSpan(a), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The two button labels get the same full-length colour span as the message.
                SpannableString spannableString2 = new SpannableString("حذف");
                spannableString2.setSpan(new ForegroundColorSpan(a), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spannableString3 = new SpannableString("إلغاء");
                spannableString3.setSpan(new ForegroundColorSpan(a), 0, spannableString3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setMessage(spannableString);
                // Index 1 makes the positive button run the clearing branch of
                // ClearHistoryDialogListener.
                ClearHistoryDialogListener clearHistoryDialogListener = new ClearHistoryDialogListener(this, 1);
                builder.setPositiveButton(spannableString2, clearHistoryDialogListener);
                // Index 0 makes the negative button a no-op, and the AlertDialog still closes
                // itself after either button.
                ClearHistoryDialogListener clearHistoryDialogListener2 = new ClearHistoryDialogListener(this, 0);
                builder.setNegativeButton(spannableString3, clearHistoryDialogListener2);
                builder.create().show();
                return;
            default:
                // Clearing the Editable empties the field in place rather than replacing its text
                // object.
                searchFragment.searchQueryEditText.getText().clear();
                SearchSuggestionAdapter searchSuggestionAdapter = searchFragment.searchAdapter;
                // The adapter's list is swapped by assignment, so notifyDataSetChanged is needed
                // for the list to redraw with the reloaded history.
                searchSuggestionAdapter.items = searchFragment.loadHistory();
                searchSuggestionAdapter.notifyDataSetChanged();
                searchFragment.historyList.setAdapter(searchFragment.searchAdapter);
                // 0 is View.VISIBLE, and the list is shown even when loadHistory returns no
                // entries.
                searchFragment.historyList.setVisibility(0);
                // Each source view goes to View.GONE, leaving the history list as the visible
                // result; a new source view field needs its own line here to be hidden too.
                searchFragment.sourceViewC.setVisibility(8);
                searchFragment.sourceViewD.setVisibility(8);
                searchFragment.sourceViewF.setVisibility(8);
                searchFragment.sourceViewG.setVisibility(8);
                searchFragment.sourceViewH.setVisibility(8);
                searchFragment.sourceViewI.setVisibility(8);
                searchFragment.sourceViewJ.setVisibility(8);
                searchFragment.sourceViewK.setVisibility(8);
                searchFragment.sourceViewL.setVisibility(8);
                searchFragment.sourceViewM.setVisibility(8);
                searchFragment.sourceViewN.setVisibility(8);
                searchFragment.sourceViewO.setVisibility(8);
                searchFragment.sourceViewP.setVisibility(8);
                searchFragment.sourceViewQ.setVisibility(8);
                searchFragment.sourceViewR.setVisibility(8);
                searchFragment.sourceViewS.setVisibility(8);
                searchFragment.sourceViewT.setVisibility(8);
                searchFragment.sourceViewU.setVisibility(8);
                searchFragment.sourceViewV.setVisibility(8);
                searchFragment.sourceViewE.setVisibility(8);
                searchFragment.sourceViewG0.setVisibility(8);
                searchFragment.sourceViewI0.setVisibility(8);
                searchFragment.sourceViewL0.setVisibility(8);
                searchFragment.sourceViewJ0.setVisibility(8);
                searchFragment.sourceViewK0.setVisibility(8);
                searchFragment.sourceViewM0.setVisibility(8);
                searchFragment.sourceViewN0.setVisibility(8);
                searchFragment.sourceViewO0.setVisibility(8);
                searchFragment.sourceViewP0.setVisibility(8);
                searchFragment.sourceViewQ0.setVisibility(8);
                searchFragment.sourceViewR0.setVisibility(8);
                searchFragment.sourceViewS0.setVisibility(8);
                searchFragment.sourceViewT0.setVisibility(8);
                searchFragment.sourceViewU0.setVisibility(8);
                searchFragment.sourceViewH0.setVisibility(8);
                searchFragment.sourceViewV0.setVisibility(8);
                searchFragment.sourceViewW0.setVisibility(8);
                searchFragment.sourceViewX0.setVisibility(8);
                searchFragment.sourceViewY0.setVisibility(8);
                searchFragment.sourceViewZ0.setVisibility(8);
                // Returning to history also removes any progress indicator left by an earlier
                // search.
                searchFragment.searchProgressBar.setVisibility(8);
                searchFragment.searchAdapter.notifyDataSetChanged();
                // Showing this button makes index 1 reachable whenever history is listed, and
                // ClearHistoryDialogListener hides it again after wiping.
                searchFragment.clearHistoryButton.setVisibility(0);
                return;
        }
    }
}
