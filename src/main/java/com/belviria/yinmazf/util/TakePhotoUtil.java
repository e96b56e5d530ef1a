/*
 * Starts the camera so that it writes into a new timestamped .jpg under AppConfig.PATH_PHOTO,
 * creating the folder and an empty file first. It returns that file's path for the caller to read
 * in onActivityResult for the same request code.
 */
package com.belviria.yinmazf.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.belviria.yinmazf.appconfig.AppConfig;

import java.io.File;
import java.io.FileOutputStream;

public class TakePhotoUtil
{

    public static String TakePhoto(Activity context, int code)
    {
        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File autilcache = new File(AppConfig.PATH_PHOTO);
        if (!autilcache.exists()) autilcache.mkdirs();
        String time = System.currentTimeMillis() + "";
        File myimagefile = new File(autilcache, time + ".jpg");
        // Concatenation adds no separator, so PATH_PHOTO must end with one for this string to name
        // myimagefile.
        String path_photo = AppConfig.PATH_PHOTO + time + ".jpg";
        log.e("path_photo...=" + path_photo);
        if (myimagefile.exists())
        {
            log.e("文件已存在！！");
        }
        else
        {
            try
            {
                // If creating the empty file fails, the error is logged and the camera is still
                // launched.
                myimagefile.createNewFile();
                FileOutputStream bos = new FileOutputStream(myimagefile);
                bos.flush();
                bos.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                log.e(""+e);
            }
        }
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(myimagefile));
        context.startActivityForResult(takePhoto, code);
        log.e("path_photo=" + path_photo);
         
        // Returned right away; the file stays empty until the camera activity finishes.
        return path_photo;
    }

}
