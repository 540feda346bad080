package com.dramevo.sticker.gif.template.promotion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.a.b.d_2;
import b.b.a.b.e_2;
import b.b.a.b.g_2;

import com.tgif.glitter.photo.effects.editor.R;

import java.util.ArrayList;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {

    Context context;

    d_2 imageOptions;

    ArrayList<String> titles;
    ArrayList<String> iconLinks;
    ArrayList<String> links;
    ArrayList<String> templates;

    int itemCount;

    private static OnPromoClickListener listener;

    public PromoAdapter(Context context, OnPromoClickListener onPromoClickListener, ArrayList<String> titles, ArrayList<String> icons, ArrayList<String> links, ArrayList<String> templates) {
        this.context = context;
        listener = onPromoClickListener;

        g_2.a_2 builder = new g_2.a_2(context);
        builder.a(new b.b.a.a.b.a.b_2(1048576));
        builder.a(new b.b.a.a.a.b.b_2());
        g_2 config = builder.a();

        e_2.a().a(config);
        d_2.a_2 do_builder = new d_2.a_2();
        do_builder.c(R.drawable.loading);
        do_builder.a(R.drawable.loading);
        do_builder.b(R.drawable.loading);
        do_builder.a(true);
        imageOptions = do_builder.a();

        this.titles = titles;
        this.iconLinks = icons;
        this.links = links;
        this.templates = templates;

        this.itemCount = links.size();
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int i) {
        holder.titleView.setText(titles.get(i));
        e_2.a().a(iconLinks.get(i), holder.iconView, this.imageOptions);
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View promoView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promo_wall_item, viewGroup, false);
        return new PromoViewHolder(promoView);
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        ImageView iconView;

        public PromoViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            titleView = (TextView) itemView.findViewById(R.id.latestAppTitle);
            iconView = (ImageView) itemView.findViewById(R.id.latestAppIcon);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, r());
        }

    }

    public interface OnPromoClickListener {
        void onItemClick(View view, int position);
    }
}
