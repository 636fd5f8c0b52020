/*
 * Renders the about-us page to an HTML string from a Mustache template in the app assets, choosing
 * the asset folder by the lowercase country code from LocaleHelper. For the code "us" the asset
 * read is "us/about_us.mustache".
 */
package cn.nordalix.publicui.template;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.nordalix.bizbase.util.LocaleHelper;
import cn.nordalix.common.util.FileUtil;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.Reader;
import java.util.HashMap;

public class AboutUsTemplate {

    @Nullable
    public static String renderAboutUs(Context context, String imgPath, String appName, String appVersion) {
        String tmpl = "about_us";
        String lang = LocaleHelper.INSTANCE.getLowerCaseCountry();
        String name = lang + "/" + tmpl + ".mustache";
        HashMap<String, Object> params = buildParams(imgPath, appName, appVersion);
        String result = null;
        // try-with-resources closes the asset reader; any failure, including no template for the
        // current country, is printed and null is returned, so callers must check for null.
        try (Reader reader = FileUtil.getAssetReader(context, name)) {
            Template template = Mustache.compiler().compile(reader);
            result = template.execute(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Keys must match the tag names the template uses: imgPath, appName and appVersion.
     */
    private static HashMap<String, Object> buildParams(String imgPath, String appName, String appVersion) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("imgPath", imgPath);
        params.put("appName", appName);
        params.put("appVersion", appVersion);
        return params;
    }
}
