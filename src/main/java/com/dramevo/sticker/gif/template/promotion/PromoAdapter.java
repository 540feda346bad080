/*
 * Binds promotion entries to RecyclerView rows. Titles, icon URLs, store links and templates
 * arrive as parallel lists that share one index. Each row shows a title and loads its icon through
 * the Universal Image Loader singleton. The constructor configures that singleton and a
 * placeholder image shown while loading, for an empty URI and on failure. Row taps go to
 * OnPromoClickListener with the adapter position, and PromoWall uses that position to look up the
 * store link in the same feed list.
 */
package com.dramevo.sticker.gif.template.promotion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.tgif.glitter.photo.effects.editor.R;

import java.util.ArrayList;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {

    Context context;

    DisplayImageOptions imageOptions;

    ArrayList<String> titles;
    ArrayList<String> iconLinks;
    ArrayList<String> links;
    ArrayList<String> templates;

    int itemCount;

    private OnPromoClickListener listener;

    public PromoAdapter(Context context, OnPromoClickListener onPromoClickListener, ArrayList<String> titles, ArrayList<String> icons, ArrayList<String> links, ArrayList<String> templates) {
        this.context = context;
        listener = onPromoClickListener;

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // The LRU memory cache limit is 1048576 bytes, i.e. 1 MiB of decoded images.
        builder.memoryCache(new LruMemoryCache(1048576));
        // Disk cache file names are derived from the image URL's hash code.
        builder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        ImageLoaderConfiguration config = builder.build();

        ImageLoader.getInstance().init(config);
        DisplayImageOptions.Builder do_builder = new DisplayImageOptions.Builder();
        do_builder.showImageOnLoading(R.drawable.loading);
        do_builder.showImageForEmptyUri(R.drawable.loading);
        do_builder.showImageOnFail(R.drawable.loading);
        do_builder.cacheInMemory(true);
        imageOptions = do_builder.build();

        this.titles = titles;
        this.iconLinks = icons;
        this.links = links;
        this.templates = templates;

        this.itemCount = links.size();
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        // titles and iconLinks are read at the same index as links, so they need at least as many
        // entries as links.
        holder.titleView.setText(titles.get(position));
        ImageLoader.getInstance().displayImage(iconLinks.get(position), holder.iconView, this.imageOptions);
    }

    @Override
    public int getItemCount() {
        // The row count comes from links alone; a shorter titles or iconLinks list would throw
        // IndexOutOfBoundsException when a row is bound.
        return links.size();
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still provides layout parameters.
        View promoView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promo_wall_item, viewGroup, false);
        return new PromoViewHolder(promoView);
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        ImageView iconView;

        public PromoViewHolder(View itemView) {
            super(itemView);

            // The whole row, not just the icon or title, receives taps.
            itemView.setOnClickListener(this);

            titleView = itemView.findViewById(R.id.latestAppTitle);
            iconView = itemView.findViewById(R.id.latestAppIcon);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the row's data is
            // pending an update, and that value is passed on unchanged.
            listener.onItemClick(v, getAdapterPosition());
        }

    }

    public interface OnPromoClickListener {
        void onItemClick(View view, int position);
    }
}
