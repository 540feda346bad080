/*
 * Video lifecycle callback for a native ad that keeps the view holder it was made for and, on
 * video end, only runs the default handling.
 */
package com.dramevo.sticker.gif.template.adapter;

import com.google.android.gms.ads.VideoController;

class NativeAdListener extends VideoController.VideoLifecycleCallbacks {

   final StickerAdapter.NativeAdViewHolder holder;

   NativeAdListener(final StickerAdapter.NativeAdViewHolder holderOfThis){
      this.holder = holderOfThis;
   }

   @Override
   public void onVideoEnd() {
      super.onVideoEnd();
   }
}
