/*
 * Opens a popup menu with play, share and delete on a row's menu button. The choice goes to a
 * PopupMenuItemClickListener, which reads the adapter and the file index from this object.
 */
package app.downloads;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public class PopupMenuClickListener implements android.view.View.OnClickListener {
    public final int position;


    public final VideoListFragment.VideoAdapter adapter;

    public PopupMenuClickListener(VideoListFragment.VideoAdapter videoAdapter, int itemposition) {
        adapter = videoAdapter;
        position = itemposition;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.getFragment().getActivity(), view);
        // Item ids 1 to 3 are the cases PopupMenuItemClickListener switches on, so the two must
        // change together.
        popupMenu.getMenu().add(Menu.NONE, 1, 1, "play");
        popupMenu.getMenu().add(Menu.NONE, 2, 2, "Share");
        popupMenu.getMenu().add(Menu.NONE, 3, 3, "Delete");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(PopupMenuClickListener.this));
    }
}
