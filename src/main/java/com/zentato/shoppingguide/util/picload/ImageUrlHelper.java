/*
 * Makes image URLs absolute for Glide by prefixing http when no http or https scheme is present,
 * logging input and result.
 */
package com.zentato.shoppingguide.util.picload;

import com.zentato.shoppingguide.util.LogUtil;

/**************************
 * glide 图片链接拼接，判断是否需要拼接http前缀
 *************************/

public class ImageUrlHelper {

    /* 链接缺少协议头时在网络图片链接前加上http:或http:// */
    public static String withHttpScheme(String src, int size) {
        LogUtil.log("image_url--->" + src);
        if (!src.startsWith("http://") && !src.startsWith("https://")) {
            String image_url = "";
            if (src.startsWith("//")) {
                image_url = "http:" + src;
            }else {
                image_url = "http://" + src;
            }
            LogUtil.log("image_url--->" + image_url);
            return image_url;
        }
        return src;
    }
}
