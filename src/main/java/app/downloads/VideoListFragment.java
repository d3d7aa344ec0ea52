/*
 * Shows the .mp4 files of one storage folder, newest first, in a two-column grid, and opens the
 * vidoplay activity when a thumbnail is tapped. loadVideos rebuilds the file list and a fresh
 * VideoAdapter on each resume, and again whenever the static handler gets a message with what 1,
 * which DeleteClickListener sends after a delete. When there are more files than adPosition, the
 * adapter adds one extra full-width slot at that position. Every later adapter position then maps
 * to the file one index lower. The row menu listeners reach back into the fragment through
 * getFragment.
 */
package app.downloads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrovel.hdcamera.R;
import com.ralrovel.hdcamera.p004UI.vidoplay;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class VideoListFragment extends Fragment {

    /**
     * Static so that DeleteClickListener can request a reload without holding the fragment; it is
     * replaced in each onCreateView and stays null until the first view is created.
     */
    public static Handler handler;
    public VideoAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Adapter position of the extra full-width slot; it is -1 until onActivityCreated picks an
     * even value from 4 to 10.
     */
    public int adPosition = -1;
    public File[] files;
    /**
     * Reassigned on every loadVideos, so each adapter holds the list that was current when it was
     * built.
     */
    public static ArrayList<File> videoFiles = new ArrayList<>();
    /**
     * File index of the last thumbnail tapped.
     */
    public int selectedPosition;

    public VideoListFragment() {
        // Required empty public constructor
    }

    /**
     * Needs recyclerView, so it must run after onCreateView; onResume and the handler both call
     * it. When the folder is missing or can't be read, listFiles gives null, the list stays empty
     * and the grid shows nothing.
     */
    public final void loadVideos() {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        videoFiles = new ArrayList<>();


        Log.e("KKKKKKKKKK","l.........    111::::"+Environment.getExternalStorageDirectory().getAbsolutePath()+AppConfig.dcimPath);
        Log.e("KKKKKKKKKK","  ::::");
        files = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+AppConfig.dcimPath).listFiles();
        Log.e("KKKKKKKKKK","listFiles    111::::"+files);
        if (files != null) {
            // Sorts by last-modified time, newest first, so position 0 is the most recent file.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int i = 0; i < files.length; i++) {
                Log.e("KKKKKKKKKK","listFiles   ::::"+files);
                Log.e("KKKKKKKKKK","listFiles length    ::::"+files.length);
                MediaItem file =  new MediaItem(0, null, null, null, null);
                // The suffix match is case-sensitive, so a name ending in .MP4 is not listed.
                if (files[i].getAbsolutePath().endsWith(".mp4"))
                {

                    arrayList.add(file);
                    videoFiles.add(files[i]);
                }
                Log.e("KKKKKKKKKK","arrayList   ::::" + arrayList);
                Log.e("KKKKKKKKKK","listFiles[i].getAbsolutePath()"+files[i].getAbsolutePath());
            }
        }

        Log.e("KKKKKKKKKK", "video   ::::"+ videoFiles.size());
        recyclerView.setHasFixedSize(true);
        Log.e("kkkkkkkkk","llllll"+ getActivity());
        Log.e("kkkkkkkkk","llllll"+ getActivity());
        // Each load builds a new adapter over the new list instead of updating the old one.
        adapter = new VideoAdapter(videoFiles, getActivity(), this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),
                2);
        recyclerView.setLayoutManager(layoutManager);
        Random rand = new Random();
        // nextInt(8) gives 0 to 7, so this is 3 to 10, and odd values are rounded up: 7 becomes 8,
        // giving 4, 6, 8 or 10. With an even position, the files before the slot fill whole rows
        // of two, so the full-width slot starts on its own row.
        adPosition = rand.nextInt(8) + 3;
        if (adPosition % 2 == 0) {
            // already even
        } else {
            adPosition++;// make it even
        }
        Log.e("kkkkkkkkk", "........iii......22222....." + adPosition);
        // getSpanSize reads the adapter field that loadVideos assigns; the layout manager asks for
        // spans only once an adapter is attached to the RecyclerView.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // getItemViewType returns either 0 or adPosition, so the wide slot takes both
                // columns and each file takes one.
                int viewtype = adapter.getItemViewType(position);
                Log.e("kkkkkkkkk", "........iii......itemViewType....." + viewtype);
                Log.e("kkkkkkkkk", "........iii......itemViewType....22." + adPosition);
                if (viewtype == adPosition) {
                    return 2;//full width for the item at adPosition
                } else if(viewtype==0) {

                    return 1;//grid span for normal item
                }
                return 2;//full width for any other view type
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_image, container, false);


        // A message with what 1 reloads the list on the thread that created this handler, the one
        // running onCreateView.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what ==1) {
                    loadVideos();
                     msg.what =0;
                 }
                return false;
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;


    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("kkkkkkkkkkkk","onResume of LoginFragment");
        // Reloading on every resume picks up files that were added or removed while the fragment
        // was not showing.
        loadVideos();


    }
    /**
     * Maps adapter positions to entries of files, adding one extra slot at adPosition once files
     * holds more than adPosition entries.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int selectionState;
        public ArrayList<String> names;
        public String title;
        public ArrayList<File> files;
        public FragmentActivity activity;

        /**
         * The fragment argument is not stored; getFragment returns the enclosing instance instead.
         */
        public VideoAdapter(ArrayList<File> files,
                            FragmentActivity activity, VideoListFragment videoListFragment) {
            this.files = files;
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            Log.e("kkkkkkkkk", "........iii.. bbbbbbbb........." + adPosition);
            Log.e("kkkkkkkkk", "........iii..vvvv........." + position);
            // True only at position adPosition, and only when files holds more than adPosition
            // entries, which is the same condition under which getItemCount adds the slot.
            boolean isCustomAdItem = (files.size() > adPosition) && (files.size() > 0) && (position == adPosition);
            if (isCustomAdItem) {
                return adPosition;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                     final int position) {

            // The extra slot at adPosition holds no file and is left unbound.
            if (holder instanceof VideoViewHolder && getItemViewType(position) != adPosition) {
                int newPosition = position;
                // Positions after the slot shift down by one. With adPosition 4 and 6 files,
                // position 5 shows file 4 and position 6 shows file 5. With no more files than
                // adPosition, every position lies below the slot and nothing shifts.
                if (files != null && files.size() > 0 && position > adPosition) {
                    newPosition = newPosition - 1;
                }
                // index is the file index, not the adapter position; the tap handler and the row
                // menu both use it to look up files.
                final int index = newPosition;
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                videoViewHolder.titleView.setText(files.get(newPosition).getName());

                Log.e("KKKKK", "data  ::"+files.size());

                try {
                     if(files.get(newPosition).getAbsolutePath() == null )
                     {
                         Log.d("HHH===>", "===000===" + files.get(newPosition).getAbsolutePath());
                         videoViewHolder.thumbnail.setImageResource(R.drawable.ads_dialog);
                     }
                        else
                         {  Log.d("HHHlll===>", "===111===" + files.get(newPosition).getAbsolutePath());
                     // Glide loads from the file path into the thumbnail and shows the placeholder
                     // drawable until the image is ready.
                     Glide.with(activity)
                            .load(files.get(newPosition).getAbsolutePath())
                            .placeholder(R.drawable.round_drawable).into(videoViewHolder.thumbnail);
                     }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opens vidoplay with the tapped file's path, the whole list and the file's index
                // in it.
                videoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectionState = 0;
                        selectedPosition = index;

                        Intent intent = new Intent(activity, vidoplay.class);
                        intent.putExtra("dow_path", files.get(index).getAbsolutePath());
                        intent.putExtra("data", files);
                        intent.putExtra("pos", index);
                        Log.e("gggggg","data.get(position).getVideopath()  ::"+files.get(index).getAbsolutePath());
                        Log.e("gggggg","data  11111::"+view);

                        activity.startActivity(intent);

                    }
                });
                // The row menu gets the file index, which PopupMenuClickListener keeps as its
                // position.
                videoViewHolder.menuButton.setOnClickListener(new PopupMenuClickListener(this, index));
                videoViewHolder.playPauseLayout.setVisibility(View.VISIBLE);

            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;

            Log.e("kkk...", "....aaaaa.....else............." );
            // Every view type uses the same layout. The wide slot differs by its span and is left
            // unbound.
            View view = LayoutInflater.from(activity).inflate(R.layout.adepter_downlode, parent, false);
            holder = new VideoViewHolder(view);

            return holder;
        }

        @Override
        public int getItemCount() {
            // Example with adPosition 6: 6 files give 6 items, and 7 files give 8, the extra one
            // being the wide slot at position 6.
            if (files.isEmpty())
                return 0;
            Log.e("kkkkkkkkkkkkk","..............size.........."+files.size());
            if (files.size()> adPosition) {
                if (files.size() > 1) {
                    return files.size() + 1;//plus one extra item at adPosition
                }
            }

            return files.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Gives the listeners outside this file access to the owning fragment
        final VideoListFragment getFragment() {
            return VideoListFragment.this;
        }

        /**
         * Holds the views looked up once from the row layout; onCreateViewHolder builds this
         * holder for every view type.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView thumbnail;
            public FrameLayout deleteButton;
            public FrameLayout shareButton;
            public RelativeLayout mainLayout;
            public ImageView menuButton;
            public RelativeLayout playPauseLayout;


            public VideoViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                thumbnail = itemView.findViewById(R.id.imagea);
                shareButton = itemView.findViewById(R.id.share);
                deleteButton = itemView.findViewById(R.id.del);
                playPauseLayout=itemView.findViewById(R.id.playpauese);
                mainLayout=itemView.findViewById(R.id.main);
                menuButton = itemView.findViewById(R.id.menu);

            }
        }




    }


}
