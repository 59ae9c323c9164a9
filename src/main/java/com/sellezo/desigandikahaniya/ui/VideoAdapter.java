package com.sellezo.desigandikahaniya.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellezo.desigandikahaniya.R;
import com.sellezo.desigandikahaniya.model.VideoItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of VideoItems: thumbnail, title, duration and views. A tapped row is reported with its
 * position in the list.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public interface VideoClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private List<Object> videoList;
    private VideoClickListener clickListener;

    public VideoAdapter(Context context, List<Object> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    public void setVideoList(List<Object> videoList) {
        this.videoList = videoList;
    }

    public void setClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoItem videoItem = (VideoItem) videoList.get(position);
        holder.title.setText(videoItem.getTitle());
        holder.duration.setText(videoItem.getDuration());
        holder.views.setText(videoItem.getViewCount() + " views");
        Picasso.with(context).load("https://i.ytimg.com/vi/" + videoItem.getVideoId() + "/mqdefault.jpg")
                .placeholder(R.drawable.drawer_header).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView thumbnail;
        final TextView title, duration, views;

        VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.row_thumbnail);
            title = itemView.findViewById(R.id.row_title);
            duration = itemView.findViewById(R.id.row_duration);
            views = itemView.findViewById(R.id.row_views);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
