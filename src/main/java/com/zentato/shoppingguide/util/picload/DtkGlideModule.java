/*
 * Supplies Glide's global options: a size-capped disk cache in a folder of the app's internal
 * cache directory, and ARGB_8888 as the preferred decode format.
 */
package com.zentato.shoppingguide.util.picload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

/*
这是一个Glide扩展模块，实现Glide的模块接口
 */
public class DtkGlideModule  implements GlideModule {
  @Override
  public void registerComponents(Context context, Glide glide) {
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    int diskCacheSize = 1920991232;
    builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_image_cache", diskCacheSize));
    // Four bytes per pixel, keeping alpha and full color depth.
    builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
  }
}
