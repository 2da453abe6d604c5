package app.fragments2;

import android.content.Intent;
import android.view.View;

import app.actions.UiTaskRunnable;

import com.lanrivex.see.Server_BN.Activity.List_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.SearchActivity_BN;

/**
 * Opens a listing or search screen from HomeFragment's section buttons. owner.target is cast to
 * app.fragments2.HomeFragment on every click, so it must be one.
 */
public final class CategoryClickListener implements View.OnClickListener {
    // Public field holding the click type
    public final int kind;

    // Public field holding a reference to an instance of UiTaskRunnable
    public final UiTaskRunnable owner;

    // Constructor for creating a CategoryClickListener object
    // Initialize the kind and owner fields with the provided parameters
    public CategoryClickListener(UiTaskRunnable owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Implementation of the onClick method from the View.OnClickListener interface
    @Override
    public final void onClick(View v) {
        // Switch statement based on the click type
        switch (this.kind) {
            // Case 0: Handle click for opening List_Activity_BN with specific data
            case 0:
                // Kinds 0, 1 and 2 open List_Activity_BN and differ only in the detailUrl field
                // (genre, rating, year) and the Arabic title. mainUrl is always movieTitle. The
                // extra keys must match the names the receiving activity reads.
                Intent intent = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_BN.class);
                intent.putExtra("detailUrl", ((HomeFragment) this.owner.target).genre);
                intent.putExtra("title", "المسلسلات");
                intent.putExtra("mainUrl", ((HomeFragment) this.owner.target).movieTitle);
                ((HomeFragment) this.owner.target).getActivity().startActivity(intent);
                break;

            // Case 1: Handle click for opening List_Activity_BN with specific data
            case 1:
                Intent intent2 = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_BN.class);
                intent2.putExtra("detailUrl", ((HomeFragment) this.owner.target).rating);
                intent2.putExtra("title", "الأفلام");
                intent2.putExtra("mainUrl", ((HomeFragment) this.owner.target).movieTitle);
                ((HomeFragment) this.owner.target).getActivity().startActivity(intent2);
                break;

            // Case 2: Handle click for opening List_Activity_BN with specific data
            case 2:
                Intent intent3 = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_BN.class);
                intent3.putExtra("detailUrl", ((HomeFragment) this.owner.target).year);
                intent3.putExtra("title", "الكل");
                intent3.putExtra("mainUrl", ((HomeFragment) this.owner.target).movieTitle);
                ((HomeFragment) this.owner.target).getActivity().startActivity(intent3);
                break;

            // Default case: Handle click for opening SearchActivity_BN with specific data
            default:
                // Any other kind opens SearchActivity_BN with subtitle as detailUrl and no title
                // extra. It is started through the fragment rather than through its activity.
                Intent intent4 = new Intent(((HomeFragment) this.owner.target).getActivity(), SearchActivity_BN.class);
                intent4.putExtra("detailUrl", ((HomeFragment) this.owner.target).subtitle);
                intent4.putExtra("mainUrl", ((HomeFragment) this.owner.target).movieTitle);
                ((HomeFragment) this.owner.target).startActivity(intent4);
                break;
        }
    }
}
