/*
 * Renders an attachment page to an HTML string from the asset
 * CheckItemAttachmentTemplate.mustache, filled with a title, a main description and a list of
 * description-and-photo entries. Unlike AboutUsTemplate, the template path does not depend on the
 * locale.
 */
package cn.nordalix.publicui.template;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.nordalix.bizbase.entity.ShowDescAndPhotoInfo;
import cn.nordalix.common.util.FileUtil;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;

public class AttachmentTemplate {

    @Nullable
    public static String renderAttachment(Context context, String title, String mainDesc, List<ShowDescAndPhotoInfo> data) {
        String tmpl = "CheckItemAttachmentTemplate.mustache";

        HashMap<String, Object> params = buildParams(title, mainDesc, data);
        String result = null;
        // Declared outside the try so the finally block can close it; if opening fails it stays
        // null and nothing is closed.
        Reader reader = null;
        try {
            reader = FileUtil.getAssetReader(context, tmpl);
            Template template = Mustache.compiler().compile(reader);
            result = template.execute(params);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;


    }

    private static HashMap<String, Object> buildParams(String title, String mainDesc, List<ShowDescAndPhotoInfo> data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("mainDesc", mainDesc);
        // The list goes in unchanged so the template can iterate over it as a section.
        params.put("data", data);
        return params;
    }
}
