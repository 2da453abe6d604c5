/*
 * Turns a tap on a home-screen category into an activity launch, reading every URL and selector
 * from the HomeFragment held as the target of the given ScreenLoadTask. The mode fixed at
 * construction picks one of three list categories or, for any other value, the search screen. All
 * four launches pass the same server URL, selectors and image-size replacement, so the opened
 * screen can scrape pages the same way the home screen does.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_FO.Activity.List_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.SearchActivity_FO;

import app.home4.ScreenLoadTask;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select a list category; any other value opens the search screen.
     */
    public final int mode;
    public final ScreenLoadTask holder;

    public CategoryClickListener(ScreenLoadTask holder , int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // holder.target must be a HomeFragment, or each cast below throws ClassCastException.
        switch (mode){
            case 0:
                Intent intent = new Intent(((HomeFragment)holder.target).getActivity(), List_Activity_FO.class);
                // Modes 0, 1 and 2 differ only in which fragment field becomes detailUrl and in
                // the fixed title text.
                intent.putExtra("detailUrl", ((HomeFragment)holder.target).qualityText);
                intent.putExtra("title", "المسلسلات");
                intent.putExtra("mainUrl", ((HomeFragment)holder.target).serverUrl);
                // ratingText, durationText and languageText are the selectors SeriesParseCallback
                // uses for links, images and titles, and yearText replaces the size segment of
                // image URLs, so the next screen receives the home screen's scraping setup.
                intent.putExtra("data_fo", ((HomeFragment)holder.target).ratingText);
                intent.putExtra("dataImg_fo", ((HomeFragment)holder.target).durationText);
                intent.putExtra("dataTitle_fo", ((HomeFragment)holder.target).languageText);
                intent.putExtra("size_img", ((HomeFragment)holder.target).yearText);
                ((HomeFragment)holder.target).getActivity().startActivity(intent);
                break;              case 1:
                Intent intent1 = new Intent(((HomeFragment)holder.target).getActivity(), List_Activity_FO.class);
                intent1.putExtra("detailUrl", ((HomeFragment)holder.target).subtitleText);
                intent1.putExtra("title", "الأفلام");
                intent1.putExtra("mainUrl", ((HomeFragment)holder.target).serverUrl);
                intent1.putExtra("data_fo", ((HomeFragment)holder.target).ratingText);
                intent1.putExtra("dataImg_fo", ((HomeFragment)holder.target).durationText);
                intent1.putExtra("dataTitle_fo", ((HomeFragment)holder.target).languageText);
                intent1.putExtra("size_img", ((HomeFragment)holder.target).yearText);
                ((HomeFragment)holder.target).getActivity().startActivity(intent1);
                break;              case 2:
                Intent intent2 = new Intent(((HomeFragment)holder.target).getActivity(), List_Activity_FO.class);
                intent2.putExtra("detailUrl", ((HomeFragment)holder.target).genreText);
                intent2.putExtra("title", "الأنيميشن");
                intent2.putExtra("mainUrl", ((HomeFragment)holder.target).serverUrl);
                intent2.putExtra("data_fo", ((HomeFragment)holder.target).ratingText);
                intent2.putExtra("dataImg_fo", ((HomeFragment)holder.target).durationText);
                intent2.putExtra("dataTitle_fo", ((HomeFragment)holder.target).languageText);
                intent2.putExtra("size_img", ((HomeFragment)holder.target).yearText);
                ((HomeFragment)holder.target).getActivity().startActivity(intent2);
                break;              default:
                Intent intent3 = new Intent(((HomeFragment)holder.target).getActivity(), SearchActivity_FO.class);
                intent3.putExtra("detailUrl", ((HomeFragment)holder.target).titleText);
                intent3.putExtra("mainUrl", ((HomeFragment)holder.target).serverUrl);
                intent3.putExtra("data_fo", ((HomeFragment)holder.target).ratingText);
                intent3.putExtra("dataImg_fo", ((HomeFragment)holder.target).durationText);
                intent3.putExtra("dataTitle_fo", ((HomeFragment)holder.target).languageText);
                intent3.putExtra("size_img", ((HomeFragment)holder.target).yearText);
                ((HomeFragment)holder.target).startActivity(intent3);
                break;
        }
    }
}
