package com.sellezo.desigandikahaniya.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellezo.desigandikahaniya.PlayVideo;
import com.sellezo.desigandikahaniya.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A row per favourite: thumbnail, title and date. Tapping a row plays that video.
 */
public class FavouriteVideosAdapter extends RecyclerView.Adapter<FavouriteVideosAdapter.FavouriteViewHolder> {
    private final Context context;
    private final ArrayList<String> videoIds, titles, dates;

    public FavouriteVideosAdapter(Context context, ArrayList<String> videoIds, ArrayList<String> titles,
                                  ArrayList<String> dates) {
        this.context = context;
        this.videoIds = videoIds;
        this.titles = titles;
        this.dates = dates;
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_item, parent, false);
        return new FavouriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        holder.date.setText(dates.get(position));
        Picasso.with(context).load("https://i.ytimg.com/vi/" + videoIds.get(position) + "/mqdefault.jpg")
                .placeholder(R.drawable.drawer_header).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return videoIds.size();
    }

    class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView thumbnail;
        final TextView title, date;

        FavouriteViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.row_thumbnail);
            title = itemView.findViewById(R.id.row_title);
            date = itemView.findViewById(R.id.row_date);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, PlayVideo.class);
            intent.putExtra("videoId", videoIds.get(getAdapterPosition()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
