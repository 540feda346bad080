/*
 * Fills a RecyclerView with a fixed number of sticker images, plus one extra ad row at a
 * configured position once a native ad is set. Both getItemCount and getItemViewType depend on
 * whether nativeAd is non-null, so setNativeAd refreshes the whole list. Binding and clicks then
 * map adapter positions back to sticker indexes by subtracting one for rows after the ad slot.
 * Sticker images are drawable resources named by index and loaded through the shared Universal
 * Image Loader instance.
 */
package com.dramevo.sticker.gif.template.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tgif.glitter.photo.effects.editor.R;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private static final int ITEM_TYPE = 0;

   private static final int AD_TYPE = 1;

   /**
    * Null means there is no ad row, so the item count and view types cover stickers only.
    */
   UnifiedNativeAd nativeAd = null;

   private Context context;
   private OnStickerClickListener listener;

   private DisplayImageOptions displayOptions;
   private ImageLoader imageLoader;

   /**
    * Adapter position of the ad row, read from a resource integer; it matters only while an ad is
    * set.
    */
   private int nativeAdPosition = 0;

   public StickerAdapter(Context context, OnStickerClickListener listener) {
      this.context = context;
      this.listener = listener;

      // Images are decoded at full ARGB_8888 quality, with no memory or disk cache and with EXIF
      // orientation applied; the global loader is initialised with a default configuration before
      // it is fetched.
      ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.context).build();
      DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
      options.bitmapConfig(Bitmap.Config.ARGB_8888);
      options.cacheInMemory(false);
      options.cacheOnDisk(false);
      options.considerExifParams(true);
      displayOptions = options.build();
      ImageLoader.getInstance().init(config);
      imageLoader = ImageLoader.getInstance();
      nativeAdPosition = context.getResources().getInteger(R.integer.native_ad_place);
   }

   public void setNativeAd(UnifiedNativeAd ad) {
      nativeAd = ad;
      // A full refresh is needed because setting the ad changes both the row count and which
      // position has the ad type.
      notifyDataSetChanged();
   }

   @Override
   public int getItemViewType(int position) {
      return nativeAd != null && position == nativeAdPosition ? AD_TYPE : ITEM_TYPE;
   }


   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      LayoutInflater inflater = LayoutInflater.from(parent.getContext());

      switch (viewType) {

         case ITEM_TYPE:
         // Any unknown view type falls through to a sticker row.
         default:
            View itemView = inflater.inflate(R.layout.sticker_item_layout, parent, false);
            return new StickerViewHolder(itemView);

         case AD_TYPE:
            View adView = inflater.inflate(R.layout.native_ad_app_install, parent, false);
            return new NativeAdViewHolder(adView);
      }
   }

   @Override
   public int getItemCount() {
      if (nativeAd != null) {
         // For example, 10 stickers with an ad set give 11 rows.
         return context.getResources().getInteger(R.integer.number_of_stickers) + 1;
      } else {
         return context.getResources().getInteger(R.integer.number_of_stickers);
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast in each branch matches the holder created for the same view type in
      // onCreateViewHolder.
      switch (getItemViewType(position)) {
         case AD_TYPE:
            NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
            if (nativeAd != null)
               adViewHolder.bindAd(nativeAd);
            break;

         case ITEM_TYPE:
            StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
            // Stickers after the ad slot are shifted by one position.
            int realPosition = position;
            if (nativeAd != null && position > nativeAdPosition) realPosition = position - 1;
            // Drawable names are one-based: with the ad at position 3, position 5 maps to index 4
            // and loads sticker_5_1, while position 2 loads sticker_3_1.
            imageLoader.displayImage("drawable://" + context.getResources().getIdentifier("sticker_" + (realPosition + 1) + "_1", "drawable", context.getPackageName()), stickerViewHolder.image, displayOptions);
            break;
      }
   }

   public class NativeAdViewHolder extends RecyclerView.ViewHolder {
      UnifiedNativeAdView adView;

      public NativeAdViewHolder(View view) {
         super(view);
         // The inflated ad layout's root view must be a UnifiedNativeAdView for this cast to
         // succeed.
         adView = (UnifiedNativeAdView) view;
      }

      public void bindAd(UnifiedNativeAd ad) {
         VideoController vc = ad.getVideoController();
         vc.setVideoLifecycleCallbacks(new NativeAdListener(this));

         MediaView mediaView = adView.findViewById(R.id.mediaView);
         ImageView mainImage = adView.findViewById(R.id.imgMainImage);

         // Video ads show in the MediaView and hide the static image. Other ads hide the MediaView
         // and show their first image; if that image is missing, the error is only printed and the
         // view stays empty.
         if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImage.setVisibility(View.GONE);
         } else {
            adView.setImageView(mainImage);
            mediaView.setVisibility(View.GONE);
            try {
               mainImage.setImageDrawable(ad.getImages().get(0).getDrawable());
            } catch (Exception e) {e.printStackTrace();}
         }

         adView.setHeadlineView(adView.findViewById(R.id.txtTittle));
         adView.setBodyView(adView.findViewById(R.id.txtBody));
         adView.setCallToActionView(adView.findViewById(R.id.btnCTA));

         ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
         ((TextView) adView.getBodyView()).setText(ad.getBody());
         ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
         // setNativeAd runs after every asset view has been registered and filled, so the ad is
         // attached with its complete set of views.
         adView.setNativeAd(ad);
      }
   }

   public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       ImageView image;

       private StickerViewHolder(View itemView) {
          super(itemView);
          image = itemView.findViewById(R.id.sticker_item_image);
          // Context.getColor exists only from API 23, so older devices get the colour through
          // Resources.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             itemView.setBackgroundColor(context.getColor(R.color.sticker_bg_color));
          } else {
             itemView.setBackgroundColor(context.getResources().getColor(R.color.sticker_bg_color));
          }
          itemView.setOnClickListener(this);
       }

      @Override
      public void onClick(View v) {

         // This uses the same mapping as binding, so the listener gets the zero-based sticker
         // index: with the ad at 3, a click on position 5 reports 4.
         if (nativeAd != null && getAdapterPosition() > nativeAdPosition) {
            listener.onStickerClick(v, getAdapterPosition() - 1);
         } else listener.onStickerClick(v, getAdapterPosition());
      }
   }

   /**
    * Receives the clicked view and the sticker index, with the ad row excluded.
    */
   public interface OnStickerClickListener {
      void onStickerClick(View v, int position);
   }
}
