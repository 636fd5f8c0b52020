package cn.nordalix.widget.filter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.nordalix.widget.R;
import cn.nordalix.widget.binding.BaseSubFilterItemBinding;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

/**
 * One section of a filter panel: an "all" row and the nodes of one level of a tree. Tapping a
 * node picks it and reports it; a node with children then opens them as the shown level. Tapping
 * the "all" row goes back to the top level and reports no pick.
 */
public abstract class BaseSubFilterView<T> extends LinearLayout {

    protected final NodeAdapter nodeAdapter = new NodeAdapter();
    protected OnFilterSelectListener<T> onFilterNodeSelectListener;
    /** Whether a node that has children may be picked itself, or only opened. */
    private boolean canAdd = true;
    private final TextView titleView;
    private final LinearLayout nodeContainer;

    public BaseSubFilterView(Context context) {
        this(context, null);
    }

    public BaseSubFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        BaseSubFilterItemBinding title = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_base_sub_filter_item, this, true);
        titleView = title.nodeName;
        titleView.setText(getItemTitleResId());
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nodeAdapter.showLevel(nodeAdapter.rootNodes, null);
                if (onFilterNodeSelectListener != null) {
                    onFilterNodeSelectListener.onFilterSelected(null);
                }
            }
        });
        nodeContainer = new LinearLayout(context);
        nodeContainer.setOrientation(VERTICAL);
        addView(nodeContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract int getItemTitleResId();

    /** The children of the node; null or empty for a leaf. */
    public abstract List<T> getChildList(T node);

    public abstract String getNodeName(T node);

    public void setOnFilterNodeSelectListener(OnFilterSelectListener<T> listener) {
        this.onFilterNodeSelectListener = listener;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    /** Lists the nodes of the shown level and keeps the picked one marked. */
    protected class NodeAdapter {
        private List<T> rootNodes = new ArrayList<>();
        private List<T> shownNodes = new ArrayList<>();

        public void setNodeList(List<T> nodeList) {
            rootNodes = nodeList == null ? new ArrayList<T>() : nodeList;
            showLevel(rootNodes, null);
        }

        private void showLevel(List<T> nodes, T picked) {
            shownNodes = nodes;
            nodeContainer.removeAllViews();
            for (final T node : nodes) {
                BaseSubFilterItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_base_sub_filter_item, nodeContainer, true);
                item.nodeName.setText(getNodeName(node));
                item.checkedMark.setVisibility(node == picked ? VISIBLE : INVISIBLE);
                item.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNodeClick(node);
                    }
                });
            }
        }

        private void onNodeClick(T node) {
            List<T> children = getChildList(node);
            boolean hasChildren = children != null && !children.isEmpty();
            if (!hasChildren || canAdd) {
                if (onFilterNodeSelectListener != null) {
                    onFilterNodeSelectListener.onFilterSelected(node);
                }
            }
            if (hasChildren) {
                showLevel(children, canAdd ? node : null);
            } else {
                showLevel(shownNodes, node);
            }
        }
    }
}
