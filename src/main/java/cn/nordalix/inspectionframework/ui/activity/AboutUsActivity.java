/*
 * Shows an about page. launch packs an icon path, an app name and a version name into Intent
 * extras and starts the activity. onCreate reads those extras back, has AboutPageHtmlBuilder turn
 * them into HTML, and loads the result into the web view supplied by BaseTitleActivity. Any extra
 * left unset arrives as null and is passed on to the builder as is.
 */
package cn.nordalix.inspectionframework.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.nordalix.inspectionframework.R;
import cn.nordalix.inspectionframework.ui.activity.base.BaseTitleActivity;
import cn.nordalix.inspectionframework.utils.AboutPageHtmlBuilder;

public class AboutUsActivity extends BaseTitleActivity {

    private final static String EXTRA_INT_ICON_PATH="EXTRA_INT_ICON_PATH";//String
    private  final static  String EXTRA_STR_APP_NAME="EXTRA_STR_APP_NAME";//String
    private  final static String EXTRA_STR_VERSION_NAME="EXTRA_STR_VERSION_NAME";//String
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAboutPage();
    }

    private void loadAboutPage(){

        Intent intent=getIntent();
        if (intent!=null){

            String icon_path= intent.getStringExtra(EXTRA_INT_ICON_PATH);
            String app_name=intent.getStringExtra(EXTRA_STR_APP_NAME);
            String version_name=intent.getStringExtra(EXTRA_STR_VERSION_NAME);


            String content= AboutPageHtmlBuilder.build(AboutUsActivity.this,icon_path,app_name,version_name);
            // An empty or null result leaves the web view without content rather than loading an
            // empty document.
            if (!TextUtils.isEmpty(content)){
                getWebView().loadDataWithBaseURL("","" + content,"text/html", "utf-8", "");
            }
        }
    }



    @Override
    protected int getTitleResId() {
        return R.string.title_activity_about_us;
    }

    /**
     * Each argument is stored under the same key that loadAboutPage reads, and a mismatch between
     * the two sets of keys would make those values arrive as null.
     */
    public static void launch(Context context,String icon_path,String app_name,String version_name){

        Intent intent=new Intent(context,AboutUsActivity.class);
        intent.putExtra(EXTRA_INT_ICON_PATH,icon_path);
        intent.putExtra(EXTRA_STR_APP_NAME,app_name);
        intent.putExtra(EXTRA_STR_VERSION_NAME,version_name);
        context.startActivity(intent);


    }
}
