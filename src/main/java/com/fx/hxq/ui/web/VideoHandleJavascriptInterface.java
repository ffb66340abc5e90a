/*
 * Gives page script three actions, each launched through JumpTo: openImage opens
 * ViewBigPhotoActivity, openVideo opens ShowVideoDialog and openUrl opens WebActivity.
 * addImgToList takes page HTML, extracts every img src and fills the static webImsg list, which
 * openImage searches so the viewer can open on the whole list. Because webImsg is static, the most
 * recent HTML parsed by any caller decides what openImage finds.
 */
package com.fx.hxq.ui.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.fx.hxq.module.album.ViewBigPhotoActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.ui.starwar.ShowVideoDialog;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.SUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**@Description:供js调用的java的方法
 * 
 */
public class VideoHandleJavascriptInterface {

    public VideoHandleJavascriptInterface(Context context) {
        super();
        this.context = context;
    }

    private Context context;
    @JavascriptInterface
    public void openImage(String img) {
        // Looks for an exact src match and, on the first hit, opens the viewer with the whole list
        // and that index; a tap on the third image passes index 2. With no list or no match, only
        // the single URL is passed.
        if (!SUtils.isEmptyArrays(webImsg)) {
            int count = webImsg.size();
            for (int i = 0; i < count; i++) {
                ImageItem item = webImsg.get(i);
                String url = item.getImg();
                if (url != null && url.equals(img)) {
                    JumpTo.getInstance().commonJump(context, ViewBigPhotoActivity.class, webImsg, i);
                    return;
                }
            }
        }
        JumpTo.getInstance().commonJump(context, ViewBigPhotoActivity.class, img);
    }
    public static List<ImageItem> webImsg ;
    public static void addImgToList(String urlContent) {
        String images = null;
        // The first pattern finds each img tag, ignoring case. The second takes the src value up
        // to a quote, > or whitespace, so src="a.jpg" and src=a.jpg both yield a.jpg.
        Pattern imgPattern = Pattern.compile("<img.*src\\s*=\\s*(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE);
        Matcher mImg = imgPattern.matcher(urlContent);
        while (mImg.find()) {
            // 得到<img />数据
            String im = mImg.group();
            // 匹配<img>中的src数据
            Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(im);
            while (m.find()) {
                String item = m.group(1);
                if (!TextUtils.isEmpty(item)) {
                    if (images == null)
                        images = item;
                    else
                        images = images + "," + m.group(1);
                }
            }
        }
        Logs.i("imges:" + images);
        if (images != null) {
            if (images.indexOf(",") >= 0) {
                images.substring(1);
            }
            if (!TextUtils.isEmpty(images)) {
                try {
                    String[] imagess = images.split(",");
                    // The list is created once and cleared only by a call that finds at least one
                    // src, so HTML with no images leaves the previous list in place.
                    if (webImsg == null) {
                        webImsg = new ArrayList<>();
                    }
                    webImsg.clear();
                    for (int i = 0; i < imagess.length; i++) {
                        String content = imagess[i];
                        // A src starting with // gets PostData.OOSHEAD and a colon put in front,
                        // and openImage must then match that full form.
                        if (content != null && content.startsWith("//")) {
                            content = PostData.OOSHEAD + ":" + content;
                        }
                        ImageItem item = new ImageItem();
                        item.setImg(content);
                        webImsg.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    @JavascriptInterface
    public void openVideo(String str) {
        JumpTo.getInstance().commonJump(context,ShowVideoDialog.class,str);
    }

    @JavascriptInterface
    public void openUrl(String str){
        JumpTo.getInstance().commonJump(context,WebActivity.class,str);
    }

}
