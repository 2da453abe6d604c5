/*
 * Shows a news list. An adapter is bound to an empty list, then Volley fetches a JSON array from
 * the news URL. Replies go to ResultDispatcher code 2 and errors go to CallbackDispatcher code 11.
 * A Lottie view serves as the loading indicator.
 */
package app.scrape2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;

import java.util.ArrayList;

import app.ads.CallbackDispatcher;
import app.listeners.ResultDispatcher;
import app.ui.history.NewsAdapter;

public class NewsFragment extends Fragment {
    public ArrayList newsItems;
    public RecyclerView newsList;
    public com.android.volley.RequestQueue requestQueue;
    public LottieAnimationView loadingAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);

        newsList = view.findViewById(R.id.recycleview_news);
        newsItems = new ArrayList<>();
        // A fixed size lets the RecyclerView skip laying itself out again when the adapter content
        // changes.
        newsList.setHasFixedSize(true);
        newsList.setAdapter(new NewsAdapter(getContext(), newsItems));
        loadingAnimation = view.findViewById(R.id.progressBar_news);

        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        // The URL passes through ServerSetting.url before use. The request only runs once it is
        // added to the queue.
        com.android.volley.toolbox.JsonArrayRequest jsonArrayRequest = new com.android.volley.toolbox.JsonArrayRequest(net.jalvovia.ServerSetting.url("https://content.example/media/news.json"),
            new ResultDispatcher(this, 2), new CallbackDispatcher(this, 11));
        requestQueue.add(jsonArrayRequest);
        newsItems = new ArrayList<>();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue is only created inside onCreateView, hence the null check. Stopping it halts
        // its dispatch threads once the view is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
