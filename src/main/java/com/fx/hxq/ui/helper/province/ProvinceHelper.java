/*
 * Loads the province list from the asset province.json, decoding it as UTF-8 and parsing it with
 * fastjson into Province objects. A file that cannot be opened or read, or that is empty, yields
 * null instead of a list.
 */
package com.fx.hxq.ui.helper.province;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talrarel.helper.utils.STextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ProvinceHelper {
  public  List<Province> getData(Context context){
        String body = getStringFromAssets(context,"province.json");
        if (STextUtils.isEmpty(body))
            return null;
        return JSON.parseArray(body,Province.class);

    }
    /**
     * Returns null when the asset cannot be opened or read. The buffer is sized by available(),
     * and a single read() fills it.
     */
    public String getStringFromAssets(Context context, String fileName){
        String Result=null;
        try (InputStream is = context.getAssets().open(fileName)) {
            int lenght = is.available();
            byte[]  buffer = new byte[lenght];
            is.read(buffer);
            Result= new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result;
    }
}
