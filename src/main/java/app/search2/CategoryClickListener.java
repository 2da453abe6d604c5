/*
 * Routes a tap on one home category to a new screen, building an Intent from connection fields
 * read off the HomeFragment held as the callback's target. Types 0, 1 and 2 open List_Activity_SV,
 * each with its own detail path and a fixed Arabic title. Every other type opens SearchActivity_SV
 * with hostOne and no title. All branches copy the same domain, host and credential fields, so the
 * fragment must hold them before a tap.
 */
package app.search2;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_SV.Activity.List_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.SearchActivity_SV;

import app.extractor3.CallbackRunnable;

/**
 * callback.target is cast to HomeFragment in every branch, so a target of any other type throws
 * ClassCastException on tap.
 */
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 are list screens, and any other value means
     * search.
     */
    public final int type;
    public final CallbackRunnable callback;

    public CategoryClickListener(CallbackRunnable callbackRunnable, int type) {
        this.type = type;
        this.callback = callbackRunnable;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Each list case sends the same five connection extras (mainUrl, ip, port,
                // username, password); only detailUrl and title differ. For example, type 1 sends
                // hostThree as detailUrl.
                Intent intent = new Intent(((HomeFragment) callback.target).getActivity(), List_Activity_SV.class);
                HomeFragment fragment = (HomeFragment) callback.target;
                intent.putExtra("detailUrl", fragment.hostTwo);
                intent.putExtra("title", "المسلسلات");
                intent.putExtra("mainUrl", fragment.domain);
                intent.putExtra("ip", fragment.hostFive);
                intent.putExtra("port", fragment.hostSix);
                intent.putExtra("username", fragment.hostSeven);
                intent.putExtra("password", fragment.hostEight);
                // Needs the fragment to be attached, because getActivity() returns null once it is
                // detached.
                fragment.getActivity().startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(((HomeFragment) callback.target).getActivity(), List_Activity_SV.class);
                HomeFragment fragment = (HomeFragment) callback.target;
                intent.putExtra("detailUrl", fragment.hostThree);
                intent.putExtra("title", "الأفلام");
                intent.putExtra("mainUrl", fragment.domain);
                intent.putExtra("ip", fragment.hostFive);
                intent.putExtra("port", fragment.hostSix);
                intent.putExtra("username", fragment.hostSeven);
                intent.putExtra("password", fragment.hostEight);
                fragment.getActivity().startActivity(intent);
                return;
            }
            case 2: {
                Intent intent = new Intent(((HomeFragment) callback.target).getActivity(), List_Activity_SV.class);
                HomeFragment fragment = (HomeFragment) callback.target;
                intent.putExtra("detailUrl", fragment.hostFour);
                intent.putExtra("title", "مدبلج");
                intent.putExtra("mainUrl", fragment.domain);
                intent.putExtra("ip", fragment.hostFive);
                intent.putExtra("port", fragment.hostSix);
                intent.putExtra("username", fragment.hostSeven);
                intent.putExtra("password", fragment.hostEight);
                fragment.getActivity().startActivity(intent);
                return;
            }
            // Any type outside 0 to 2, negative values included, lands here. No title extra is
            // added, and the search screen gets hostOne as its detail path.
            default: {
                Intent intent = new Intent(((HomeFragment) callback.target).getActivity(), SearchActivity_SV.class);
                intent.putExtra("detailUrl", ((HomeFragment) callback.target).hostOne);
                intent.putExtra("mainUrl", ((HomeFragment) callback.target).domain);
                intent.putExtra("ip", ((HomeFragment) callback.target).hostFive);
                intent.putExtra("port", ((HomeFragment) callback.target).hostSix);
                intent.putExtra("username", ((HomeFragment) callback.target).hostSeven);
                intent.putExtra("password", ((HomeFragment) callback.target).hostEight);
                ((HomeFragment) callback.target).startActivity(intent);
                return;
            }
        }
    }
}
