/*
 * Sets up the info icon for a category or a check item. The icon is inactive with no click action
 * when the item is null, or when it has neither a description nor any attachments. Otherwise the
 * icon is active, and a tap opens the item's attachment view through CategoryAttachmentHelper.
 * Attachments are looked up through the CategoryAttachmentService that ARouter locates. The second
 * query argument is 1 for categories and 2 for check items.
 */
package cn.nordalix.keyprocedure.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.helper.CategoryAttachmentHelper;
import cn.nordalix.bizcore.service.base.CategoryAttachmentService;
import cn.nordalix.keyprocedure.R;

import java.util.List;

public class InformationIconHelper {

    public static void bindCategoryIcon(final Context context, ImageView imageView, final Category category) {
        if (category == null) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_informationn_negative));
            // Removes any listener left by an earlier bind of this same view, so a tap on the
            // inactive icon does nothing.
            imageView.setOnClickListener(null);

        } else {
            // The result must not be null, because isEmpty is called on it below.
            List<CategoryAttachment> categoryAttachmentList = ARouter.getInstance().navigation(CategoryAttachmentService.class).queryAttachments(category.getKey(), 1);
            // The icon is active if there is a description or at least one attachment. For
            // example, an empty description with one attachment still gives the active icon and a
            // click handler.
            if (TextUtils.isEmpty(category.getDesc()) && categoryAttachmentList.isEmpty()) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_informationn_negative));
                imageView.setOnClickListener(null);

            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_information));
                // The final context and category are captured, so a tap opens details for the item
                // bound at this moment.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCategoryDetail(context, category);
                    }
                });
            }
        }
    }

    public static void bindCheckItemIcon(final Context context, ImageView imageView, final CheckItem checkItem) {
        if (checkItem == null) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_informationn_negative));
            imageView.setOnClickListener(null);

        } else {
            // The same lookup as for categories, but with argument 2 and the check item's key.
            List<CategoryAttachment> checkItemAttachmentList = ARouter.getInstance().navigation(CategoryAttachmentService.class).queryAttachments(checkItem.getKey(), 2);
            if (TextUtils.isEmpty(checkItem.getDesc()) && checkItemAttachmentList.isEmpty()) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_informationn_negative));
                imageView.setOnClickListener(null);
            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_information));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCheckItemDetail(context, checkItem);
                    }
                });
            }
        }
    }

    /**
     * Public, so callers can open the detail view without binding an icon.
     */
    public static void showCategoryDetail(Context context, Category category) {
        CategoryAttachmentHelper.showCategoryAttachments(context, category);
    }

    public static void showCheckItemDetail(Context context, CheckItem checkItem) {
        CategoryAttachmentHelper.showCheckItemAttachments(context, checkItem);
    }
}
