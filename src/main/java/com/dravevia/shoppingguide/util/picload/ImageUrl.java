package com.dravevia.shoppingguide.util.picload;

import com.dravevia.shoppingguide.util.LogUtil;

public class ImageUrl {

    public static String normalizeUrl(String url, int width) {
        //不支持图片缩放，width 未使用，只为缺少协议头的地址补全协议头
        String image_url = null;
        LogUtil.log("image_url--->"+url);
        // A null url throws NullPointerException here.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            image_url = url;
        } else {
            if (url.startsWith("//")) {
                image_url = "http:" + url;
            } else {
                image_url = "http://" + url;
            }

            LogUtil.log("image_url--->" + image_url);
        }
        return image_url;
    }



}
