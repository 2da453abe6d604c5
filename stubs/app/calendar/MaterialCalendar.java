package app.calendar;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in: a library-internal type that R8 merged into app.ui.updater.ResponseRunnable's library
// kinds (1, 25, 26 and the default), which no screen of the app selects.
/** Material's date picker calendar with its month list visible (kind 1 scrolls it). */
public class MaterialCalendar {
    public RecyclerView recyclerView;
}
