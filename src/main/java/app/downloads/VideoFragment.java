/*
 * Shows a two-column grid of the .jpg and .png files in a directory under external storage, newest
 * first, and lets each entry be opened full-screen, shared or deleted. onCreateView inflates the
 * layout, keeps the RecyclerView and installs the static uiHandler. onActivityCreated then sets
 * the grid layout manager and span lookup, and onResume calls loadVideos, which rebuilds the
 * static videoFiles list and sets a new VideoAdapter. When the list is long enough the adapter
 * inserts one unbound full-width slot at position spanCount and shifts later positions back by one
 * to reach their file. A confirmed delete posts message 1 to uiHandler, which reruns loadVideos.
 */
package app.downloads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrovel.hdcamera.R;
import com.ralrovel.hdcamera.p004UI.Downlode_imageFullImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class VideoFragment extends Fragment {
    /**
     * Each loadVideos call assigns a new list here. An adapter keeps the list it was built with
     * until loadVideos replaces it.
     */
    public static ArrayList<File> videoFiles = new ArrayList<>();
    /**
     * Static so the delete dialog can reach it. It is replaced on each onCreateView, so it points
     * at the handler of the most recently created view.
     */
    public static Handler uiHandler;
    public VideoAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Result of the last directory listing; null when the path is missing or can't be read as a
     * directory.
     */
    public File[] files;
    /**
     * Position of the extra slot and the view type that marks it. It is -1 until onActivityCreated
     * picks an even value from 4 to 10.
     */
    public int spanCount = -1;

    public VideoFragment() {
    }

    /**
     * Rebuilds the list from disk and installs a fresh adapter. Runs on every
     * resume and after each delete.
     */
    public final void loadVideos() {
        ArrayList<MediaItem> imagepath = new ArrayList<>();
        videoFiles = new ArrayList<>();
        Log.e("KKKKKKKKKK", "  ::::");
        // The path is the external storage root with AppConfig.dcimPath appended directly, so
        // dcimPath needs a leading separator to name a subdirectory.
        files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + AppConfig.dcimPath).listFiles();

        Log.e("KKKKKKKKKK", "listFiles    111::::" + files);
        // listFiles returns null when the path is not a readable directory. The list then stays
        // empty and the adapter reports zero items.
        if (files != null) {
            // newest files first
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int i = 0; i < files.length; i++) {
                Log.e("KKKKKKKKKK", "listFiles   ::::" + files);
                Log.e("KKKKKKKKKK", "listFiles length    ::::" + files.length);
                MediaItem item1 = new MediaItem(0, null, null, null, null);
                // endsWith is case-sensitive, so only names ending in lower-case .jpg or .png are
                // kept and a name such as .JPG is skipped.
                if (files[i].getAbsolutePath().endsWith(".jpg") || files[i].getAbsolutePath().endsWith(".png")) {
                    imagepath.add(item1);
                    videoFiles.add(files[i]);
                }

                Log.e("KKKKKKKKKK", "image .. ::" + videoFiles.size());
                Log.e("KKKKKKKKKK", "imagepath   ::::" + videoFiles);
                Log.e("KKKKKKKKKK", "arrayList     ::::" + imagepath.size());
                Log.e("KKKKKKKKKK", "listFiles[i].getAbsolutePath()" + files[i].getAbsolutePath());
            }
        }

        Log.e("KKKKKKKKKK", "video   ::::" + videoFiles.size());
        // A new adapter is built on every call, bound to the freshly assigned static list, rather
        // than the old one being updated in place.
        recyclerView.setHasFixedSize(true);
        FragmentActivity activity = VideoFragment.this.getActivity();
        FragmentActivity activity1 = VideoFragment.this.getActivity();
        Log.e("kkkkkkkkk", "llllll" + activity);
        Log.e("kkkkkkkkk", "llllll" + activity1);
        adapter = new VideoAdapter(videoFiles, activity, VideoFragment.this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // recyclerView must already be set by onCreateView. The grid has two columns, so a span
        // size of 2 fills a row and a span size of 1 fills half of it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // nextInt(8) gives 0 to 7, so this line yields 3 to 10. After the even step below the
        // value is 4, 6, 8 or 10; for example, 7 becomes 8.
        spanCount = new Random().nextInt(8) + 3;
        // keep the value even
        if ((spanCount & 1) != 0) {
            spanCount = (spanCount + 1);
        }
        Log.e("kkkkkkkkk", "........iii......22222....." + spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                Log.e("kkkkkkkkk", "........iii......itemViewType....." + itemViewType);
                Log.e("kkkkkkkkk", "........iii......itemViewType....22." + spanCount);
                // The extra slot, whose view type equals spanCount, spans both columns, and each
                // ordinary item of type 0 takes one column. getItemViewType returns only these two
                // values.
                return itemViewType == spanCount ? 2 : itemViewType == 0 ? 1 : 2;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_video, container, false);

        // reloads the list when a file was deleted
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Only what 1 triggers a reload. Returning false lets Handler's own handleMessage
                // run as well, and the base class leaves that empty.
                if (message.what == 1) {
                    VideoFragment.this.loadVideos();
                    message.what = 0;
                }
                return false;
            }
        });
        // Kept for onActivityCreated and loadVideos, both of which run after this method.
        recyclerView = inflate.findViewById(R.id.recyclerView);

        return inflate;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("kkkkkkkkkkkk", "onResume of LoginFragment");
        // Reloading on each resume picks up files that were added or removed while the fragment
        // was not visible.
        loadVideos();
    }

    /**
     * Every position uses VideoViewHolder. The view type feeds the span lookup, and the extra slot's
     * row is left unbound.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public FragmentActivity activity;
        public ArrayList<File> videoFiles;

        public VideoAdapter(ArrayList<File> arrayList, FragmentActivity activity, VideoFragment mainActivity) {
            this.activity = activity;
            // Keeps the given list itself, not a copy, so it is the same object loadVideos filled.
            videoFiles = arrayList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Log.e("kkk...", "....aaaaa.....else.............");
            return new VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.adepter_downlode, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            if (videoFiles.isEmpty()) {
                return 0;
            } else {
                Log.e("kkkkkkkkkkkkk", "..............size.........." + videoFiles.size());
                // one extra slot at position spanCount when the list is long enough
                if (videoFiles.size() > spanCount) {
                    // Once spanCount is 4 or more, size > 1 holds whenever this branch runs, so
                    // the count is size + 1. For 9 files with spanCount 6 this returns 10, with
                    // the slot at position 6.
                    return videoFiles.size() > 1 ? videoFiles.size() + 1 : videoFiles.size();
                } else {
                    return videoFiles.size();
                }
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            Log.e("kkkkkkkkk", "........iii.. bbbbbbbb........." + spanCount);
            Log.e("kkkkkkkkk", "........iii..vvvv........." + position);
            // Returns spanCount only for position spanCount when there are more files than
            // spanCount, and 0 otherwise. With 9 files and spanCount 6, position 6 gives 6 while
            // positions 5 and 7 give 0.
            return videoFiles.size() > spanCount ? !(videoFiles.size() > 0 && position == spanCount) ? 0 : spanCount : 0;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Log.e("KKKKK", "data  ::" + videoFiles.size());
            // The extra slot at spanCount holds no file and is left unbound.
            if (viewHolder instanceof VideoViewHolder && getItemViewType(position) != spanCount) {
                // Example with spanCount 6: position 5 shows file 5, position 6 is skipped and
                // position 7 shows file 6, so the last position, 9, shows file 8, the ninth and
                // last file.
                int fileIndex = position;
                // positions after the extra slot map back to the previous file
                if (videoFiles != null && videoFiles.size() > 0 && fileIndex > spanCount) {
                    fileIndex--;
                }
                // Final copy captured by the click listeners below. It is a file index, not an
                // adapter position, and it is what the full-image screen receives as pos.
                final int index = fileIndex;
                ((VideoViewHolder) viewHolder).titleText.setText(videoFiles.get(fileIndex).getName());
                ((VideoViewHolder) viewHolder).playIcon.setVisibility(View.GONE);

                // Glide loads the path asynchronously and shows round_drawable until the image
                // arrives. An exception thrown while starting the load is only printed, and the
                // row keeps its title.
                try {
                    if (videoFiles.get(fileIndex).getAbsolutePath() == null) {
                        Log.d("HHH===>", "===000===" + videoFiles.get(fileIndex).getAbsolutePath());
                        ((VideoViewHolder) viewHolder).thumbnail.setImageResource(R.drawable.adjust);
                    } else {
                        Log.d("HHHlll===>", "===111===" + videoFiles.get(fileIndex).getAbsolutePath());
                        Glide.with(activity).load(videoFiles.get(fileIndex).getAbsolutePath()).placeholder(R.drawable.round_drawable).into(((VideoViewHolder) viewHolder).thumbnail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((VideoViewHolder) viewHolder).menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Menu ids 1, 2 and 3 are Open, Share and Delete, and onMenuItemClick
                        // dispatches on those ids.
                        PopupMenu popupMenu = new PopupMenu(VideoFragment.this.getActivity(), view);
                        popupMenu.getMenu().add(Menu.NONE, 1, 1, "Open");
                        popupMenu.getMenu().add(Menu.NONE, 2, 2, "Share");
                        popupMenu.getMenu().add(Menu.NONE, 3, 3, "Delete");
                        popupMenu.show();
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                int itemId = menuItem.getItemId();
                                // Id 2 shares the file, and id 1 falls through to start the
                                // full-image screen below.
                                if (itemId != 3) {
                                    if (itemId == 2) {
                                        Intent intent = new Intent("android.intent.action.SEND");
                                        intent.setType("*/*");
                                        intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=com.ralrovel.hdcamera\n\n");
                                        // The file is sent as a content URI from FileProvider. The
                                        // authority string must match a provider declared in the
                                        // app manifest, or getUriForFile throws
                                        // IllegalArgumentException.
                                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getActivity(), "com.hdcamera.bestfiltercamera.fileProvider", new File(videoFiles.get(index).getAbsolutePath())));
                                        startActivity(Intent.createChooser(intent, "Share Using"));
                                        Log.d("TAG", "The interstitial wasn't loaded yet.");

                                        return true;
                                    }
                                    // dow_path is the chosen file's path, data is the whole file
                                    // list sent as a Serializable ArrayList, and pos is the file's
                                    // index within that list.
                                    Intent intent1 = new Intent(VideoAdapter.this.activity, Downlode_imageFullImage.class);
                                    intent1.putExtra("dow_path", VideoAdapter.this.videoFiles.get(index).getAbsolutePath());
                                    intent1.putExtra("data", VideoAdapter.this.videoFiles);
                                    intent1.putExtra("pos", index);
                                    Log.e("gggggg", "data.get(position).getVideopath()  ::" + VideoAdapter.this.videoFiles.get(index).getAbsolutePath());
                                    Log.e("gggggg", "data  11111::" + view);

                                    VideoAdapter.this.activity.startActivity(intent1);
                                    return false;
                                } else {
                                    // Deletion happens only from the dialog's positive button; the
                                    // negative button just dismisses the dialog.
                                    AlertDialog create = new AlertDialog.Builder(VideoFragment.this.getActivity()).create();

                                    create.setTitle("Alert");
                                    create.setMessage("Are You Sure Del Video ");
                                    create.setButton(DialogInterface.BUTTON_NEGATIVE, "no", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    create.setButton(DialogInterface.BUTTON_POSITIVE, "yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            File file = new File(videoFiles.get(index).getAbsolutePath());
                                            boolean deleted = file.delete();
                                            // Tries the path as given, then the canonical path
                                            // with links resolved, then Context.deleteFile.
                                            // deleteFile deletes by name in the app's private
                                            // files directory, so only a file there is given to it.
                                            if (!deleted) {
                                                try {
                                                    deleted = file.getCanonicalFile().delete();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                if (!deleted && getActivity().getFilesDir().equals(file.getParentFile())) {
                                                    deleted = getActivity().deleteFile(file.getName());
                                                }
                                            }
                                            // Sent whether or not the delete succeeded, asking the
                                            // media scanner to recheck this path.
                                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                            intent.setData(Uri.fromFile(file));
                                            getActivity().sendBroadcast(intent);
                                            // Message 1 makes uiHandler rerun loadVideos, which
                                            // rebuilds the list and replaces this adapter, so the
                                            // row for a deleted file disappears.
                                            Message message = new Message();
                                            message.what = 1;
                                            uiHandler.sendMessage(message);
                                            Toast.makeText(getActivity(), deleted ? "Delete Successfully" : "Delete Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                    create.show();
                                    return true;
                                }
                            }
                        });
                    }
                });

                ((VideoViewHolder) viewHolder).thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the thumbnail opens the same full-image screen, with the same
                        // extras, as the Open menu item.
                        Intent intent = new Intent(VideoAdapter.this.activity, Downlode_imageFullImage.class);
                        intent.putExtra("dow_path", VideoAdapter.this.videoFiles.get(index).getAbsolutePath());
                        intent.putExtra("data", VideoAdapter.this.videoFiles);
                        intent.putExtra("pos", index);
                        Log.e("gggggg", "data.get(position).getVideopath()  ::" + VideoAdapter.this.videoFiles.get(index).getAbsolutePath());
                        Log.e("gggggg", "data  11111::" + view);
                        VideoAdapter.this.activity.startActivity(intent);
                    }
                });
            }
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public ImageView playIcon, thumbnail, menuButton;
            public FrameLayout shareButton, deleteButton;
            public RelativeLayout itemContainer;

            /**
             * Looks up each child view by id in adepter_downlode. A field stays null if the layout
             * lacks its id.
             */
            public VideoViewHolder(View view) {
                super(view);
                titleText = view.findViewById(R.id.title);
                thumbnail = view.findViewById(R.id.imagea);
                playIcon = view.findViewById(R.id.play);
                shareButton = view.findViewById(R.id.share);
                deleteButton = view.findViewById(R.id.del);
                itemContainer = view.findViewById(R.id.main);
                menuButton = view.findViewById(R.id.menu);
            }
        }


    }


}
