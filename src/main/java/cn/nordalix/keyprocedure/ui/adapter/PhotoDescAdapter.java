/*
 * Feeds an expandable list in which each ShowDescInfo entry is one group with exactly one child.
 * The group row shows the sender's real name and update time beside an expand/collapse arrow. The
 * child row shows the description text, a photo grid and a divider line. Both row builders look
 * the entry up by group position in the list given to the constructor, and they reuse inflated
 * rows through a holder kept in the view tag. Photo taps go to the click listener given at
 * construction, which is attached to a new PhotoListAdapter every time a child row is bound.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.UserManager;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;
import cn.nordalix.widget.gridview.NoScrollGridView;
import cn.nordalix.widget.photo.PhotoListAdapter;

import java.util.List;

/**
 * 照片文字展示
 */

public class PhotoDescAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Shared by every group and child lookup; it is stored as given, so its size drives the group
     * count, the single-entry arrow check and the last-row divider check.
     */
    private List<ShowDescInfo> descInfoList;
    /**
     * Handed to each PhotoListAdapter built in getChildView, so photo taps in any child reach the
     * same caller.
     */
    private PhotoListAdapter.ClickListener photoCallback;

    public PhotoDescAdapter(Context context, List<ShowDescInfo> descInfoList, PhotoListAdapter.ClickListener photoCallback) {
        this.context = context;
        this.descInfoList = descInfoList;
        this.photoCallback = photoCallback;
    }

    @Override
    public int getGroupCount() {
        return descInfoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // 都只展示一个孩子
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return descInfoList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child has no data of its own: it resolves to the same ShowDescInfo as its group,
        // since every group has one child.
        return descInfoList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 here, because getChildrenCount returns 1 for every group; ids are positional,
        // which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        PhotoDescGroupHolder holder;
        final ShowDescInfo showDescInfo = descInfoList.get(groupPosition);
        // Views are looked up only when a row is first inflated; a recycled row brings its holder
        // back through the tag.
        if (view == null) {
            holder = new PhotoDescGroupHolder();
            // 获得插布局
            view = LayoutInflater.from(context).inflate(R.layout.keyprocedure_item_photo_desc_group, viewGroup, false);
            // 分别是group布局的子view对象
            holder.senderText = view.findViewById(R.id.tv_issue_desc_info);
            holder.indicatorImage= view.findViewById(R.id.iv_issue_desc_indicator);
            // 将holder（布局容器）存放到view中
            view.setTag(holder);
        } else {
            holder = (PhotoDescGroupHolder) view.getTag();
        }
        //这里是给数据填充
        User user = UserManager.getInstance().getUser(showDescInfo.getSender_id());
        // The sender line is filled only when the user is found, and cleared otherwise.
        if(null != user){
            // The sender's name and the update time are joined by one space, and the time is
            // formatted as year-month-day hour:minute.
            holder.senderText.setText(user.getReal_name() + " " + DateUtils.formatMillis(showDescInfo.getUpdate_at(),"yyyy-MM-dd HH:mm"));
        }else{
            holder.senderText.setText("");
        }
        // 这个对点击区组时指示器的状态改变
        if(isExpanded){
            // Expanded groups get the theme colour and an up arrow; collapsed groups get the
            // normal text colour and a down arrow.
            holder.senderText.setTextColor(context.getResources().getColor(R.color.theme_primary));
            holder.indicatorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expandup1));
        }else{
            holder.senderText.setTextColor(context.getResources().getColor(R.color.primary_text_color));
            holder.indicatorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expanddown1));
        }
        // 只展示一条时不显示更多
        if (descInfoList.size() == 1){
            // With a single entry there is no other group to switch to, so the arrow is hidden.
            holder.indicatorImage.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        PhotoDescChildHolder holder;
        final ShowDescInfo showDescInfo = descInfoList.get(groupPosition);
        if (view == null) {
            holder = new PhotoDescChildHolder();
            // 获得插布局
            view = LayoutInflater.from(context).inflate(R.layout.keyprocedure_item_photo_desc_child, viewGroup, false);
            // 分别是child布局的子view对象
            holder.photoGrid = view.findViewById(R.id.gv_issue_photo_desc);
            holder.centerSpace = view.findViewById(R.id.space_center);
            holder.descText = view.findViewById(R.id.tv_issue_photo_desc_write);
            holder.lineView = view.findViewById(R.id.layout_child_line);
            // 将holder（布局容器）存放到view中
            view.setTag(holder);
        } else {
            holder = (PhotoDescChildHolder) view.getTag();
        }
        //这里是给数据填充 都数据为child进行设置
        // 图片描述
        String desc = showDescInfo.getDesc();
        // 不含任何文字描述的区域
        if (StringUtils.isBlank(desc)){
            // A blank description (empty or whitespace only, as StringUtils.isBlank judges it)
            // shows the spacer in place of the text view.
            holder.centerSpace.setVisibility(View.VISIBLE);
            holder.descText.setVisibility(View.GONE);
        }else {
            holder.centerSpace.setVisibility(View.GONE);
            holder.descText.setVisibility(View.VISIBLE);
            holder.descText.setText(desc);
        }
        // 最后一条数据不显示分割线
        if (descInfoList.size() == groupPosition + 1){
            // Example: with three entries only group 2 meets size == position + 1, so only the
            // last child hides its divider.
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // 照片展示
        List<PhotoInfo> photoInfoList = showDescInfo.getPhotoInfoList();
        if(!CollectionUtils.isEmpty(photoInfoList)) {
            holder.photoGrid.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind, so a recycled grid never keeps the photos of
            // the entry it showed before.
            PhotoListAdapter photoAdapter = new PhotoListAdapter(context, photoInfoList);
            photoAdapter.setClickListener(photoCallback);
            holder.photoGrid.setAdapter(photoAdapter);
        }else{
            holder.photoGrid.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 是子布局中的View是否能被选择
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report themselves selectable, so the list can deliver child clicks.
        return true;
    }

    /**
     * Holders cache a row's sub-views between binds, one holder type for group rows and one for
     * child rows.
     */
    private static class PhotoDescGroupHolder {
        TextView senderText;
        ImageView indicatorImage;
    }

    private static class PhotoDescChildHolder {
        private View lineView;
        private NoScrollGridView photoGrid;
        private Space centerSpace;
        private TextView descText;
    }
}
