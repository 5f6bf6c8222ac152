package files;

import android.content.Context;
import android.net.Uri;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

import zone.gardazo.gardazo.LoveApplication;

/**
 * Where an update's package is downloaded (<cache>/xupdate/<the URL's file name>), and whether it is there.
 */
public class UpdateFileUtils {
    public static File getApkFile(UpdateEntity updateEntity) {
        Context context = LoveApplication.getAppContext();
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = updateEntity.getDownloadUrl() == null ? null : Uri.parse(updateEntity.getDownloadUrl()).getLastPathSegment();
        return new File(new File(cache, "xupdate"), name == null ? updateEntity.getVersionName() + ".apk" : name);
    }

    public static boolean isDownloaded(UpdateEntity updateEntity) {
        return getApkFile(updateEntity).isFile();
    }
}
